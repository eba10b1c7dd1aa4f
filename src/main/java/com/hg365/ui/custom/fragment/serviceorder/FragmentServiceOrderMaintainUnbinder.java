/*
 * Butter Knife unbinder for FragmentServiceOrderMaintain: construction copies three views found by
 * id in the source into the fragment's fields, and unbind clears them.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderMaintainUnbinder<T extends FragmentServiceOrderMaintain> implements Unbinder {
  protected T target;

  public FragmentServiceOrderMaintainUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Ids refreshLayout, recyclerView and tv_empty must all be present with matching types, or
    // construction throws and the fragment is left partly bound.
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

    // Nulling target marks this unbinder as spent.
    this.target = null;
  }
}
