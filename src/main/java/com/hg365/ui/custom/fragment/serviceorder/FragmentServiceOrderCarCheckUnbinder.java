/*
 * Butter Knife unbinder for FragmentServiceOrderCarCheck that fills its refresh layout, list and
 * empty label fields from the source at construction and clears them in unbind.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderCarCheckUnbinder<T extends FragmentServiceOrderCarCheck> implements Unbinder {
  protected T target;

  /**
   * The generic bound T lets the same unbinder serve subclasses of the fragment; all three ids
   * must exist in the source view tree, because the required-view lookups throw rather than return
   * null.
   */
  public FragmentServiceOrderCarCheckUnbinder(T target, Finder finder, Object source) {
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

    this.target = null;
  }
}
