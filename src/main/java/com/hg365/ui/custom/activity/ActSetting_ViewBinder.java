/*
 * Binds ActSetting views by returning an ActSettingBinder built from the target, finder and
 * source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ActSetting_ViewBinder implements ViewBinder<ActSetting> {
  @Override
  public Unbinder bind(Finder finder, ActSetting target, Object source) {
    return new ActSettingBinder<>(target, finder, source);
  }
}
