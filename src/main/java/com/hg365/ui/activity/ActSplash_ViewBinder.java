/*
 * Binds views for ActSplash by building its binder, returned as the Unbinder that releases them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSplash_ViewBinder implements ViewBinder<ActSplash> {
  @Override
  public Unbinder bind(Finder finder, ActSplash target, Object source) {
    return new SplashBinder<>(target, finder, source);
  }
}
