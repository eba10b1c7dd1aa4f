/*
 * Butter Knife binder for ActMaintainReportMain: bind delegates to bindMaintainReport, which
 * returns a MaintainReportMainBinding built from target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMaintainReportMain_ViewBinder implements ViewBinder<ActMaintainReportMain> {
  @Override
  public Unbinder bind(Finder finder, ActMaintainReportMain target, Object source) {
    return bindMaintainReport(finder, target, source);
  }

  public Unbinder bindMaintainReport(Finder finder, ActMaintainReportMain target, Object source) {
    return new MaintainReportMainBinding<>(target, finder, source);
  }
}
