/*
 * Shows the current user's security check and maintenance orders in a pull-to-refresh list and
 * opens an order's detail screen when an item is tapped. Orders are requested through presenter
 * with the user's ID, and results come back through the view callbacks appendItems and showError.
 * Both callbacks end the loading state and call the refresh layout's b. Returning from the detail
 * screen with result code -1 starts another load.
 */
package com.hg365.ui.fragment.serviceorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.ServiceOrderPresenter;
import com.hg365.contract.ListLoadContract;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.activity.ActOrderDetailSecurityCheck;
import com.hg365.ui.adapter.SecurityCheckOrderAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

import java.util.List;

/**
 * 安检保养 -- 子
 */
public class FragmentServiceOrderSecurityCheck extends BaseFragment<ServiceOrderPresenter> implements ListLoadContract.ListLoadContractView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    private int from;
    private SecurityCheckOrderAdapter adapter;
    /**
     * Tags the detail-screen launch so that onActivityResult reloads only for this request.
     */
    private final int requestCode = 303;

    /**
     * Stores from in the arguments Bundle so it stays with the fragment; initListeners reads it
     * back, and getInt gives 0 if the key is absent.
     */
    public static FragmentServiceOrderSecurityCheck newInstance(int from) {
        Bundle arguments = new Bundle();
        arguments.putInt("from", from);
        FragmentServiceOrderSecurityCheck fragment = new FragmentServiceOrderSecurityCheck();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initListeners() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getInt("from");
        }
    }

    @Override
    protected void initViews() {
        //注入
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    @Override
    protected void initData() {
        //网络加载初始化数据
        initRecyclerView();
        // initRecyclerView has to run first because it creates adapter, which appendItems writes
        // into.
        loadOrders();
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        //获取订单数据
        loadOrders();
    }

    //获取订单数据
    private void loadOrders() {
        // The list is loaded for the user ID taken from the app's stored user info.
        UserInfo userInfo = App.initThirdParty().getUserInfo();
        presenter.fetchSecurityCheckOrders(userInfo.getUserId());
    }

    private void initRecyclerView() {
        //垂直RecyclerView
        LinearLayoutManager layout = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(layout);
        adapter = new SecurityCheckOrderAdapter(getActivity());
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        // loadMore is called on every scroll state change, not only when the list reaches its end.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMore();
            }
        });
        //点击事件
        adapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes the adapter's getStores list, and the cast expects every entry
                // to be a SecurityCheckOrder.
                SecurityCheckOrder order = (SecurityCheckOrder) adapter.getStores().get(position);
                Intent intent = new Intent();
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailSecurityCheck.class);
                // Starting the screen for a result with requestCode lets a finished detail screen
                // trigger a reload here.
                startActivityForResult(intent, requestCode);
            }
        });
        //刷新监听
        smartRefreshLayout.a(new e() {
            @Override
            public void b(@NonNull j refreshLayout) {
                loadOrders();
            }

            @Override
            public void a(@NonNull j refreshLayout) {

            }
        });
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and a result of -1 must match; any other result leaves the list as
        // it is.
        if (this.requestCode == requestCode && -1 == resultCode) {
            //刷新订单数据
            loadOrders();
        }
    }

    @Override
    public void appendItems(List newItems) {
        // A null or empty result keeps the items already shown instead of clearing them; the
        // loading state ends either way.
        if (newItems != null && newItems.size() > 0)
            adapter.setStores(newItems);
        hideLoading();
        smartRefreshLayout.b();
    }

    @Override
    public void showError(String errorMsg) {
        super.showToast(errorMsg);
        // An error ends the loading and refresh state in the same way a success does, so neither
        // is left running after a failure.
        hideLoading();
        smartRefreshLayout.b();
    }
}
