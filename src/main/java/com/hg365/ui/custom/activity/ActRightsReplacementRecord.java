/*
 * List of the current user's rights-ticket replacement records. initData sets up the recycler
 * view, stores the user's id in queryParams and asks the presenter for the records.
 * Pull-to-refresh repeats the same request with the same params. onRecordsLoaded or showError both
 * end the refresh and loading states. Tapping a row opens the detail screen with that record's id.
 * Load-more fetches nothing and only closes its footer.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.presenter.contract.RightsTicketReplacementContract;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//权益券置换记录
public class ActRightsReplacementRecord extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementView {

    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty) TextView mTvEmpty;
    @BindView(R.id.recyclerView) EmptyRecyclerView mEmptyRecyclerView;

    private OrderRecordAdapter adapter;
    /**
     * Holds at most the userId entry, put once in initData. onRefresh treats its presence as proof
     * that user data was available at start.
     */
    private Map<String, String> queryParams = new HashMap<>();

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("置换记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mEmptyRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderRecordAdapter(this);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);

        // Any scroll state change, including the start of a drag, hides the keyboard.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideKeyboard();
            }
        });

        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The adapter's orders are cast to RightsTicketReplacementRecord by click
                // position. Only the record's id is passed to the detail screen.
                RightsTicketReplacementRecord record = (RightsTicketReplacementRecord) adapter.getOrders().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", record.getId());
                intent.setClass(activity, ActOrderDetailRightsTicketReplacement.class);
                startActivity(intent);
            }
        });

        UserInfo userInfo = App.getInstance().getUserInfo();
        if (userInfo != null) {
            queryParams.put("userId", userInfo.getUserId());
            presenter.loadReplacementRecords(queryParams);
        } else {
            // With no user, no request is made, the list stays on its empty view, and every later
            // refresh shows the same error.
            sendErrorMessage("错误数据：用户数据");
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // No further page is requested; the footer just closes after a 1000 ms delay.
                refreshlayout.finishLoadMore(1000);
            }
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                if (queryParams.containsKey("userId")) {
                    presenter.loadReplacementRecords(queryParams);
                } else {
                    showError("错误数据：用户数据");
                }
            }
        });
    }

    /**
     * onResult, onTicketsLoaded and onDetailLoaded belong to the shared contract; this screen acts
     * only on records and errors, so they do nothing.
     */
    @Override
    public void onResult(int result) {}

    @Override
    public void onTicketsLoaded(List<RightsTicketReplacement> tickets) {}

    @Override
    public void onDetailLoaded(RightsTicketReplacementDetail detail) {}

    @Override
    public void showError(String message) {
        // Both the error path and the success path call mRefreshLayout.finishRefresh() before hiding loading.
        mRefreshLayout.finishRefresh();
        hideLoading();
        sendErrorMessage(message);
    }

    @Override
    public void onRecordsLoaded(List<RightsTicketReplacementRecord> records) {
        mRefreshLayout.finishRefresh();
        hideLoading();
        // Replaces the adapter's whole list, so a refresh shows only the latest result set.
        adapter.setOrders(records);
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide the refreshLayout, tv_empty and recyclerView ids bound above.
        return R.layout.fragment_service_order_child;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
