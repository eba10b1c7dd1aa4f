/*
 * Binds views for ActSelectUserLogin by building its binder, which is returned as the Unbinder
 * that releases them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectUserLogin_ViewBinder implements ViewBinder<ActSelectUserLogin> {
  @Override
  public Unbinder bind(Finder finder, ActSelectUserLogin target, Object source) {
    return new SelectUserLoginBinder<>(target, finder, source);
  }
}
