/*
 * Lets the user pick one of their bank cards, accept the service terms and submit a rights-ticket
 * replacement through BankCardPresenter.saveRightsRecovery. initData decodes the "Data" JSON extra
 * into params and takes the "ids" list. ensureToolbarVisible then wires the views, and initBase
 * asks the presenter for the user's cards, which arrive in showBankCards. On submit, params gains
 * userId, the selected card and the ids as JSON. showEmpty shows the success dialog and showError
 * shows a warning.
 */
package com.hg365.ui.activity;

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
import com.hg365.contract.BankCardContract.BankCardContractView;
import com.hg365.model.bean.BankCard;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.BankCardPresenter;
import com.hg365.ui.adapter.BankCardAdapter2;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.ClickHelper;
import com.hg365.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActSelectRightsTicketReplacementBankCard extends BaseActivity<BankCardPresenter> implements BankCardContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ck_agree_service)
    CheckBox mCheckAgreeService;
    @BindView(R.id.service_protocol)
    TextView mTvSericeProtocol;
    @BindView(R.id.btn_submit)
    Button mBtnOk;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.a.j mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    private BankCardAdapter2 adapter;
    /**
     * Starts as an empty string, so it is non-null before ensureToolbarVisible loads the real id.
     */
    private String userId = "";
    private String cardNo;

    private final int addRequestCode = 2;
    private final int bindRequestCode = 3;

    /**
     * Filled from the "Data" extra, so the keys sent by the previous screen are passed on to
     * saveRightsRecovery together with the ones added on submit.
     */
    private Map<String,String> params;
    /**
     * Ticket ids for the request. initData replaces this default with the "ids" extra.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_bankcard;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addRequestCode) {
            if (resultCode == RESULT_OK) {
                mRefreshLayout.e();
            }
        }
    }

    private void ensureToolbarVisible() {
        // Submit stays disabled until the agreement box is ticked. The listener below copies the
        // checked state onto the button.
        mBtnOk.setEnabled(false);
        mTvSericeProtocol.setText(Html.fromHtml(getString(R.string.service_protocol)));
        mCheckAgreeService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnOk.setEnabled(true);
                } else {
                    mBtnOk.setEnabled(false);
                }
            }
        });
        // Tapping the protocol text opens the bundled register_service.html asset in ActHtml with
        // its title.
        mTvSericeProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });

        UserInfo userInfo = App.initThirdParty().getUserInfo();
        userId = userInfo.getUserId();

        // The toolbar action opens ActAddMyBankCard with addRequestCode. A RESULT_OK from it calls
        // mRefreshLayout.e() in onActivityResult.
        setupToolbarWithRight(mToolbar, getString(R.string.mybank_select), getString(R.string.mybank_add),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActAddMyBankCard.class);
                        startActivityForResult(intent, addRequestCode);
                    }
                });

        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                params.put("userId",userId);//user id
                // This card entry is replaced by the adapter's selection before any request is
                // sent, because a request only goes out in the else branch.
                params.put("card",cardNo);//card
                // The ids go as a JSON array string, for example ["a1","b2"] for two ids.
                params.put("ids",new Gson().toJson(selectedIds));

                String card = adapter.getSelectedCardId();
                // With no card chosen, only a toast is shown and nothing is sent. The entries
                // already added to params stay in place for the next tap.
                if(TextUtils.isEmpty(card) || card==null){
                    ToastUtil.showErrorToast(activity,"请选择一张银行卡！");
                }else {
                    // The adapter's selected card id replaces the card entry just before
                    // saveRightsRecovery.
                    params.put("card", card);//update card no
                    presenter.saveRightsRecovery(params);
                }
            }
        });

        mRefreshLayout.a(new RefreshListener());

        adapter = new BankCardAdapter2(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);

    }

    /**
     * Overridden so that a showLoading call from the presenter runs mRefreshLayout.e() and clears
     * the loading dialog instead of showing one.
     */
    @Override
    public void showLoading() {
        mRefreshLayout.e();
        hideLoading();
    }

    @Override
    public void showBankCards(List<BankCard> bankCards) {
        hideLoading();
        mRefreshLayout.b();
        // A null list becomes empty, so the adapter always receives a list.
        if (bankCards == null) {
            bankCards = new ArrayList<>();
        }
        adapter.setCards(bankCards);
    }

    /**
     * The contract's empty callback is used here to confirm that the replacement succeeded.
     */
    @Override
    public void showEmpty() {
        showConfirmDialog("权益券置换成功！");
    }

    @Override
    public void showError(String msgBox) {
        hideLoading();
        showWarning(msgBox);
    }

    /**
     * Required by the contract; does nothing on this screen, as does hideLoading2.
     */
    @Override
    public void onSuccess() {

    }

    /**
     * Its a method passes 2000 to refreshLayout.c, and its b method reruns initBase to fetch the
     * cards again.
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

    private void initBase() {
        showLoadingDialog();
        presenter.queryBankCards(userId);
    }

    @Override
    protected void initData() {
        // The extras are read before ensureToolbarVisible and initBase because the submit handler
        // writes into params.
        Intent intent = getIntent();//get params from intent

        if (intent != null) {
            String json = intent.getStringExtra("Data");
            if (!TextUtils.isEmpty(json)) {
                // Gson decodes into a raw Map. params is only assigned when the extra is
                // non-empty, so otherwise it stays null.
                params = new Gson().fromJson(json, Map.class);
            }
            // Replaces the default list with the extra; getStringArrayListExtra yields null when
            // the extra is absent.
            selectedIds = intent.getStringArrayListExtra("ids");
        }

        ensureToolbarVisible();
        initBase();
    }

    @Override
    public void hideLoading2() {

    }
}
