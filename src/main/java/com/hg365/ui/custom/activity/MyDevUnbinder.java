/*
 * Binds the recyclerView, refreshLayout, toolbar and tv_empty views into an ActMyDev target's four
 * fields, and unbind() clears the same four fields in the same order after calling the base class.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class MyDevUnbinder<T extends ActMyDev> extends BaseActivityUnbinder<T> {
    public MyDevUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // mRecyView must be an EmptyRecyclerView, not a plain RecyclerView, or this first lookup
        // throws before the other three fields are set.
        target.mRecyView = finder.findRequiredViewAsType(source,R.id.recyclerView,"field 'mRecyView'", EmptyRecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source,R.id.refreshLayout,"field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source,R.id.tv_empty,"field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        ActMyDev target = this.target;
        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
