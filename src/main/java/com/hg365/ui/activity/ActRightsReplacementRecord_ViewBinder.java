/*
 * Supplies Butter Knife's unbinder for ActRightsReplacementRecord: bind forwards to
 * createUnbinder, which creates a RightsReplacementRecordBinder for the given target, finder and
 * source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRightsReplacementRecord_ViewBinder implements ViewBinder<ActRightsReplacementRecord> {
  @Override
  public Unbinder bind(Finder finder, ActRightsReplacementRecord target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ActRightsReplacementRecord target, Object source) {
    return new RightsReplacementRecordBinder<>(target, finder, source);
  }
}
