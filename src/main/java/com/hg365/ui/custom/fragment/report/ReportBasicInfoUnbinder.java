/*
 * Butter Knife binding for FragmentReportBasicInfo, created by its view binder. The constructor
 * fetches the content container from source into mLayContent, and unbind clears that field and the
 * fragment reference.
 */
package com.hg365.ui.custom.fragment.report;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class ReportBasicInfoUnbinder<T extends FragmentReportBasicInfo> implements Unbinder {
  protected T target;

  public ReportBasicInfoUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mLayContent = finder.findRequiredViewAsType(source, R.id.lay_content, "field 'mLayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayContent = null;

    this.target = null;
  }
}
