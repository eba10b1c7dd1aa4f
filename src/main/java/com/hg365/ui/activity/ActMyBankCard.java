/*
 * Shows the signed-in user's bank cards in a list and lets the user add, edit, unbind or make a
 * card the default. initData first runs ensureToolbarVisible, which reads userId from the App and
 * wires the toolbar, the refresh layout and the adapter listeners. It then runs initBase, which
 * asks the presenter for the cards. The presenter answers through showBankCards, showError,
 * hideLoading2 and the other view methods. Add and edit open ActAddMyBankCard for a result, and on
 * a RESULT_OK return the activity calls e() on the refresh layout.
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
import com.hg365.model.bean.BankCard;
import com.hg365.presenter.BankCardPresenter;
import com.hg365.contract.BankCardContract;
import com.hg365.ui.adapter.BankCardAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.DialogHelper;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActMyBankCard extends BaseActivity<BankCardPresenter> implements BankCardContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    j mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private BankCardAdapter bankCardAdapter;
    private final int addRequestCode=2;
    private final int editRequestCode=3;
    /**
     * Starts empty and is filled by ensureToolbarVisible; initData runs that before initBase, so
     * the first getBankCards call already carries the real id.
     */
    private String userId="";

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
        // Add and edit use separate codes but are handled alike here; any other request code, or a
        // result other than RESULT_OK such as a cancel, is ignored.
        if((requestCode == addRequestCode||requestCode == editRequestCode) && resultCode == RESULT_OK){
            mRefreshLayout.e();
        }
    }
    private void ensureToolbarVisible(){
        // The user id is read before any listener is set, so every later default-card and reload
        // request uses it; this line needs getUserInfo() to return a user.
        userId= App.getInstance().getUserInfo().getUserId();
            setupToolbarWithRight(mToolbar, getString(R.string.mybank_title), getString(R.string.mybank_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ActAddMyBankCard.class);
                       startActivityForResult(intent,addRequestCode );
                }
            });
            // Of the listener's two callbacks, a only calls c(2000) on the layout, while b reloads
            // the cards through initBase.
            mRefreshLayout.a(new e() {
                @Override
                public void a(@NonNull j refreshLayout) {
                    refreshLayout.c(2000);
                }

                @Override
                public void b(@NonNull j refreshLayout) {
                    initBase();
                }
            });
            bankCardAdapter = new BankCardAdapter(this);
            mRecyView.setLayoutManager(new LinearLayoutManager(this));
            mRecyView.setEmptyView(emptyView);
            mRecyView.setAdapter(bankCardAdapter);
            // Each handler looks up the card by its adapter position in getData() at the moment it
            // runs and casts it to BankCard, so the adapter must hold BankCard items.
            bankCardAdapter.setOnItemListener(new BankCardAdapter.BankCardItemListener() {
                @Override
                public void onItemClick(int position, View view) {
                }

                @Override
                public void onDefaultClick(final int position, View view) {
                    showLoadingDialog();
                    BankCard bankCard=(BankCard) bankCardAdapter.getData().get(position);
                    // The default-card request sends the user id and card id as a string map keyed
                    // "userId" and "id".
                    Map<String,String>params=new HashMap<>();
                    params.put("userId",userId);
                    params.put("id",bankCard.getId());
                    presenter.setDefaultCard(params);
                }
                @Override
                public void onDeleteClick(final int position, View view) {
                    // The card is read from the adapter only when the confirm button is pressed,
                    // and unbind sends just the card id; the cancel button only dismisses the
                    // dialog.
                    DialogHelper.showConfirmDialog(ActMyBankCard.this,"提示","确定要解绑该卡吗？","确定","取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                         dialogInterface.dismiss();
                            showLoadingDialog();
                            BankCard bankCard=(BankCard) bankCardAdapter.getData().get(position);
                          presenter.unbindCard(bankCard.getId());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    },false).show();

                }

                @Override
                public void onEditClick(int position, View view) {
                    BankCard bankCard=(BankCard) bankCardAdapter.getData().get(position);
                    Intent intent = new Intent();
                    // The chosen card goes to ActAddMyBankCard under the extra key "Data", and its
                    // result comes back on editRequestCode rather than addRequestCode.
                    intent.putExtra("Data",bankCard);
                    intent.setClass(activity, ActAddMyBankCard.class);
                    startActivityForResult(intent,editRequestCode );
                }
            });

    }
    @Override
    public void showLoading() {
        mRefreshLayout.e();
        hideLoading();
    }
    @Override
    public void showBankCards(List<BankCard> cards) {
        // A null list is swapped for an empty one so setData always receives a list and the screen
        // shows no cards.
        if (cards == null) {
            cards = new ArrayList<>();
        }
        bankCardAdapter.setData(cards);
        hideLoading();
        // After new data is set, the loading is hidden and b() is called on the refresh layout.
        mRefreshLayout.b();
    }
    @Override
    public void hideLoading2() {
        // Reloads the whole list through initBase, which shows the loading dialog and asks the
        // presenter for the cards again, and then calls hideLoading.
        initBase();
        hideLoading();
    }

    @Override
    public void onSuccess() {

    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        hideLoading();
    }
    /**
     * Used by the first load, the refresh callback b and hideLoading2; each call shows the loading
     * dialog and requests the cards for the stored userId.
     */
    private void initBase(){
        showLoadingDialog();
        presenter.getBankCards(userId);
    }
    @Override
    protected void initData() {
        ensureToolbarVisible();
        initBase();
    }

    @Override
    public void showEmpty() {
    }
}
