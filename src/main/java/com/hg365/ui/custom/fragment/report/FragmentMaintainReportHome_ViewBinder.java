/*
 * Gives ButterKnife the binding for FragmentMaintainReportHome: bind delegates to createBinding,
 * which builds a MaintainReportHomeUnbinder from the finder, target and source and returns it as
 * the Unbinder.
 */
package com.hg365.ui.custom.fragment.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentMaintainReportHome_ViewBinder implements ViewBinder<FragmentMaintainReportHome> {
  @Override
  public Unbinder bind(Finder finder, FragmentMaintainReportHome target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FragmentMaintainReportHome target, Object source) {
    return new MaintainReportHomeUnbinder<>(target, finder, source);
  }
}
