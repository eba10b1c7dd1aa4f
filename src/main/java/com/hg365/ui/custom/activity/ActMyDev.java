/*
 * Shows a titled list screen with no presenter and no data loading of its own. The title comes
 * from the "title" intent extra, the list gets a HotStoreAdapter2 that nothing fills here, and
 * pulling to refresh or to load more only plays the animation and ends it after a fixed delay.
 */
package com.hg365.ui.custom.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.custom.adapter.HotStoreAdapter2;
import com.hg365.ui.view.EmptyRecyclerView;

public class ActMyDev extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    @Override
    protected void initInjector() {

    }

    private void initViews() {
        // If the extra is missing, title is null and is passed to setupToolbar as it is.
        String title = getIntent().getStringExtra("title");
        setupToolbar(mToolbar, title);

        // Both callbacks only end their animation after a 1000 ms delay, so a pull never requests
        // any data.
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
            }
        });

        HotStoreAdapter2 adapter = new HotStoreAdapter2(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_wait_dev;
    }
}
