/*
 * Lists the roadside rescue orders of App's current user in a pull-to-refresh list with an empty
 * label, and opens a detail screen for a tapped order. lazyLoad builds the list and adapter, then
 * loadOrders asks the injected presenter by user id; results come back through showList or
 * showError, which update the adapter and stop the refresh header. Pull-to-refresh and an OK
 * result from the detail screen both rerun loadOrders.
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
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.contract.DetailContract;
import com.hg365.ui.custom.activity.ActOrderDetailRoadSideResuce;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 道路救援
 */
public class FragmentServiceOrderRoadSide extends BaseFragment<SecurityCheckPresenter> implements DetailContract.DetailView {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in setupViews; showList and the click handler both read it, so it is null until
     * lazyLoad has run.
     */
    private OrderRecordAdapter adapter;
    private int from;
    /**
     * Tags the detail-screen launch so onActivityResult can tell its result apart; 600 goes out in
     * startActivityForResult and is compared on return.
     */
    private final int REQUEST_CODE = 600;

    public static FragmentServiceOrderRoadSide newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        FragmentServiceOrderRoadSide fragmentSecurityCheck = new FragmentServiceOrderRoadSide();
        fragmentSecurityCheck.setArguments(args);
        return fragmentSecurityCheck;
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();
        if(args != null) {
            // Without arguments, from stays at its default of 0.
            from = args.getInt("from");
        }
    }

    @Override
    protected void initView() {
        buildComponent().injectServiceOrderRoadSide(this);
    }

    @Override
    protected void lazyLoad() {
        // setupViews creates the adapter that showList writes into, so it has to come before
        // loadOrders starts a request.
        setupViews();
        loadOrders();
    }

    private void loadOrders() {
        // The user id comes from App's current user info; a null user info here would throw before
        // any request is made.
        UserInfo userInfo = App.getInstance().getUserInfo();
        presenter.loadRoadSideRescueOrders(userInfo.getUserId());
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        // Every scroll state change hides the soft keyboard.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadOrders();
            }
        });

        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The cast assumes the adapter holds RoadSideRescueOrder items; for example,
                // tapping position 2 opens the third order in the current list.
                RoadSideRescueOrder order = (RoadSideRescueOrder) adapter.getOrders().get(position);
                Intent intent = new Intent();
                // putExtra resolves to its Serializable or Parcelable overload, so the order class
                // must be one of those for the intent to carry it.
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailRoadSideResuce.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or back-pressed detail screen does not reload.
        if(requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            loadOrders();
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
    public void showList(List list) {
        // A null result leaves the previously shown orders in place. An empty list clears them,
        // so the empty view shows.
        if(null != list) {
            adapter.setOrders(list);
        }
        // Both success and failure end by hiding the loading indicator and stopping the refresh
        // header, so a pull-to-refresh never stays spinning after a response.
        hideLoading();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showDetail(Object t) {

    }

    @Override
    public void showError(String msg) {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        super.updateDialogMessage(msg);
    }
}
