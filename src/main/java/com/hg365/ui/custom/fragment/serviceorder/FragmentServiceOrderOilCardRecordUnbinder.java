/*
 * Fills the refresh layout, list and empty-label fields of a FragmentServiceOrderOilCardRecord
 * from the source when constructed, and nulls them again in unbind.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderOilCardRecordUnbinder<T extends FragmentServiceOrderOilCardRecord> implements Unbinder {
  protected T target;

  public FragmentServiceOrderOilCardRecordUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the view is missing or
    // mistyped.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this throw, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mEmptyRecyclerView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
