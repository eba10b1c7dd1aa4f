/*
 * Binder for ActBsServiceOrdersMain: bind delegates to bindServiceOrdersMain. That method creates
 * the ActBsServiceOrdersMainBinding, which keeps the toolbar field until its unbind runs.
 */
package com.hg365.ui.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActBsServiceOrdersMain_ViewBinder implements ViewBinder<ActBsServiceOrdersMain> {
  @Override
  public Unbinder bind(Finder finder, ActBsServiceOrdersMain target, Object source) {
    return bindServiceOrdersMain(finder, target, source);
  }

  public Unbinder bindServiceOrdersMain(Finder finder, ActBsServiceOrdersMain target, Object source
      ) {
    return new ActBsServiceOrdersMainBinding<>(target, finder, source);
  }
}
