/*
 * Binds the recycler list, refresh layout, toolbar and empty-state text of the oil card list
 * screen onto an ActMyOilCards, and nulls them on unbind after the base class has done its own
 * binding and unbinding. The refresh layout is looked up as the smartrefresh RefreshLayout
 * interface, so the view under that id must implement it.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

/**
 * Butter Knife view bindings for {@link ActMyOilCards}.
 */
public class ActMyOilCardsUnbinder<T extends ActMyOilCards>
        extends BaseActivityUnbinder<T> {
    public ActMyOilCardsUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mRecyView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", EmptyRecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the target first keeps it available for the four resets after the base unbind.
        T target = this.target;
        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
