/*
 * Lists the signed-in user's oil card records, which the injected ServiceOrderPresenter loads for
 * the user id taken from App's user info. Results come back through appendItems and errors through
 * showError. The refresh callback, or an OK result from the detail screen started with requestCode
 * 302, reloads the list. Tapping a row opens ActOrderDetailOilCard with that record as the "order"
 * extra.
 */
package com.hg365.ui.fragment.serviceorder;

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
import com.hg365.presenter.ServiceOrderPresenter;
import com.hg365.contract.ListLoadContract;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.activity.ActOrderDetailOilCard;
import com.hg365.ui.adapter.SecurityCheckOrderAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.List;

public class FragmentServiceOrderOilCardRecord extends BaseFragment<ServiceOrderPresenter> implements ListLoadContract.View {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SecurityCheckOrderAdapter adapter;
    private int fromType;
    /**
     * Identifies results coming back from the detail screen; onActivityResult compares against it.
     */
    private final int requestCode = 302;

    public static FragmentServiceOrderOilCardRecord newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        FragmentServiceOrderOilCardRecord fragment = new FragmentServiceOrderOilCardRecord();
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
        setupRecyclerView();
        // Loading follows setupRecyclerView because appendItems writes into the adapter created
        // there.
        loadOilCards();
    }

    private void loadOilCards() {
        // The user id is read again on every load, including refreshes and returns from the detail
        // screen.
        UserInfo userInfo = App.initThirdParty().getUserInfo();
        presenter.requestOilCardRecords(userInfo.getUserId());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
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
        adapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                //打开订单详情
                OilCardRecord order = (OilCardRecord) adapter.getStores().get(position);
                // The tapped row's item is cast to OilCardRecord just above, so the adapter must
                // hold only such records.
                Intent intent = new Intent();
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailOilCard.class);
                // Started for a result so that an OK return can trigger a reload in
                // onActivityResult.
                startActivityForResult(intent, requestCode);
            }
        });
        // Of the two callbacks registered here, b reloads the records and a does nothing.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.b.e() {
            @Override
            public void b(@NonNull j refreshlayout) {
                loadOilCards();
            }

            @Override
            public void a(@NonNull j refreshlayout) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode; other request codes and
        // cancelled results are ignored.
        if (requestCode == this.requestCode && Activity.RESULT_OK == resultCode) {
            loadOilCards();
        }
    }

    @Override
    public void appendItems(List orders) {
        // A null or empty result leaves the adapter's current items in place; for example, a
        // refresh that returns nothing keeps the earlier list.
        if (orders != null && orders.size() > 0) {
            adapter.setStores(orders);
        }
        // Runs whether or not any items arrived, together with hideLoading.
        smartRefreshLayout.b();
        hideLoading();
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void showError(String msg) {
        // The error path makes the same two calls as appendItems and then shows the message as a
        // toast.
        hideLoading();
        smartRefreshLayout.b();
        super.showToast(msg);
    }
}
