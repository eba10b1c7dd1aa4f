/*
 * Shows the user's refuel tickets in a list, with a toolbar action that opens
 * ActRightsTicketExchange. initData passes the "show_type" extra to the adapter as its mode and
 * builds the list. ensureToolbarVisible then shows a loading dialog and asks
 * MyRightsTicketsPresenter for the tickets, which arrive in showItems. A RESULT_OK from the
 * exchange screen (request code 2) runs the same query again so the list reflects the exchange.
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
import com.hg365.ui.adapter.RefuelTicketAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

public class ActSelectRefuelTicket extends BaseActivity<MyRightsTicketsPresenter> implements ItemListContractView {

    @BindView(R.id.tv_lb)
    TextView mTvTipLb;
    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;

    private RefuelTicketAdapter adapter;
    private String userId;
    private String showType;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }

    @Override
    protected void initData() {
        setToolbarTitle("使用权益券");
        showRightText("兑换权益");
        enableHomeAsUp();
        // If the extra is absent, this is null, and null is what setMode receives.
        showType = getIntent().getStringExtra("show_type");//get intent
        // Must be read before ensureToolbarVisible, which queries with this id.
        userId = App.initThirdParty().getUserInfo().getUserId();
        adapter = new RefuelTicketAdapter(activity);
        adapter.setMode(showType);//set mode
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);

        ClickHelper.setDebouncedClickListener(rightText, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                startActivityForResult(intent,2);
            }
        });

        // Only starts the ticket query. It comes after the adapter setup because showItems writes
        // into adapter.
        ensureToolbarVisible();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2 && resultCode == RESULT_OK){
            ensureToolbarVisible();
        }
    }

    /**
     * Shows the loading dialog that showItems later hides, then requests the refuel tickets for
     * userId.
     */
    private void ensureToolbarVisible() {
        showLoadingDialog();
        presenter.queryRefuelTicket(userId);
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
}
