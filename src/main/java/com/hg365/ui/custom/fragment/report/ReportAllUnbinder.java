/*
 * Butter Knife binding for FragmentReportAll. The constructor looks up the list view and its
 * empty-state text in source and assigns them to the fragment. unbind nulls both fields and the
 * fragment reference, and it throws if called a second time.
 */
package com.hg365.ui.custom.fragment.report;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;

public class ReportAllUnbinder<T extends FragmentReportAll> implements Unbinder {
  protected T target;

  public ReportAllUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent from source or
    // the view has another type.
    target.emptyRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyRecyclerView = null;
    target.emptyView = null;

    this.target = null;
  }
}
