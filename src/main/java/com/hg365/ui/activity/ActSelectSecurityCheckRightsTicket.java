/*
 * Lists the user's rights tickets for one service and offers a button to the exchange screen.
 * initViews injects the presenter that initData uses. initData reads the user id and the
 * serviceName extra, asks the presenter to load tickets, then sets up the list with its adapter
 * and empty view. The presenter answers through showItems, which closes the loading dialog and
 * fills the adapter. A successful return from the exchange screen reloads with the same user and
 * service.
 */
package com.hg365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.MyRightsTicketsPresenter;
import com.hg365.contract.ItemListContract;
import com.hg365.ui.adapter.RightsTicketAdapter2;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

public class ActSelectSecurityCheckRightsTicket extends BaseActivity<MyRightsTicketsPresenter> implements ItemListContract.ItemListContractView{
    @BindView(R.id.recy)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * userId and serviceName are kept as fields so that the reload after an exchange reuses the
     * values read in initData.
     */
    private String userId;
    private RightsTicketAdapter2 adapter;// 适配器





    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    private String serviceName = "";


    @Override
    protected void initData() {
        setToolbarTitle("使用权益券");
        enableHomeAsUp();
        showRightText("兑换权益");

        // Shown before the serviceName check, so an early return must hide the loading dialog.
        showLoadingDialog();

        userId = App.getInstance().getUserInfo().getUserId();
        serviceName = getIntent().getStringExtra("serviceName");

        // With a missing or empty extra, the screen warns, closes the dialog and stops, so no
        // tickets are requested and the list and the exchange button are never set up.
        if(TextUtils.isEmpty(serviceName)){
            showWarning("数据不完整！");
            hideLoading();
            return;
        }

        presenter.loadTickets(userId,serviceName);

        adapter = new RightsTicketAdapter2(activity);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecy.setLayoutManager(lm);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);


        ClickHelper.setDebouncedClickListener(rightText, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsTicketExchange.class);
                startActivityForResult(intent,2);//兑换权益券
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the one used for the exchange screen, is handled, and only a
        // RESULT_OK triggers a reload; any other result leaves the list as it is.
        switch (requestCode){
            case 2:
                if (resultCode== Activity.RESULT_OK) {
                    presenter.loadTickets(userId,serviceName);
                }
                break;
        }
    }

    @Override
    public void showItems(List items) {
        hideLoading();
        // A null result is replaced by an empty list, so the adapter always receives a list.
        List list = items == null ? new ArrayList<>() : items;
        adapter.setTickets(list);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
