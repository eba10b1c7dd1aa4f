/*
 * Binds views for ActServiceOrdersMain by building its binder, which the caller keeps as the
 * Unbinder that releases them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActServiceOrdersMain_ViewBinder implements ViewBinder<ActServiceOrdersMain> {
  @Override
  public Unbinder bind(Finder finder, ActServiceOrdersMain target, Object source) {
    return new ServiceOrdersMainBinder<>(target, finder, source);
  }
}
