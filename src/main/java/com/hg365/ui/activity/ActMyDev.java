/*
 * Sets up a list screen whose toolbar title comes from the launching intent's "title" extra, with
 * a HotStoreAdapter in a vertical list and a TextView as the empty view. No presenter is injected
 * and no data is loaded: initData only calls ensureToolbarVisible, and both refresh-layout
 * callbacks just call methods on the layout with 1000.
 */
package com.hg365.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.adapter.HotStoreAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

public class ActMyDev extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    j mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @Override
    protected int getLayoutId() {
        return R.layout.act_wait_dev;
    }

    @Override
    protected void initViews() {

    }
    private void ensureToolbarVisible(){
        // A missing "title" extra gives null, which is passed to setupToolbar as is.
        String title=getIntent().getStringExtra("title");
           setupToolbar(mToolbar, title);
        mRefreshLayout.a(new e() {
            @Override
            public void a(@NonNull j refreshLayout) {
                refreshLayout.c(1000);
            }

            @Override
            public void b(@NonNull j refreshLayout) {
                refreshLayout.b(1000);
            }
        });
        HotStoreAdapter   hotStoreAdapter=new HotStoreAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(hotStoreAdapter);

    }

    @Override
    protected void initData() {
        ensureToolbarVisible();
    }

}
