/*
 * Lists the tickets returned by MyRightsTicketsPresenter.queryTicketRescue in a
 * RightsTicketAdapter, with a toolbar action that opens ActRightsTicketExchange. initData builds
 * the adapter and list before sending the query. showItems then clears the loading dialog and
 * hands the result to the adapter. The exchange screen uses request code 304, and a RESULT_OK for
 * that code repeats the query so the list picks up the change.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.contract.ItemListContract.ItemListContractView;
import com.hg365.presenter.MyRightsTicketsPresenter;
import com.hg365.ui.adapter.RightsTicketAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

public class ActSelectRightsTicketRoadSideResuce extends BaseActivity<MyRightsTicketsPresenter> implements ItemListContractView {

    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;

    private RightsTicketAdapter adapter;
    private String userId;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Request code for the exchange screen, matched in onActivityResult to trigger a reload.
     */
    private final int exchangeRequestCode = 304;

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("使用权益券");
        enableHomeAsUp();
        showRightText("兑换权益");
        showLoadingDialog();
        // The adapter exists before queryTicketRescue is called, so showItems always has an
        // adapter to fill.
        adapter = new RightsTicketAdapter(activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);
        // Kept in a field for the repeat query after an exchange.
        userId = App.initThirdParty().getUserInfo().getUserId();
        presenter.queryTicketRescue(userId);
        ClickHelper.setDebouncedClickListener(rightText, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                startActivityForResult(intent, exchangeRequestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (exchangeRequestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                // Reloads after an exchange without showing the loading dialog again.
                presenter.queryTicketRescue(userId);
            }
        }
    }

    @Override
    public void showItems(List data) {
        hideLoading();
        // A null result is replaced by an empty list before it reaches the adapter.
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter.setTickets(data);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }
}
