/*
 * Gives ButterKnife the binding for FragmentReportAll: bind delegates to createBinding, which
 * returns a new ReportAllUnbinder built from the target, finder and source.
 */
package com.hg365.ui.custom.fragment.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentReportAll_ViewBinder implements ViewBinder<FragmentReportAll> {
  @Override
  public Unbinder bind(Finder finder, FragmentReportAll target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FragmentReportAll target, Object source) {
    return new ReportAllUnbinder<>(target, finder, source);
  }
}
