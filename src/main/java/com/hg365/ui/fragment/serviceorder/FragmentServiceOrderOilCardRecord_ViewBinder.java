/*
 * Ties FragmentServiceOrderOilCardRecord to its view bindings: bind builds a
 * ServiceOrderOilCardRecordUnbinder for the target and returns it so they can be released later.
 */
package com.hg365.ui.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderOilCardRecord_ViewBinder implements ViewBinder<FragmentServiceOrderOilCardRecord> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderOilCardRecord target, Object source) {
    return new ServiceOrderOilCardRecordUnbinder<>(target, finder, source);
  }
}
