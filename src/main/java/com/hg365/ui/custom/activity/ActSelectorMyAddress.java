/*
 * Lists the signed-in user's addresses in a pull-to-refresh list for picking one. initData runs
 * initViews, which wires the toolbar, refresh layout and adapter and reads userId, and only then
 * calls loadAddresses, which sends that userId to presenter.queryAddresses. The presenter answers
 * through onListLoaded, which stops the refresh and hands the list to the adapter, or through
 * showError, which only stops it. The toolbar's add action opens ActAddMyAddress for a result, and
 * a RESULT_OK return calls autoRefresh, whose listener reruns loadAddresses.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.AddressPresenter;
import com.hg365.presenter.contract.AddressContract;
import com.hg365.ui.custom.adapter.SelectAddressAdapter;
import com.hg365.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的地址
 */
public class ActSelectorMyAddress extends BaseActivity<AddressPresenter> implements AddressContract.AddressView {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;

    private SelectAddressAdapter adapter;
    /**
     * Set in initViews from the app's user info. loadAddresses reads it, so it must run after
     * initViews or the query carries a null id.
     */
    private String userId;

    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    private final int addRequestCode  = 0x02;
    private final int editRequestCode = 0x03;

    @Override protected int getLayoutId() {
        return R.layout.act_myaddress;
    }

    @Override protected void initInjector() {
        buildAppComponent().inject(this);
    }



    /**
     * Only an OK result for the add or edit request code reloads. autoRefresh fires the refresh
     * listener, which calls loadAddresses. Cancelled returns and other codes leave the list as it
     * is.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增或编辑地址成功后刷新列表
        if ((requestCode == addRequestCode || requestCode == editRequestCode)) {
            if (resultCode == RESULT_OK) {
                mRefreshLayout.autoRefresh();
            }
        }
    }


    private void initViews() {
        setupToolbarWithRight(mToolbar, "选择地址", getString(R.string.myaddress_add),
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ActAddMyAddress.class);
                    startActivityForResult(intent, addRequestCode);
                }
            });

        // The query sends only userId, with no paging values, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadAddresses();
            }
        });

        adapter = new SelectAddressAdapter(this);

        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);

        userId = App.getInstance().getUserInfo().getUserId();

        adapter.setOnAddressSelectListener(new SelectAddressAdapter.SelectAddressListener() {
            @Override public void onItemClick(int position, View view) {
            }
        });
    }



    @Override public void onSubmitSuccess() {
        hideLoading();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Ends the refresh animation so the user can pull again after a failed query.
     */
    @Override public void showError(String msg) {
        super.showError(msg);
        hideLoading();
        mRefreshLayout.finishRefresh();
    }

    private void loadAddresses() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        presenter.queryAddresses(map);
    }

    @Override protected void initData() {
        initViews();
        loadAddresses();
    }



    /**
     * A null result becomes an empty list, so the adapter is always handed a list, never null.
     */
    @Override public void onListLoaded(List pms) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        if (pms == null) {
            pms = new ArrayList<>();
        }

        adapter.setAddresses(pms);
    }

}
