/*
 * Butter Knife view binder for ActPeccancyInfoMain: bind hands its arguments to createUnbinder,
 * which builds a PeccancyInfoBinder from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActPeccancyInfoMain_ViewBinder implements ViewBinder<ActPeccancyInfoMain> {
  @Override
  public Unbinder bind(Finder finder, ActPeccancyInfoMain target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActPeccancyInfoMain target, Object source) {
    return new PeccancyInfoBinder<>(target, finder, source);
  }
}
