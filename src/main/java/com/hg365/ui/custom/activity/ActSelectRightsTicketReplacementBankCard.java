/*
 * Final step of a rights-ticket replacement: the user picks one of their bank cards, accepts the
 * service protocol and submits. initData restores the request parameters from the Data JSON extra
 * and the ticket ids from the ids extra, builds the views, and loads the cards. Submit adds the
 * user id, the ids as JSON and the selected card to those parameters, then calls
 * saveRightsRecovery. Card loading runs through the refresh listener, which autoRefresh triggers
 * after a card is added or when onRefreshComplete is called.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.BankCard;
import com.hg365.presenter.BankCardPresenter;
import com.hg365.presenter.contract.BankCardContract;
import com.hg365.ui.custom.adapter.SelectBankCardAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActSelectRightsTicketReplacementBankCard extends BaseActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;

    @BindView(R.id.ck_agree_service)
    CheckBox mCheckAgreeService;
    @BindView(R.id.service_protocol)
    TextView mTvSericeProtocol;
    @BindView(R.id.btn_submit)
    Button mBtnOk;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    private SelectBankCardAdapter adapter;
    private String userId = "";
    /**
     * Replaced by the ids extra in initData, then serialized to a JSON array on submit, e.g.
     * ["a","b"].
     */
    private ArrayList<String> ticketIds = new ArrayList<>();
    private final int requestCodeAddCard = 2;
    private final int requestCodeRefresh = 3;
    private String cardId;
    /**
     * Comes only from the Data extra; the submit handler adds its own keys to this map.
     */
    private Map<String, String> requestParams;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_bankcard;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeAddCard && resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        // Submit starts disabled, and the checkbox listener below keeps its enabled state equal to
        // the checked state.
        mBtnOk.setEnabled(false);
        // 点击协议
        mTvSericeProtocol.setText(Html.fromHtml(getString(R.string.service_protocol)));
        mCheckAgreeService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mBtnOk.setEnabled(true);
                } else {
                    mBtnOk.setEnabled(false);
                }
            }
        });
        mTvSericeProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the protocol page from the app's bundled assets in ActHtml, passing URL
                // and title extras.
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });

        userId = App.getInstance().getUserInfo().getUserId();
        setupToolbarWithRight(mToolbar, getString(R.string.mybank_select), getString(R.string.mybank_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyBankCard.class);
                startActivityForResult(intent, requestCodeAddCard);
            }
        });
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Keys written here stay in the map across taps; a later tap overwrites the same
                // keys.
                requestParams.put("userId", userId);
                requestParams.put("card", cardId);
                requestParams.put("ids", new Gson().toJson(ticketIds));
                String selectedCardId = adapter.getSelectedCardId();
                // The request is sent only when a card is selected, and the card key then holds
                // the adapter's selected id in place of cardId.
                if (!TextUtils.isEmpty(selectedCardId) && selectedCardId != null) {
                    requestParams.put("card", selectedCardId);
                    presenter.saveRightsRecovery(requestParams);
                } else {
                    loadingDialog.showNotice("请选择一张银行卡！");
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Load-more fetches nothing; it only ends the load-more state after a 2000 ms
                // delay.
                refreshlayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadBankCards();
            }
        });
        adapter = new SelectBankCardAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
    }

    @Override
    public void onRefreshComplete() {
        // Starts a refresh, which reloads the cards through the refresh listener, then hides the
        // loading dialog.
        mRefreshLayout.autoRefresh();
        hideLoading();
    }

    @Override
    public void onListLoaded(List<BankCard> data) {
        hideLoading();
        // The refresh indicator is finished here and in showError, so it stops on both outcomes.
        mRefreshLayout.finishRefresh();
        if (null == data) {
            data = new ArrayList();
        }
        adapter.setCards(data);
    }

    @Override
    public void showError() {
        showMessage("权益券置换成功！");
    }

    @Override
    public void showError(String message) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        sendErrorMessage(message);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLoadMoreComplete() {
    }

    private void loadBankCards() {
        showLoadingDefault();
        presenter.loadBankCards(userId);
    }

    @Override
    protected void initData() {
        // The extras are read before initViews so the parameters and ids are ready before submit
        // can be enabled. loadBankCards runs last because it needs the userId set in initViews.
        Intent intent = getIntent();
        if (null != intent) {
            String requestData = intent.getStringExtra("Data");

            if (!TextUtils.isEmpty(requestData)) {
                // Gson parses this into a raw Map; string values in the JSON, such as those
                // written from a Map<String, String>, come back as Strings.
                requestParams = new Gson().fromJson(requestData, Map.class);
            }

            // If the extra is missing this sets ticketIds to null, which Gson writes as the text
            // null on submit.
            ticketIds = intent.getStringArrayListExtra("ids");
        }
        initViews();
        loadBankCards();
    }
}
