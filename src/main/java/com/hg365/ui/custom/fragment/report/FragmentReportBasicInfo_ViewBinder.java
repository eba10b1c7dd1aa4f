/*
 * Butter Knife view binder for FragmentReportBasicInfo. bind hands all view lookups to a new
 * ReportBasicInfoUnbinder, whose constructor fills the fragment's view fields and whose unbind
 * clears them.
 */
package com.hg365.ui.custom.fragment.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentReportBasicInfo_ViewBinder implements ViewBinder<com.hg365.ui.custom.fragment.report.FragmentReportBasicInfo> {
  @Override
  public Unbinder bind(Finder finder, com.hg365.ui.custom.fragment.report.FragmentReportBasicInfo target, Object source) {
    return new ReportBasicInfoUnbinder<>(target, finder, source);
  }
}
