/*
 * Binds ActServiceOrdersMain views by returning a ServiceOrdersMainBinding built from the target,
 * finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ActServiceOrdersMain_ViewBinder implements ViewBinder<ActServiceOrdersMain> {
  @Override
  public Unbinder bind(Finder finder, ActServiceOrdersMain target, Object source) {
    return new ServiceOrdersMainBinding<>(target, finder, source);
  }
}
