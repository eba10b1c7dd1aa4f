package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for ActRightsReplacementRecord: bind delegates to createUnbinder, which
 * constructs a RightsReplacementRecordBinder from the target, finder and source and returns it as
 * the Unbinder.
 */
public final class ActRightsReplacementRecord_ViewBinder implements ViewBinder<ActRightsReplacementRecord> {
  @Override
  public Unbinder bind(Finder finder, ActRightsReplacementRecord target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActRightsReplacementRecord target,
      Object source) {
    return new RightsReplacementRecordBinder<>(target, finder, source);
  }
}
