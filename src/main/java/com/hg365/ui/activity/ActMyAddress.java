/*
 * Lists the user's oil cards in an EmptyRecyclerView that shows tv_empty when there are no items,
 * using OilCardPresenter2 to load, set a default and delete. initBase asks the presenter for the
 * cards of userId, and showOilCards, onRefreshDone or showError end the loading state. The
 * toolbar's right button and a list action both open ActAddMyOilCards for a result, and a
 * RESULT_OK from either calls e() on the refresh layout.
 */
package com.hg365.ui.activity;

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
import com.hg365.model.bean.OilCard;
import com.hg365.presenter.OilCardPresenter2;
import com.hg365.contract.OilCardContract;
import com.hg365.ui.adapter.OilCardAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.DialogHelper;

import java.util.List;

public class ActMyAddress extends BaseActivity<OilCardPresenter2> implements OilCardContract.OilCardContractView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.a.j mRefreshLayout;
    private OilCardAdapter adapter;
    private String userId;
    /**
     * Request codes for adding (2) and editing (3) a card; onActivityResult reacts to either one
     * only with RESULT_OK.
     */
    private final int addRequestCode = 2;
    private final int editRequestCode = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.act_myoilcards;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == addRequestCode || requestCode == editRequestCode) && resultCode == RESULT_OK) {
            mRefreshLayout.e();
        }
    }

    private void ensureToolbarVisible() {
        setupToolbarWithRight(mToolbar, getString(R.string.drawer_menu_myaddress), getString(R.string.myaddress_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyOilCards.class);
                startActivityForResult(intent, addRequestCode);
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.b.e() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                refreshLayout.c(2000);
            }

            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // This callback reloads the card list through initBase.
                initBase();
            }
        });
        adapter = new OilCardAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
        // userId is read here and used by initBase and by every presenter call, so initData must
        // run this method before initBase.
        userId = App.getInstance().getUserInfo().getUserId();
        adapter.setListener(new OilCardAdapter.OilCardListener() {
            @Override
            public void onItemClick(final int position, View view) {
            }

            @Override
            public void onSetDefaultClick(int position, View view) {
                showLoadingDialog();
                // The position is looked up in the adapter's current list at click time, and the
                // presenter is given the card's id.
                OilCard card = adapter.getCards().get(position);
                presenter.setDefaultOilCard(userId, card.getId());
            }

            @Override
            public void onEditClick(final int position, View view) {
                // onEditClick asks for confirmation and, on confirm, shows loading and deletes the
                // card by id; the cancel button only dismisses the dialog.
                DialogHelper.showConfirmDialog(ActMyAddress.this, "提示", "确定要删除该油卡吗",
                        "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoadingDialog();
                                OilCard card = adapter.getCards().get(position);
                                presenter.deleteOilCard(userId, card.getId());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, false).show();
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // onDeleteClick opens ActAddMyOilCards with the card under the "Data" extra and
                // the edit request code, so a RESULT_OK return is handled in onActivityResult.
                OilCard card = adapter.getCards().get(position);
                Intent intent = new Intent();
                intent.putExtra("Data", card);
                intent.setClass(activity, ActAddMyOilCards.class);
                startActivityForResult(intent, editRequestCode);
            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onRefreshDone() {
        mRefreshLayout.e();
        hideLoading();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        hideLoading();
    }

    private void initBase() {
        showLoadingDialog();
        // Shows the loading dialog before asking for the cards; showOilCards, onRefreshDone and
        // showError each call hideLoading.
        presenter.getOilCards(userId, "", 0);
    }

    @Override
    protected void initData() {
        ensureToolbarVisible();
        initBase();
    }

    @Override
    public void showOilCards(List<OilCard> cards) {
        // A null list leaves the adapter's current cards in place; loading is hidden either way.
        if (cards != null) {
            adapter.setCards(cards);
        }
        hideLoading();
        mRefreshLayout.b();
    }
}
