/*
 * Butter Knife view binder for ActAddDrivingSeviceFrom; bind returns a new
 * ActAddDrivingServiceFormBinder over the target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddDrivingSeviceFrom_ViewBinder implements ViewBinder<ActAddDrivingSeviceFrom> {
  @Override
  public Unbinder bind(Finder finder, ActAddDrivingSeviceFrom target, Object source) {
    return new ActAddDrivingServiceFormBinder<>(target, finder, source);
  }
}
