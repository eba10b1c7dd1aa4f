/*
 * Binds views for ActSetting by building its binder, returned as the Unbinder that releases them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSetting_ViewBinder implements ViewBinder<ActSetting> {
  @Override
  public Unbinder bind(Finder finder, ActSetting target, Object source) {
    return new SettingBinder<>(target, finder, source);
  }
}
