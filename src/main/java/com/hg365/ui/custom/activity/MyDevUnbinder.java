package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

/**
 * Same four-view list binding. A layout missing tv_empty fails here even if no empty state is ever
 * shown.
 */
public class MyDevUnbinder<T extends ActMyDev> extends BaseActivityUnbinder<T> {
    public MyDevUnbinder(T ActMyDev, Finder finder, Object object) {
        super(ActMyDev, finder, object);
        ActMyDev.mRecyView = finder.findRequiredViewAsType(object,R.id.recyclerView,"field 'mRecyView'", EmptyRecyclerView.class);
        ActMyDev.mRefreshLayout = finder.findRequiredViewAsType(object,R.id.refreshLayout,"field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        ActMyDev.mToolbar = finder.findRequiredViewAsType(object,R.id.toolbar,"field 'mToolbar'", Toolbar.class);
        ActMyDev.emptyView = finder.findRequiredViewAsType(object,R.id.tv_empty,"field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Local taken first so the clearing does not depend on this.target after super.unbind().
        ActMyDev target = this.target;
        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
    }
}
