/*
 * Binder for ActBsMain: bind delegates to bindMain, which returns an ActBsMainBinding that holds
 * the view fields until unbind.
 */
package com.hg365.ui.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActBsMain_ViewBinder implements ViewBinder<ActBsMain> {
  @Override
  public Unbinder bind(Finder finder, ActBsMain target, Object source) {
    return bindMain(finder, target, source);
  }

  public Unbinder bindMain(Finder finder, ActBsMain target, Object source) {
    return new ActBsMainBinding<>(target, finder, source);
  }
}
