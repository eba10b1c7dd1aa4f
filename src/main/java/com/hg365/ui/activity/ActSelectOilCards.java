/*
 * Lists the user's oil cards for selection and marks as selected the card whose number arrived in
 * the "carNo" extra. initData runs ensureToolbarVisible for the one-time setup, and initBase then
 * shows a loading dialog and asks OilCardPresenter2 for the cards. The presenter answers through
 * showOilCards, onRefreshDone or showError. A RESULT_OK for request code 2 or 3 calls
 * mRefreshLayout.e().
 */
package com.hg365.ui.activity;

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
import com.hg365.contract.OilCardContract.OilCardContractView;
import com.hg365.model.bean.OilCard;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.OilCardPresenter2;
import com.hg365.ui.adapter.OilCardAdapter3;
import com.hg365.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActSelectOilCards extends BaseActivity<OilCardPresenter2> implements OilCardContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.a.j mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    private OilCardAdapter3 adapter;
    private String userId;
    /**
     * Stays empty when there is no intent. The extra can set it to null, and the isEmpty check in
     * showOilCards handles that case too.
     */
    private String carNo = "";

    /**
     * Request codes matched in onActivityResult; the toolbar action starts ActAddMyOilCards with
     * addRequestCode.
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
        if ((requestCode == addRequestCode) || (requestCode == editRequestCode)) {
            if (resultCode == RESULT_OK) {
                mRefreshLayout.e();
            }
        }
    }

    /**
     * Does all of the one-time setup, not just the toolbar: the add action, userId, the incoming
     * carNo, the refresh listener and the list adapter. It must run before initBase, which reads
     * userId.
     */
    private void ensureToolbarVisible() {
        setupToolbarWithRight(mToolbar,getString(R.string.my_oil_cards_select), getString(R.string.ope_add_cards), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyOilCards.class);
                startActivityForResult(intent, addRequestCode);
            }
        });

        UserInfo userInfo = App.initThirdParty().getUserInfo();
        // Read once here and reused for every reload in initBase.
        userId = userInfo.getUserId();

        Intent i = getIntent();
        if(i != null){
            carNo = i.getStringExtra("carNo");
        }

        // Callbacks from mRefreshLayout go to RefreshListener, whose b method fetches the cards
        // again.
        mRefreshLayout.a(new RefreshListener());

        adapter = new OilCardAdapter3(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        // tv_empty is registered as the list's empty view.
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
    }

    /**
     * Its a method passes 2000 to refreshLayout.c, and its b method reruns initBase.
     */
    class RefreshListener implements com.scwang.smartrefresh.layout.b.e {

        @Override
        public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
            refreshLayout.c(2000);
        }

        @Override
        public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
            initBase();
        }
    }

    @Override
    public void onRefreshDone() {
        mRefreshLayout.e();
        hideLoading();
    }

    @Override
    public void showError(String msgBox) {
        // Lets BaseActivity display the error first, then clears the loading dialog.
        super.showError(msgBox);
        hideLoading();
    }

    private void initBase() {
        showLoadingDialog();
        // Queries cards for userId with an empty string and 0 as the other arguments. The list
        // comes back in showOilCards.
        presenter.getOilCards(userId, "", 0);
    }

    @Override
    protected void initData() {
        ensureToolbarVisible();
        initBase();
    }

    @Override
    public void showOilCards(List<OilCard> cards) {
        hideLoading();
        mRefreshLayout.b();
        // A null result becomes an empty list, so the adapter is always given a list.
        if (cards == null) {
            cards = new ArrayList<>();
        }

        // The card number is set on the adapter before the list. A null or empty carNo leaves the
        // selection as it was.
        if (!TextUtils.isEmpty(carNo)) {
            //设置选中的卡id
            adapter.setSelectedCardNo(carNo);
        }

        adapter.setCards(cards);
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(String msgBox) {

    }

}
