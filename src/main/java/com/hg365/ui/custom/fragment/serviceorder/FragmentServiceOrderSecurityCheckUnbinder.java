/*
 * Looks up three views of a FragmentServiceOrderSecurityCheck by id on construction and sets those
 * fields back to null on unbind, so the fragment keeps no views afterwards.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderSecurityCheckUnbinder<T extends FragmentServiceOrderSecurityCheck> implements Unbinder {
  protected T target;

  public FragmentServiceOrderSecurityCheckUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The finder fails when an id is absent from source or its view is not of the given class,
    // naming the quoted field in its error.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding unbinds once: the first call clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mEmptyRecyclerView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
