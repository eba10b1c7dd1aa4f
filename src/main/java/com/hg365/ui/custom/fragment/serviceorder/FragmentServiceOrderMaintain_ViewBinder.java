package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FragmentServiceOrderMaintain_ViewBinder implements ViewBinder<FragmentServiceOrderMaintain> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderMaintain target, Object source) {
    // Delegates binding of FragmentServiceOrderMaintain's @BindView fields to
    // FragmentServiceOrderMaintainUnbinder.
    return new FragmentServiceOrderMaintainUnbinder<>(target, finder, source);
  }
}
