/*
 * Fragment for the car-beauty tab of the service order screen. It lists the user's car-beauty
 * orders with pull-to-refresh and opens a detail screen on tap. loadData builds request parameters
 * and asks the injected CarBeautyPresenter for orders, and answers come back through onListLoaded
 * or showError, both of which stop the loading and refresh indicators. The reload runs on first
 * display, on pull-to-refresh and when the detail screen returns RESULT_OK, and it replaces the
 * adapter's whole list each time.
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
import com.hg365.model.bean.CarBeautyOrder;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.contract.CarBeautyContract;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.custom.activity.ActOrderDetailCarBeauty;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.map.LocationModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentServiceOrderCarBeauty extends BaseFragment<CarBeautyPresenter> implements CarBeautyContract.CarBeautyView {
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderRecordAdapter adapter;
    private int from;
    /**
     * This request code tags detail launches, and onActivityResult reloads only for results that
     * carry it.
     */
    private final int REQUEST_CODE = 303;

    public static FragmentServiceOrderCarBeauty newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        FragmentServiceOrderCarBeauty fragment = new FragmentServiceOrderCarBeauty();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Injection happens here. loadData dereferences presenter, so this must run before the
        // first load.
        buildComponent().injectServiceOrderCarBeauty(this);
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
    protected void lazyLoad() {
        // initRecyclerView has to come first because onListLoaded writes into adapter and finishes
        // smartRefreshLayout, and both are set up there.
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        // userId is always sent. lat and lng are added only when the data manager holds a
        // location, so with no location the map holds userId alone.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        LocationModel model = getDataManager().getLocation();
        if (model != null) {
            map.put("lat", model.getLat());
            map.put("lng", model.getLng());
        }

        presenter.loadCarBeautyOrders(map);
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
                // position indexes the adapter's current orders, and the cast assumes this tab
                // only fills the adapter with CarBeautyOrder items.
                CarBeautyOrder order = (CarBeautyOrder) adapter.getOrders().get(position);
                Intent intent = new Intent();
                // The whole order object goes under "order", whereas the other tabs pass only an
                // id.
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailCarBeauty.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Load-more is off because each fetch returns the full list. Pulling down simply reruns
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
        // A cancelled or other non-OK return leaves the list untouched. Only an OK result from a
        // detail launch triggers a refetch.
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode){
            loadData();
        }
    }

    @Override
    public void onListLoaded(List list) {
        hideLoading();
        smartRefreshLayout.finishRefresh();

        // A null or empty result becomes a fresh empty list, so the adapter is cleared rather than
        // keeping the previous orders. For example, null yields zero rows.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        adapter.setOrders(list);
    }

    @Override
    public void showError(String mes) {
        super.updateDialogMessage(mes);
        hideLoading();
        // Without finishRefresh here, a failed pull-to-refresh would leave the header in its
        // refreshing state.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onResult(Object object) {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }
}
