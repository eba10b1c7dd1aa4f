/*
 * Fetches the current user's car-check rights tickets through the presenter and hands them to
 * CarCheckTicketAdapter. initData builds the list with its empty view and sends one request keyed
 * by userId. showList ends the loading state and fills the adapter.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.ui.custom.adapter.CarCheckTicketAdapter;
import com.hg365.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年检权益券选择: lists the user's car-check tickets; checking a usable one returns it as "Data"
 * (CarCheckRightsTicket) with RESULT_OK, done by CarCheckTicketAdapter.
 */
public class ActSelectorCarCheckTicket extends BaseActivity<CarCheckPresenter> implements CarCheckContract.CarCheckView {

    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;

    @BindView(R.id.tv_lb)
    TextView mTvTipLb;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    private CarCheckTicketAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_selector_carcheck_ticket;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("使用权益券");
        initBackButton();

        adapter = new CarCheckTicketAdapter(activity);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);

        showLoadingDefault();
        Map<String, String> map = new HashMap<>();
        // The request carries only the user's id, read from userInfo.
        map.put("userId", userInfo.getUserId());
        presenter.queryCarCheckRightsTicket(map);
    }

    @Override
    public void showList(List tickets) {
        hideLoading();
        // A null answer becomes an empty list, so setTickets never receives null.
        if (null == tickets) {
            tickets = new ArrayList();
        }
        adapter.setTickets(tickets);
    }

    /**
     * This screen does not use this callback or onStringListLoaded below.
     */
    @Override
    public void onResult(Object x) {

    }

    @Override
    public void onStringListLoaded(List<String> names) {

    }
}
