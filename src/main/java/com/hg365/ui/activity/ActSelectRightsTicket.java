/*
 * Lists the user's rights tickets from MyRightsTicketsPresenter.getRightsTickets, called with 1 as
 * its second argument, and offers a toolbar action to ActRightsTicketExchange. Results arrive in
 * showItems, which clears the loading dialog and hands the list to RightsTicketAdapter. After a
 * RESULT_OK from the exchange screen (request code 2) the same query is repeated.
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

public class ActSelectRightsTicket extends BaseActivity<MyRightsTicketsPresenter> implements ItemListContractView {

    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;

    private RightsTicketAdapter adapter;
    private String userId;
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
        enableHomeAsUp();
        showRightText("兑换权益");
        showLoadingDialog();
        // Kept in a field so onActivityResult can repeat the query for the same user.
        userId = App.initThirdParty().getUserInfo().getUserId();
        presenter.getRightsTickets(userId,1);

        adapter = new RightsTicketAdapter(activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);

        // The right toolbar text opens the exchange screen with request code 2, the code
        // onActivityResult reloads on.
        ClickHelper.setDebouncedClickListener(rightText, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                startActivityForResult(intent,2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 2){
                // Reloads after an exchange without showing the loading dialog again, though
                // showItems still calls hideLoading.
                presenter.getRightsTickets(userId,1);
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
}
