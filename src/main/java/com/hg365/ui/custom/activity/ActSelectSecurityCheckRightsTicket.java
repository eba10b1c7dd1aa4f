/*
 * Lists security-check rights tickets, filtered by the service name and optional highway taken
 * from the launching intent. The user can exchange tickets or decline to use one. initData reads
 * the extras and stops with an error if serviceName is empty. Otherwise it requests filtered
 * tickets, then sets up the list and two click handlers. The presenter replies through
 * onTicketsLoaded, which fills the adapter and passes it the "id" extra through setMode.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.RightsTicketPresenter;
import com.hg365.presenter.contract.RightsContract;
import com.hg365.ui.custom.adapter.RightsTicketAdapter2;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 安检
 */
public class ActSelectSecurityCheckRightsTicket extends
        BaseActivity<RightsTicketPresenter> implements RightsContract.RightsView {


    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    //放弃权益券
    @BindView(R.id.btn_no_use)
    TextView mBtnNoUse;
    private RightsTicketAdapter2 adapter;
    /**
     * serviceName and targetId are replaced by intent extras that may be null. highway stays ""
     * unless the "gaosu" extra is present.
     */
    private String serviceName = "";
    private String highway = "";
    private String targetId = "";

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
        serviceName = getIntent().getStringExtra("serviceName");
        targetId = getIntent().getStringExtra("id");
        // highway is overwritten only when the extra exists, so the filter receives "" rather than
        // null.
        if (getIntent().getStringExtra("gaosu") != null) {
            highway = getIntent().getStringExtra("gaosu");
        }
        // isEmpty is true for both null and "". In that case the method returns before any load,
        // adapter or click handler is set up.
        if (TextUtils.isEmpty(serviceName)) {
            sendErrorMessage("数据不完整！");
            hideLoading();
            return;
        }
        presenter.loadSecurityCheckTicketsWithFilter(userInfo.getUserId(), serviceName, highway);


        adapter = new RightsTicketAdapter2(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);

        ClickUtils.setThrottleClickListener(toolbarRightText, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                // Request code 2 must match the check in onActivityResult, or no reload happens
                // after an exchange.
                startActivityForResult(intent,2);
            }
        });
        ClickUtils.setThrottleClickListener(mBtnNoUse, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Returns RESULT_OK with no intent data when the user declines to use a ticket.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an exchange, tickets are reloaded by serviceName with the same highway filter
        // used on the first load.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            presenter.loadSecurityCheckTicketsWithFilter(userInfo.getUserId(), serviceName, highway);
        }
    }

    @Override
    public void onTicketsLoaded(List tickets) {
        hideLoading();
        // A null reply becomes an empty list so the empty view can show.
        if (null == tickets) {
            tickets = new ArrayList<>();
        }
        adapter.setTickets(tickets);
        // The "id" extra reaches setMode after every load, including reloads after an exchange.
        adapter.setMode(targetId);
    }


}
