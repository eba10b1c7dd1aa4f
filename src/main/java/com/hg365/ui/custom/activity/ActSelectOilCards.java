/*
 * Lists the user's oil cards in a pull-to-refresh list so one can be selected, pre-marking the
 * card number passed in the carNo extra. initData sets up the views and fires the first load.
 * Later loads come from the refresh listener, which autoRefresh triggers after a card is added,
 * after a request-3 result, or from onEmpty. The presenter replies with onOilCardsLoaded, which
 * ends the refresh and hands the cards to the adapter, or with showError, which ends the refresh
 * and reports the message.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.OilOrderResult;
import com.hg365.presenter.OilOrderPresenter;
import com.hg365.presenter.contract.OilOrderContract;
import com.hg365.ui.custom.adapter.SelectOilCardAdapter;
import com.hg365.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class    ActSelectOilCards extends BaseActivity<OilOrderPresenter> implements OilOrderContract.OilOrderView {
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    private SelectOilCardAdapter adapter;
    private String userId;
    /**
     * Starts as empty but is replaced by the intent extra, which is null when the extra is absent;
     * in both cases onOilCardsLoaded skips the pre-selection.
     */
    private String carNo="";

    private final int requestCodeAddCard = 2;
    private final int requestCodeRefresh = 3;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_myoilcards;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads, because autoRefresh ends in the refresh
        // listener and so in loadOilCards.
        if ((requestCode == requestCodeAddCard || requestCode == requestCodeRefresh) && resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        setupToolbarWithRight(mToolbar,getString(R.string.my_oil_cards_select), getString(R.string.ope_add_cards), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyOilCards.class);
                startActivityForResult(intent, requestCodeAddCard);
            }
        });
        userId = App.getInstance().getUserInfo().getUserId();
        if(getIntent()!=null){
            carNo=getIntent().getStringExtra("carNo");
        }
        // Load-more is off, so every load fetches the whole card list through the refresh path.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadOilCards();
            }
        });
        adapter = new SelectOilCardAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
    }

    @Override
    public void onEmpty() {
        // Starts another refresh, which calls loadOilCards again, then hides the current loading
        // dialog.
        mRefreshLayout.autoRefresh();
        hideLoading();
    }





    @Override
    public void showError(String message) {
        hideLoading();
        // The refresh indicator is finished on error as well as on success; otherwise it keeps
        // spinning.
        mRefreshLayout.finishRefresh();
        sendErrorMessage(message);
    }


    private void loadOilCards() {
        showLoadingDefault();
        presenter.loadOilCards(userId, "", 2);
    }

    @Override
    protected void initData() {
        // initViews has to run first because it sets userId and the adapter that loadOilCards and the
        // load callback use.
        initViews();
        loadOilCards();
    }

    @Override
    public void sendErrorMessage(String message) {
        super.sendErrorMessage(message);
    }

    @Override
    public void onOilOrderResult(OilOrderResult data) {
    }

    @Override
    public void onOilCardsLoaded(List data) {

        hideLoading();
        mRefreshLayout.finishRefresh();
        // A null result becomes an empty list, so setCards always receives a list.
        if (null == data) {
            data = new ArrayList();
        }
        // The selected number is set before setCards, so it is already in place when the new cards
        // reach the adapter.
        if(!TextUtils.isEmpty(carNo)){
            adapter.setSelectedNum(carNo);
        }
        adapter.setCards(data);
    }
}
