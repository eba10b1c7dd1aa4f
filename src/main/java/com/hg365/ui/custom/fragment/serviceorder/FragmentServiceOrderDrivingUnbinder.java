/*
 * Looks up the refresh layout, empty-aware RecyclerView and empty TextView by id when constructed
 * and stores them on a FragmentServiceOrderDriving; unbind sets those fields and its own target
 * back to null.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderDrivingUnbinder<T extends FragmentServiceOrderDriving> implements Unbinder {
  protected T target;

  public FragmentServiceOrderDrivingUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mEmptyRecyclerView = null;
    target.mTvEmpty = null;

    // Dropping the reference also lets the fragment be collected even if this unbinder object is
    // still held.
    this.target = null;
  }
}
