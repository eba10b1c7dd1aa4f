/*
 * Shows the user's refuel tickets in a list and lets the toolbar action open
 * ActRightsTicketExchange to redeem more. initData reads the show_type extra into the adapter
 * mode, wires the list with its empty view, and makes the first load. A RESULT_OK from the
 * exchange screen (request 2) loads the tickets again. Every load shows a loading dialog, which
 * onTicketsLoaded hides when the presenter delivers the list.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.RightsTicketPresenter;
import com.hg365.presenter.contract.RightsContract;
import com.hg365.ui.custom.adapter.RefuelTicketAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用权益券
 */
public class ActSelectRefuelTicket extends BaseActivity<RightsTicketPresenter> implements RightsContract.RightsView {
    @BindView(R.id.tv_lb)
    TextView mTvTipLb;

    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;

    @BindView(R.id.tv_empty)
    TextView emptyView;
    private String showType;
    /**
     * Holds the logged-in user's id, which loadRefuelTickets receives as its only argument.
     */
    private String cardNo;

    private RefuelTicketAdapter adapter;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("使用权益券");
        setToolbarRightText("兑换权益");
        initBackButton();
        showType = getIntent().getStringExtra("show_type");
        cardNo = App.getInstance().getUserInfo().getUserId();
        adapter = new RefuelTicketAdapter(activity);
        // The mode is applied before the adapter is attached and before any tickets arrive; a
        // missing extra passes null.
        adapter.setMode(showType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);
        ClickUtils.setThrottleClickListener(toolbarRightText, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                startActivityForResult(intent, 2);
            }
        });
        loadTickets();
    }


    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Reloading goes through the same path as the first load, so the loading dialog is
            // shown again and onTicketsLoaded replaces the adapter's tickets.
            loadTickets();
        }
    }

    private void loadTickets() {
        showLoadingDefault();
        presenter.loadRefuelTickets(cardNo);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }

    @Override
    public void onTicketsLoaded(List data) {
        hideLoading();
        if (null == data) {
            // A null result is replaced by an empty list, so the adapter is always given one.
            data = new ArrayList();
        }
        adapter.setTickets(data);
    }
}
