/*
 * Lists the user's rights tickets for use, loaded through the presenter with the user id and the
 * argument 1. The toolbar action opens ActRightsTicketExchange with request 2, and a RESULT_OK
 * from it repeats the same load. onTicketsLoaded hides the loading dialog and gives the adapter
 * the list, or an empty list when the presenter passes null.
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
import com.hg365.ui.custom.adapter.RightsTicketAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用权益券
 */
public class ActSelectRightsTicket extends BaseActivity<RightsTicketPresenter> implements RightsContract.RightsView {


    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    private RightsTicketAdapter adapter;

    /**
     * Set in initData and reused by the reload after an exchange.
     */
    private String userId;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }


    @Override
    protected void initData() {
        setToolbarTitle("使用权益券");
        initBackButton();
        setToolbarRightText("兑换权益");
        showLoadingDefault();
        userId = App.getInstance().getUserInfo().getUserId();
        presenter.loadRightsTickets(userId, 1);
        adapter = new RightsTicketAdapter(activity);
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
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            // Makes the same call as the first load; the reply again arrives through
            // onTicketsLoaded, which replaces the adapter's list.
            presenter.loadRightsTickets(userId, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }

    @Override
    public void onTicketsLoaded(List data) {
        hideLoading();
        if (null == data) {
            data = new ArrayList();
        }
        adapter.setTickets(data);
    }
}
