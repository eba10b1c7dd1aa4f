/*
 * Binds the same four list-screen views as the address and bank card unbinders into an ActMyCars
 * target: recycler, refresh layout, toolbar and empty-text view. unbind() then sets each of those
 * fields to null.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class MyCarsUnbinder<T extends ActMyCars> extends BaseActivityUnbinder<T> {
    public MyCarsUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyView = finder.findRequiredViewAsType(source,R.id.recyclerView,"field 'mRecyView'", EmptyRecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source,R.id.refreshLayout,"field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source,R.id.tv_empty,"field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local reference is taken before super.unbind(), so the four assignments below do not
        // read this.target after the base class has run its own unbind.
        ActMyCars target = this.target;
        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
