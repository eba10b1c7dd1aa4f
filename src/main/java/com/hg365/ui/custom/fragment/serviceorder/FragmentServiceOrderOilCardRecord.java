/*
 * Lists the current user's oil-card records in a pull-to-refresh list with an empty-state text,
 * using the same layout and adapter class as the other order tabs. loadRecords passes the user id
 * as a plain string to the presenter's loadOilCardRecords. Results come back through showList or
 * showError, and each of these stops the refresh animation. Reloads happen on first setup, on each
 * pull-down, and after the record detail screen returns RESULT_OK. The contract's showDetail is
 * left empty.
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
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.contract.DetailContract;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.custom.activity.ActOrderDetailOilRecord;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油卡记录
 */
public class FragmentServiceOrderOilCardRecord extends BaseFragment<SecurityCheckPresenter> implements DetailContract.DetailView {
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderRecordAdapter recordAdapter;
    /**
     * Request code 302 marks the detail screen started from a row; only that code with RESULT_OK
     * triggers a reload.
     */
    private final int REQUEST_CODE = 302;
    private int fromType;
    @Override
    public void showDetail(Object o) {
    }

    /**
     * Stores the pager position under "from" in the arguments, read back by initListener into
     * fromType; missing arguments leave it 0.
     */
    public static FragmentServiceOrderOilCardRecord newInstance(int from) {
        Bundle bundle=new Bundle();
        bundle.putInt("from",from);
        FragmentServiceOrderOilCardRecord fragment = new FragmentServiceOrderOilCardRecord();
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
        buildComponent().injectServiceOrderOilCardRecord(this);
    }

    @Override
    protected void lazyLoad() {
        // initViews runs first so recordAdapter exists before loadRecords can lead to a showList
        // call.
        initViews();
        loadRecords();
    }
    private void loadRecords() {
        // Unlike the maintenance and peccancy tabs, the user id is passed directly instead of
        // inside a map.
        presenter.loadOilCardRecords(userInfo.getUserId());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    private void initViews()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mEmptyRecyclerView.setLayoutManager(layoutManager);
        recordAdapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(recordAdapter);

        // hideSoftKeyboard runs on every scroll state change, not just when the end of the list is
        // reached.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        recordAdapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The whole OilCardRecord is put into the intent under "order", so the detail
                // screen gets the record itself rather than an id; this putExtra overload requires
                // the class to be Serializable or Parcelable.
                OilCardRecord OrderData = (OilCardRecord) recordAdapter.getOrders().get(position);
                Intent intent = new Intent();
                intent.putExtra("order",OrderData);
                intent.setClass(getContext(),ActOrderDetailOilRecord.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Load-more is off; the list is always replaced by a fresh full query.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

                loadRecords();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // 刷新页面呀！
            loadRecords();
        }
    }

    @Override
    public void showList(List list) {
        hideLoading();
        // A null or empty result clears the previously shown records so the empty view appears.
        recordAdapter.setOrders(null!=list ? list : new ArrayList());
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        // The refresh is ended before the error message is shown, so a failed pull-down does not
        // stay in its loading state.
        hideLoading();
        smartRefreshLayout.finishRefresh();
        super.updateDialogMessage(msg);
    }
}
