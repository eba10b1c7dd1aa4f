/*
 * Lists the current user's peccancy orders in a pull-to-refresh list with an empty-state text.
 * loadPeccancies sends a map holding userId to the presenter's loadPeccancyOrders. Results arrive
 * in onListLoaded and failures in showError, and both stop the refresh animation. The query
 * repeats on first setup, on each pull-down, and after ActOrderDetailPeccancy, opened from a row
 * with the order's id, returns RESULT_OK. The other contract callbacks, onDataLoaded and
 * onStringListLoaded, do nothing here.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.presenter.contract.PeccancyContract;
import com.hg365.model.bean.PeccancyOrderDetail;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.custom.activity.ActOrderDetailPeccancy;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentServiceOrderPeccancy extends BaseFragment<PeccancyPresenter> implements PeccancyContract.PeccancyView {
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderRecordAdapter peccancyAdapter;
    /**
     * Request code for the detail screen; a reload needs both this code and RESULT_OK, and the
     * result is delivered to this fragment because the fragment itself starts the activity.
     */
    private final int REQUEST_CODE = 303;
    private int fromType;

    @Override
    public void onDataLoaded(Object o) {
    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }

    /**
     * Stores the pager position under "from" in the arguments so it survives recreation;
     * initListener copies it into fromType.
     */
    public static FragmentServiceOrderPeccancy newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        FragmentServiceOrderPeccancy fragment = new FragmentServiceOrderPeccancy();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        Bundle bundle=getArguments();
        if(null!=bundle) {
            fromType = bundle.getInt("from");
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        buildComponent().injectServiceOrderPeccancy(this);
    }

    @Override
    protected void lazyLoad() {
        // Views and adapter are set up before the first query so onListLoaded always has
        // peccancyAdapter to fill.
        initViews();
        loadPeccancies();
    }
    private void loadPeccancies() {
        // The map holds only userId, taken from userInfo; pull-down and returning from the detail
        // screen send the same map.
        Map<String,String> maps=new HashMap<>();
        maps.put("userId",userInfo.getUserId());
        presenter.loadPeccancyOrders(maps);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    private void initViews()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mEmptyRecyclerView.setLayoutManager(layoutManager);
        peccancyAdapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(peccancyAdapter);

        // hideSoftKeyboard runs on every scroll state change, not just when the end of the list is
        // reached.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        peccancyAdapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Rows are cast to PeccancyOrderDetail, and only their id goes to the detail
                // screen, under "id".
                PeccancyOrderDetail OrderData = (PeccancyOrderDetail) peccancyAdapter.getOrders().get(position);
                Intent intent = new Intent();
                intent.putExtra("id",OrderData.getId());
                intent.setClass(getContext(),ActOrderDetailPeccancy.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Load-more is off, so each refresh replaces the list with a full query.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadPeccancies();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // 刷新页面呀！
            loadPeccancies();
        }
    }

    @Override
    public void onListLoaded(List list) {
        // hideLoading and finishRefresh run before the null check, so the refresh animation stops
        // even when the result is null.
        hideLoading();
        smartRefreshLayout.finishRefresh();
        // A null result leaves the previously shown orders in the adapter.
        if(null!=list) {
            peccancyAdapter.setOrders(list);
        }
    }

    @Override
    public void showError(String msg) {
        // Loading and refresh are ended before the message is shown, matching onListLoaded so a
        // failed pull-down does not keep spinning.
        hideLoading();
        smartRefreshLayout.finishRefresh();
        super.updateDialogMessage(msg);
    }
}
