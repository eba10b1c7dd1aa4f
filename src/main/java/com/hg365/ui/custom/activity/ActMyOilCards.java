/*
 * Lists the user's oil cards in a pull-to-refresh list with add, set-default, delete and edit
 * actions. initData wires the views and then loads the list. Each load calls
 * presenter.loadOilCards with the stored userId and ends in onOilCardsLoaded or showError, and
 * both of these stop the refresh indicator. Add and edit open ActAddMyOilCards for a result, and a
 * RESULT_OK return calls autoRefresh, which reloads through the refresh listener; onEmpty does the
 * same.
 */
package com.hg365.ui.custom.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.OilCard;
import com.hg365.model.bean.OilOrderResult;
import com.hg365.presenter.OilOrderPresenter;
import com.hg365.presenter.contract.OilOrderContract;
import com.hg365.ui.custom.adapter.OilCardAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.DialogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ActMyOilCards extends BaseActivity<OilOrderPresenter> implements OilOrderContract.OilOrderView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private OilCardAdapter adapter;
    /**
     * The two request codes tell an add return from an edit return, though onActivityResult
     * handles both the same way.
     */
    private final int addRequestCode = 2;
    private final int editRequestCode = 3;
    private String userId;

    public ActMyOilCards() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_myoilcards;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit does not reload the list.
        if ((requestCode == addRequestCode || requestCode == editRequestCode) && resultCode == Activity.RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        // The user id is read once here and reused for every presenter call, so App must already
        // hold user info when the screen opens.
        userId = App.getInstance().getUserInfo().getUserId();

        setupToolbarWithRight(mToolbar, getString(R.string.my_oil_cards), getString(R.string.ope_add_cards), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyOilCards.class);
                startActivityForResult(intent, addRequestCode);
            }
        });
        // Paging is off because every load asks for the whole list with the fixed arguments "" and
        // 0.
        mRefreshLayout.setEnableLoadMore(false);
        // Pulling to refresh reloads the whole list through loadOilCards().
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOilCards();
            }
        });

        adapter = new OilCardAdapter(this);

        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);

        adapter.setListener(new OilCardAdapter.OnOilCardActionListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onSetDefault(int position, View view) {
                showLoadingDefault();
                // Position indexes the adapter's current card list; the loading shown here is
                // hidden by the next onEmpty, onOilCardsLoaded or showError.
                OilCard oilCard = adapter.getCards().get(position);
                presenter.setDefaultOilCard(userId, oilCard.getId());
            }

            @Override
            public void onEdit(int position, View view) {
                // This action asks for confirmation to delete the card. Confirming dismisses the
                // dialog, shows loading and deletes the card at that position; cancelling only
                // dismisses.
                DialogUtils.showDialog(ActMyOilCards.this, "提示", "确定要删除该油卡吗", "确定", "取消", (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingDefault();
                    OilCard oilCard = adapter.getCards().get(position);
                    presenter.deleteOilCard(userId, oilCard.getId());
                }, (dialog, witch) -> {
                    dialog.dismiss();
                }, false).show();
            }

            @Override
            public void onDelete(int position, View view) {
                // This action opens ActAddMyOilCards with the card under the "Data" extra, using
                // editRequestCode so a successful return reloads the list.
                OilCard oilCard = adapter.getCards().get(position);
                Intent intent = new Intent();
                intent.putExtra("Data", oilCard);
                intent.setClass(activity, ActAddMyOilCards.class);
                startActivityForResult(intent, editRequestCode);
            }
        });

    }

    @Override
    public void onEmpty() {
        // autoRefresh fires the refresh listener, which calls loadOilCards, so the list is fetched
        // again.
        mRefreshLayout.autoRefresh();
        hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        hideLoading();
        // Ends the refresh animation so a failed load does not leave the spinner running.
        mRefreshLayout.finishRefresh();
    }

    private void loadOilCards() {
        showLoadingDefault();
        presenter.loadOilCards(userId, "", 0);
    }

    @Override
    protected void initData() {
        initViews();

        loadOilCards();
    }

    @Override
    public void onOilCardsLoaded(List cards) {
        hideLoading();
        adapter.setCards(cards);
        // Ends a pull or autoRefresh once the new cards are in the adapter.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onOilOrderResult(OilOrderResult result) {

    }
}
