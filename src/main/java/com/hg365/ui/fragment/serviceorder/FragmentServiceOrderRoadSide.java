/*
 * Lists the signed-in user's roadside rescue orders through the injected ServiceOrderPresenter,
 * keyed by the user id from App's user info. initData only builds the list, and the first load
 * starts from onInitialized. Results arrive in appendItems, an empty result in onLoadEmpty, and
 * failures in showError. Both the refresh callback and an OK result from
 * ActOrderDetailRoadSideResuce reload the list. That screen is opened with requestCode 600 and the
 * tapped order as the "order" extra.
 */
package com.hg365.ui.fragment.serviceorder;

import android.app.Activity;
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
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.activity.ActOrderDetailRoadSideResuce;
import com.hg365.ui.adapter.SecurityCheckOrderAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.List;

public class FragmentServiceOrderRoadSide extends BaseFragment<ServiceOrderPresenter> implements ListLoadContract.View {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SecurityCheckOrderAdapter adapter;
    private int fromType;
    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    private final int requestCode = 600;

    public static FragmentServiceOrderRoadSide newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        FragmentServiceOrderRoadSide fragment = new FragmentServiceOrderRoadSide();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListeners() {
        Bundle args = getArguments();
        if (args != null) {
            fromType = args.getInt("from");
        }
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Unlike the oil card list, nothing is loaded here; the first load starts in
        // onInitialized.
        setupRecyclerView();
    }

    private void loadRoadSideOrders() {
        UserInfo userInfo = App.initThirdParty().getUserInfo();
        presenter.requestRoadSideOrders(userInfo.getUserId());
    }

    @Override
    public void onInitialized(@Nullable Bundle savedInstanceState) {
        // The base handling runs first, then the first load.
        super.onInitialized(savedInstanceState);
        loadRoadSideOrders();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        mEmptyRecyclerView.setLayoutManager(layoutManager);
        adapter = new SecurityCheckOrderAdapter(getActivity());
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        //滚动状态变化时通知
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onListScrolled();
            }
        });
        // Callback b reloads the orders, and callback a is left empty.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.b.e() {
            @Override
            public void b(@NonNull j refreshlayout) {
                loadRoadSideOrders();
            }

            @Override
            public void a(@NonNull j refreshlayout) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                //打开订单详情
                RoadSideRescueOrder order = (RoadSideRescueOrder) adapter.getStores().get(position);
                // The tapped row's item must be a RoadSideRescueOrder for the cast just above to
                // pass.
                Intent intent = new Intent();
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailRoadSideResuce.class);
                // Opened for a result so that an OK return can reload the list.
                startActivityForResult(intent, requestCode);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is needed because the parameter shadows the field; any other code, or a
        // cancelled result, leaves the list as it is.
        if (requestCode == this.requestCode && Activity.RESULT_OK == resultCode) {
            loadRoadSideOrders();
        }
    }

    @Override
    public void appendItems(List orders) {
        // A null or empty result keeps the current items, while hideLoading and
        // smartRefreshLayout.b() still run on every call.
        if (orders != null && orders.size() > 0) {
            adapter.setStores(orders);
        }
        hideLoading();
        smartRefreshLayout.b();
    }

    @Override
    public void onLoadEmpty() {
        // Calls only smartRefreshLayout.b(), and the adapter keeps its previous items.
        smartRefreshLayout.b();
    }

    @Override
    public void showError(String msg) {
        // Makes the same two calls as appendItems, then shows the message as a toast.
        hideLoading();
        smartRefreshLayout.b();
        super.showToast(msg);
    }
}
