/*
 * Binds a list, its refresh container, the toolbar and the empty-state text into the activity on
 * construction, and on unbind first calls the base unbind and then nulls these four fields. Each
 * lookup throws on a missing id or wrong class.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectorMyAddressBinding<T extends ActSelectorMyAddress>
        extends BaseActivityUnbinder<T> {

    public SelectorMyAddressBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", EmptyRecyclerView.class);
        // Typed through the RefreshLayout interface, so whatever view sits under refreshLayout
        // must implement it.
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
