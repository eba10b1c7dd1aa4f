/*
 * Shows the current user's maintenance orders in a pull-to-refresh list with an empty-state text.
 * loadOrders sends a map holding userId to the presenter's queryOrderList. The presenter answers
 * through showList or showError, and both of these end the refresh animation. A new query runs on
 * first setup, on each pull-down, and when the order detail screen opened from a row finishes with
 * RESULT_OK. newInstance stores the pager position under "from", which initListener copies into
 * fromType.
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
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.contract.MaintainOrderContract;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.custom.activity.ActOrderDetailMaintain;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentServiceOrderMaintain extends BaseFragment<MaintainOrderPresenter> implements MaintainOrderContract.MaintainOrderView {

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews and used by showList and the row click; lazyLoad runs initViews before
     * loadOrders so it exists when results arrive.
     */
    private OrderRecordAdapter orderAdapter;
    /**
     * Request code for the detail screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private final int REQUEST_CODE = 303;
    private int fromType;

    @Override
    public void showData(Object o) {

    }

    @Override
    public void onCancelSuccess() {

    }

    /**
     * The position travels in fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static FragmentServiceOrderMaintain newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        FragmentServiceOrderMaintain fragment = new FragmentServiceOrderMaintain();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        // Without arguments fromType keeps its default of 0.
        Bundle bundle = getArguments();
        if (null != bundle) {
            fromType = bundle.getInt("from");
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        buildComponent().injectServiceOrderMaintain(this);
    }

    @Override
    protected void lazyLoad() {
        initViews();
        loadOrders();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }


    private void loadOrders() {
        Map<String, String> maps = new HashMap<>();
        // The query is keyed only by the user id from userInfo; every reload sends the same
        // single-entry map.
        maps.put("userId", userInfo.getUserId());
        presenter.queryOrderList(maps);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mEmptyRecyclerView.setLayoutManager(layoutManager);
        orderAdapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(orderAdapter);

        // hideSoftKeyboard runs on every scroll state change, not just when the end of the list is
        // reached.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The row object is cast to MaintainOrder, so this adapter must hold only that
                // type; only the order id is passed to ActOrderDetailMaintain.
                MaintainOrder OrderData = (MaintainOrder) orderAdapter.getOrders().get(position);
                Intent intent = new Intent();
                intent.putExtra("orderId", OrderData.getOrderId());
                intent.setClass(getContext(), ActOrderDetailMaintain.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Only pull-down refresh is offered, and each refresh repeats the full query rather than
        // loading further pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadOrders();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // 刷新页面呀！
            loadOrders();
        }
    }

    @Override
    public void showList(List list) {
        hideLoading();
        // A null result becomes an empty list, which clears older rows instead of leaving them on
        // screen.
        if (null == list) {
            list = new ArrayList();
        }
        orderAdapter.setOrders(list);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        // The message goes to the dialog text, then loading is hidden and finishRefresh stops the
        // pull-down animation so a failed refresh does not stay in its loading state.
        super.updateDialogMessage(msg);
        hideLoading();
        smartRefreshLayout.finishRefresh();
    }
}
