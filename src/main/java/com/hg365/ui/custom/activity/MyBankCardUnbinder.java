/*
 * Binds four views for ActMyBankCard and sets all four fields to null in unbind(). They are the
 * EmptyRecyclerView at recyclerView, the refresh layout at refreshLayout, the support Toolbar at
 * toolbar and the TextView at tv_empty.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class MyBankCardUnbinder<T extends ActMyBankCard> extends BaseActivityUnbinder<T> {
    public MyBankCardUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyView = finder.findRequiredViewAsType(source,R.id.recyclerView,"field 'mRecyView'", EmptyRecyclerView.class);
        // The lookup is typed against the library's RefreshLayout type rather than a concrete
        // widget, so any view class at refreshLayout that is a RefreshLayout satisfies it.
        target.mRefreshLayout = finder.findRequiredViewAsType(source,R.id.refreshLayout,"field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source,R.id.tv_empty,"field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        ActMyBankCard target = this.target;
        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
