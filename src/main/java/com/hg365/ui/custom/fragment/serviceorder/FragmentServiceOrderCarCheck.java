/*
 * Fragment for the car-check tab of the service order screen. It lists the user's car-check orders
 * with pull-to-refresh and opens ActOrderDetailCarCheck on tap. loadData sends only the userId to
 * the injected CarCheckPresenter, and results arrive through showList or showError, both of which
 * end the loading and refresh indicators. A reload runs on first display, on pull-to-refresh and
 * after the detail screen returns RESULT_OK.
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
import com.hg365.model.bean.CarCheckOrder;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.custom.activity.ActOrderDetailCarCheck;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentServiceOrderCarCheck extends BaseFragment<CarCheckPresenter> implements CarCheckContract.CarCheckView {
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderRecordAdapter adapter;
    private int from;
    /**
     * This code tags detail launches so that onActivityResult can tell their results apart, and
     * reloading happens only for this code.
     */
    private final int REQUEST_CODE = 303;

    public static FragmentServiceOrderCarCheck newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        FragmentServiceOrderCarCheck fragment = new FragmentServiceOrderCarCheck();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Injection sets up the presenter that loadData calls through, so it must happen before
        // any load.
        buildComponent().injectServiceOrderCarCheck(this);
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();
        if (args != null) {
            from = args.getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // The list and refresh layout are configured before loadData, since showList and showError
        // use adapter and smartRefreshLayout.
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Unlike the car-beauty tab, this request sends no location, only the userId.
        map.put("userId", userInfo.getUserId());
        presenter.queryCarCheckOrderList(map);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(layoutManager);
        adapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });

        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes the adapter's current orders, and the cast relies on this tab
                // filling the adapter with CarCheckOrder items only.
                CarCheckOrder order = (CarCheckOrder) adapter.getOrders().get(position);
                Intent intent = new Intent();
                // Only the order id is passed, under "id". The detail screen receives no order
                // object.
                intent.putExtra("id", order.getId());
                intent.setClass(getContext(), ActOrderDetailCarCheck.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Load-more is disabled because each fetch replaces the whole list. Pulling down reruns
        // loadData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a non-OK result such as the user backing out, leaves the list
        // as it is.
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode){
            loadData();
        }
    }

    @Override
    public void showList(List list) {
        // A null result leaves the orders already shown in place. The adapter is updated
        // with any non-null list, an empty one included.
        if (list != null) {
            adapter.setOrders(list);
        }
        // These run whether or not the list was null, so a pull-to-refresh stops spinning once a
        // response arrives.
        hideLoading();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onResult(Object object) {

    }

    @Override
    public void showError(String mes) {
        super.updateDialogMessage(mes);
        hideLoading();
        // Without finishRefresh, a failed pull-to-refresh would leave the header in its refreshing
        // state.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }
}
