/*
 * Lists the signed-in user's oil cards and lets the user add, edit, delete or make a card the
 * default, through OilCardPresenter2. initData runs ensureToolbarVisible, which reads userId and
 * sets the toolbar's add action, the refresh callbacks and the adapter listeners; initBase then
 * requests the cards. Add and edit open ActAddMyOilCards for a result under codes 2 and 3, and on
 * a RESULT_OK return the activity calls e() on the refresh layout. The presenter reports back
 * through showOilCards, onRefreshDone, showError and showMessage, and showMessage does nothing.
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
import com.hg365.ui.adapter.OilCardAdapter2;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.DialogHelper;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

import java.util.List;

public class ActMyOilCards extends BaseActivity<OilCardPresenter2> implements OilCardContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    j mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private OilCardAdapter2 adapter;
    private final int addRequestCode = 2;
    private final int editRequestCode = 3;
    /**
     * Null until ensureToolbarVisible reads it from the App; initData calls that before initBase,
     * so each request carries the user's id.
     */
    private String userId;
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
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if((requestCode == addRequestCode||requestCode == editRequestCode) && resultCode == RESULT_OK){
            mRefreshLayout.e();
        }
    }
    private void ensureToolbarVisible(){
        userId=App.getInstance().getUserInfo().getUserId();
            setupToolbarWithRight(mToolbar, getString(R.string.my_oil_cards), getString(R.string.ope_add_cards), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ActAddMyOilCards.class);
                       startActivityForResult(intent,addRequestCode );
                }
            });
        // Callback a only calls c(1000) on the layout; callback b reloads the list through
        // initBase.
        mRefreshLayout.a(new e() {
            @Override
            public void a(@NonNull j refreshLayout) {
                refreshLayout.c(1000);
            }

            @Override
            public void b(@NonNull j refreshLayout) {
                initBase();
            }
        });
        adapter = new OilCardAdapter2(this);
            mRecyView.setLayoutManager(new LinearLayoutManager(this));
            mRecyView.setEmptyView(emptyView);
            mRecyView.setAdapter(adapter);
            // Each handler reads the card by adapter position from getData() at the moment it runs
            // and casts it to OilCard.
            adapter.setOnItemListener(new OilCardAdapter2.OilCardItemListener() {
                @Override
                public void onItemClick(int position, View view) {
                }

                @Override
                public void onDefaultClick(final int position, View view) {
                    showLoadingDialog();
                    OilCard car=(OilCard) adapter.getData().get(position);
                    // Unlike the bank card screen, the user id and card id go to the presenter as
                    // two arguments rather than a map.
                    presenter.setDefaultCard(userId,car.getId());
                }

                @Override
                public void onDeleteClick(final int position, View view) {
                    // The card is looked up only after confirm is pressed, and deleteCard then
                    // gets the user id and card id; cancel only dismisses the dialog.
                    DialogHelper.showConfirmDialog(ActMyOilCards.this,"提示","确定要删除该油卡吗","确定","取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            showLoadingDialog();
                            OilCard car=(OilCard) adapter.getData().get(position);
                            presenter.deleteCard(userId,car.getId());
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
                    OilCard card=(OilCard) adapter.getData().get(position);
                    Intent intent = new Intent();
                    // The card travels under the extra key "Data" to ActAddMyOilCards, and the
                    // return comes back on editRequestCode.
                    intent.putExtra("Data",card);
                    intent.setClass(activity, ActAddMyOilCards.class);
                    startActivityForResult(intent,editRequestCode );
                }
            });

    }
    @Override
    public void showMessage(String message) {
    }
    @Override
    public void onRefreshDone() {
        mRefreshLayout.e();
        hideLoading();

    }
    @Override
    public void showOilCards(List<OilCard> cards) {
        // The list is handed to the adapter unchanged; then the loading is hidden and b() is
        // called on the layout.
        adapter.setData(cards);
        hideLoading();
        mRefreshLayout.b();

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        hideLoading();

    }
    private void initBase(){
        showLoadingDialog();
        // Requests the cards for userId, with an empty string and 0 as the other two arguments on
        // every load.
        presenter.getOilCards(userId,"",0);
    }
    @Override
    protected void initData() {
        ensureToolbarVisible();
        initBase();
    }

}
