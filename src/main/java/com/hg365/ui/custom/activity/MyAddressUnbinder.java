/*
 * Binds four views for ActMyAddress: an EmptyRecyclerView, a refresh layout, a Toolbar and the
 * tv_empty TextView, each looked up in the constructor and nulled in unbind(). The same four ids
 * and field names recur in the bank card, cars and device unbinders. A change to those shared ids
 * must therefore be made in all four classes.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class MyAddressUnbinder<T extends ActMyAddress> extends BaseActivityUnbinder<T> {
    public MyAddressUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyView = finder.findRequiredViewAsType(source,R.id.recyclerView,"field 'mRecyView'", EmptyRecyclerView.class);
        // The view at refreshLayout must be com.scwang.smartrefresh.layout.api.RefreshLayout or a subclass,
        // otherwise the typed lookup throws.
        target.mRefreshLayout = finder.findRequiredViewAsType(source,R.id.refreshLayout,"field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source,R.id.tv_empty,"field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        ActMyAddress target = this.target;
        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
