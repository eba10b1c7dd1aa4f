/*
 * Connects the list, its refresh container, the toolbar and the empty-state text of the activity's
 * layout to the activity's fields, and drops those four references on unbind so the views are no
 * longer held through the activity.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectOilCardsBinding<T extends ActSelectOilCards>
        extends BaseActivityUnbinder<T> {

    public SelectOilCardsBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", EmptyRecyclerView.class);
        // Looked up through the RefreshLayout interface type, so the view under this id must
        // implement it or the cast check throws.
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
