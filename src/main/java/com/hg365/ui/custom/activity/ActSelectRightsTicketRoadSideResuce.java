/*
 * Shows the current user's road-rescue rights tickets and lets the user open the exchange screen
 * from the toolbar. initData links the adapter to the list, reads the user id from the app-wide
 * user info and asks the presenter for tickets. The presenter replies through onTicketsLoaded,
 * which hides the loading indicator and passes the list to the adapter. After an exchange returns
 * RESULT_OK, the same cached user id is used to reload.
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
 * 自定义人拥有的道路救援权益券
 */
public class ActSelectRightsTicketRoadSideResuce extends
        BaseActivity<RightsTicketPresenter> implements RightsContract.RightsView {
    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private RightsTicketAdapter rightsTicketAdapter;
    private String userId;
    /**
     * Tags the exchange launch so that onActivityResult reacts only to that screen's result.
     */
    private final int requestCode = 304;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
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
        setToolbarRightText("兑换权益");
        showLoadingDefault();

        rightsTicketAdapter = new RightsTicketAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(rightsTicketAdapter);

        // The id is kept in a field so the reload in onActivityResult uses the same user.
        userId = App.getInstance().getUserInfo().getUserId();
        presenter.loadRescueTickets(userId);

        // The throttled listener keeps quick repeated taps from opening several exchange screens.
        ClickUtils.setThrottleClickListener(toolbarRightText, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request-code parameter shadows the field, so this.requestCode is needed to read 304.
        if (this.requestCode == requestCode && resultCode == RESULT_OK) {
            presenter.loadRescueTickets(userId);
        }
    }

    @Override
    public void onTicketsLoaded(List tickets) {
        hideLoading();
        // A null reply becomes an empty list, so the adapter never receives null and the empty
        // view can show.
        if (null == tickets) {
            tickets = new ArrayList<>();
        }
        rightsTicketAdapter.setTickets(tickets);
    }


}
