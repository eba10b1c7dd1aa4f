/*
 * Binds the three list views a FragmentServiceOrderAll uses (a refresh layout, an
 * EmptyRecyclerView and an empty-state text) into its fields when constructed, and sets them back
 * to null in unbind. The generic bound lets a subclass of the fragment reuse the same binder.
 */
package com.hg365.ui.fragment.serviceorder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceOrderAllUnbinder<T extends FragmentServiceOrderAll> implements Unbinder {
  protected T target;

  public ServiceOrderAllUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so Butter Knife throws, naming the quoted field, if source has no
    // view with that id.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment keeps no references to the bound views.
    target.smartRefreshLayout = null;
    target.mEmptyRecyclerView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
