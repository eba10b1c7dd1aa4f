/*
 * Lists the user's car wash orders in a pull-to-refresh list with an empty label, opens a detail
 * screen for a tapped order, and hands a tap on the empty label to the host listener. lazyLoad
 * builds the list and adapter, then loadOrders sends the user id in a string map to the injected
 * CarWashPresenter. Results arrive through showList or showError, which stop the refresh header
 * and, for a non-null list, replace the adapter's orders. Pull-to-refresh and an OK result from
 * the detail screen both reload.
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
import com.hg365.model.bean.CarWashOrder;
import com.hg365.presenter.CarWashPresenter;
import com.hg365.presenter.contract.CarWashContract;
import com.hg365.ui.custom.activity.ActOrderDetailWashCar;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载车辆洗护数据
 */
public class FragmentServiceOrderWashCar extends BaseFragment<CarWashPresenter> implements CarWashContract.CarWashView {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in setupViews and used by showList and the click handler, so it stays null until
     * lazyLoad runs.
     */
    private OrderRecordAdapter adapter;
    private int from;
    /**
     * FragmentServiceOrderSecurityCheck uses 303 too. Results return to the fragment that called
     * startActivityForResult, so the two do not collide.
     */
    private final int REQUEST_CODE = 303;

    public static FragmentServiceOrderWashCar newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        FragmentServiceOrderWashCar fragmentSecurityCheck = new FragmentServiceOrderWashCar();
        fragmentSecurityCheck.setArguments(args);
        return fragmentSecurityCheck;
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();
        if(args != null) {
            from = args.getInt("from");
        }
    }

    @Override
    protected void initView() {
        // loadOrders dereferences presenter, so this injection must have happened before lazyLoad
        // runs.
        buildComponent().injectServiceOrderWashCar(this);
    }

    @Override
    protected void lazyLoad() {
        // setupViews must precede loadOrders because the result callbacks write into the adapter
        // it creates.
        setupViews();
        loadOrders();
    }

    private void loadOrders() {
        // The user id is sent as a one-entry map under the key userId, taken from the inherited
        // userInfo member rather than from App; a null userInfo throws here.
        Map<String, String> headerMaps = new HashMap<>();
        headerMaps.put("userId", userInfo.getUserId());
        presenter.loadCarWashOrderList(headerMaps);
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        // Each scroll state change hides the soft keyboard.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The cast requires every adapter item to be a CarWashOrder; tapping position 1 in
                // a list of four opens the second order.
                CarWashOrder order = (CarWashOrder) adapter.getOrders().get(position);
                Intent intent = new Intent();
                // The order rides in the intent under the key order, which only compiles if
                // CarWashOrder is Serializable or Parcelable.
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailWashCar.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadOrders();
            }
        });

        // Taps on the empty label go to hostListener.onAction, so hostListener must be non-null by
        // the time the user taps.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostListener.onAction();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads.
        if(requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // For example, requestCode 303 with RESULT_OK (-1) reloads, while 303 with
            // RESULT_CANCELED (0) keeps the current list.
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
        // Loading state is cleared before the list is applied. A null result keeps the
        // old orders; an empty one clears them.
        hideLoading();
        smartRefreshLayout.finishRefresh();
        if(null != list) {
            adapter.setOrders(list);
        }
    }

    @Override
    public void showData(Object t) {

    }

    @Override
    public void showError(String msg) {
        // The dialog message is shown first; the spinner and refresh header are then stopped, so a
        // failed pull-to-refresh does not keep spinning.
        super.updateDialogMessage(msg);
        hideLoading();
        smartRefreshLayout.finishRefresh();
    }
}
