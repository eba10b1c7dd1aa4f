package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FragmentServiceOrderOilCardRecord_ViewBinder implements ViewBinder<FragmentServiceOrderOilCardRecord> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderOilCardRecord target, Object source) {
    // Delegates binding of FragmentServiceOrderOilCardRecord's @BindView fields to
    // FragmentServiceOrderOilCardRecordUnbinder.
    return new FragmentServiceOrderOilCardRecordUnbinder<>(target, finder, source);
  }
}
