/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and lets the user add, edit,
 * unbind or make one the default. Unlike the address and car screens, loadBankCards shows the
 * loading dialog itself and passes the bare userId to the presenter, and unbinding sends only the
 * card id. Add and edit open ActAddMyBankCard for a result. A RESULT_OK return, like
 * onRefreshComplete, calls autoRefresh to reload the whole list. userId is read at the start of
 * initViews, which initData runs before the first load.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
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
import com.hg365.model.bean.BankCard;
import com.hg365.presenter.BankCardPresenter;
import com.hg365.presenter.contract.BankCardContract;
import com.hg365.ui.custom.adapter.BankCardAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActMyBankCard extends BaseActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private BankCardAdapter adapter;
    /**
     * Request codes for the add and edit screens; onActivityResult checks for either one.
     */
    private final int REQUEST_ADD = 2;
    private final int REQUEST_EDIT = 3;
    /**
     * Starts as "" so it is never null, even before initViews reads the real id.
     */
    private String userId = "";

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from either screen reloads; autoRefresh reaches loadBankCards
        // through the refresh listener set in initViews.
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        // Read first in initViews, so the loadBankCards() that follows in initData sends the current
        // user's id.
        userId = App.getInstance().getUserInfo().getUserId();

        setupToolbarWithRight(mToolbar, getString(R.string.mybank_title), getString(R.string.mybank_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyBankCard.class);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });

        // Each load replaces the whole list, so paging is switched off and onLoadMoreComplete has
        // nothing to do.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadBankCards();
            }
        });

        adapter = new BankCardAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
        adapter.setOnCardClickListener(new BankCardAdapter.BankCardListener() {
            @Override
            public void onSetDefault(int position, View view) {
                showLoadingDefault();

                // The request carries only userId and the card id, with no flag taken from the
                // view's selection state as the address screen sends.
                BankCard bankCard = adapter.getCards().get(position);
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("id", bankCard.getId());
                presenter.setDefaultBankCard(params);
            }

            @Override
            public void onUnbind(final int position, View view) {
                // Unbinding waits for the confirm button; cancel only dismisses the dialog.
                DialogUtils.showDialog(ActMyBankCard.this, "提示", "确定要解绑该卡吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showLoadingDefault();
                        // The card is read at the final position when the user confirms, and only
                        // its id is passed to deleteBankCard.
                        BankCard bankCard = adapter.getCards().get(position);
                        presenter.deleteBankCard(bankCard.getId());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false).show();
            }

            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onEdit(int position, View view) {
                BankCard bankCard = adapter.getCards().get(position);
                Intent intent = new Intent();
                // The chosen BankCard travels in the "Data" extra; the toolbar's add button starts
                // the same screen without it.
                intent.putExtra("Data", bankCard);
                intent.setClass(activity, ActAddMyBankCard.class);
                startActivityForResult(intent, REQUEST_EDIT);
            }
        });

    }

    @Override
    public void showError() {

    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.autoRefresh();
        hideLoading();
    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onListLoaded(List<BankCard> list) {
        // A null result becomes an empty list, so setCards never receives null.
        if (list == null) {
            list = new ArrayList<BankCard>();
        }
        adapter.setCards(list);
        hideLoading();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // An empty result starts a new load through loadBankCards(), which shows the loading
        // indicator before hideLoading() runs.
        loadBankCards();
        hideLoading();
    }

    /**
     * Closes both the loading dialog and the pull animation, because a failure can end either kind
     * of request.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        hideLoading();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Every load, whether the first one or one started by a pull, opens the loading dialog;
     * onListLoaded, showEmpty or showError closes it.
     */
    private void loadBankCards() {
        showLoadingDefault();
        presenter.loadBankCards(userId);
    }

    @Override
    protected void initData() {
        initViews();
        loadBankCards();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_myoilcards;
    }
}
