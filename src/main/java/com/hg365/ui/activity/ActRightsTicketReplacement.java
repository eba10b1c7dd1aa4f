/*
 * Collects a mobile number, an SMS verification code and a ticket code, then forwards them as one
 * JSON string to ActRightsTicketReplaceNext. initData wires the toolbar's record link and two
 * debounced buttons. The code button checks the number and asks the presenter for a code, and the
 * presenter answers through showReplacementStatus or showError. Next stays disabled until status 1
 * arrives, so a code must be requested before moving on. When the next screen, started with
 * request code 3, returns RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.contract.RightsTicketReplacementContract.RightsTicketReplacementContractView;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ResendCodeTimer;
import com.hg365.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActRightsTicketReplacement extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_get_vcode)
    Button mBtnGetVCode;
    @BindView(R.id.tv_vcode)
    EditText mEtVCode;
    @BindView(R.id.tv_code)
    EditText mTvCode;
    @BindView(R.id.tv_tel)
    EditText mEtTel;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected int getLayoutMode() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rightsticket_replacement;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The toolbar's right action opens ActRightsReplacementRecord with request code 2.
        // onActivityResult only acts on code 3, so returning from the record list leaves this
        // screen as it was.
        setupToolbarWithRight(mToolbar,getString(R.string.replacement_record_title), getString(R.string.replacement_record), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsReplacementRecord.class);
                startActivityForResult(intent,2);
            }
        });

        // Stays disabled until showReplacementStatus receives status 1, after the code request has
        // gone through.
        mBtnNext.setEnabled(false);
        // The tip resource is parsed as HTML so any markup in it is rendered rather than shown as
        // text.
        mTvTip.setText(Html.fromHtml(getResources().getString(R.string.ticket_replacement)));
        UserInfo userInfo = App.initThirdParty().getUserInfo();
        // Pre-fills the number from the logged-in user's info; it stays editable until a code has
        // been sent.
        mEtTel.setText(userInfo.getMobile());

        ClickHelper.setDebouncedClickListener(mBtnGetVCode, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                String tel = mEtTel.getText().toString();
                // The tap is dropped with an info toast, and no request is made, when the number
                // fails PhoneUtils' check or is empty.
                if(!PhoneUtils.isValidPhoneNumber(tel) || TextUtils.isEmpty(tel)){
                    ToastUtil.showInfoToast(activity,"请输入电话号码");
                    return;
                }

                // This loading dialog is cleared by whichever of showReplacementStatus or
                // showError the presenter calls back.
                showLoadingDialog();
                Map<String,String> m = new HashMap<>();
                // The presenter receives a single-entry map keyed "mobile".
                m.put("mobile",tel);
                presenter.requestVCode(m);
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnNext, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Map<String,String> m = new HashMap<>();
                String code = mEtVCode.getText().toString();
                String tel = mEtTel.getText().toString();
                String name = mTvCode.getText().toString();
                // All three fields must be non-empty. The SMS code is not verified here; it is
                // only forwarded with the rest.
                if(TextUtils.isEmpty(code) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(name)){
                    ToastUtil.showInfoToast(activity,"请填写完整信息");
                    return;
                }

                // Keys sent on: "validate" holds the SMS code, "mobile" the number, and "code" the
                // text of mTvCode.
                m.put("validate",code);
                m.put("mobile",tel);
                m.put("code",name);

                Intent intent = new Intent();
                // The map travels as a JSON object string under the "Data" extra, for example
                // {"validate":"1234","mobile":"…","code":"…"}. Key order follows HashMap iteration
                // and carries no meaning.
                intent.putExtra("Data",new Gson().toJson(m));
                intent.setClass(activity, ActRightsTicketReplaceNext.class);
                // Request code 3 is the one onActivityResult watches to close this screen as well.
                startActivityForResult(intent,3);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK coming back from request 3 is passed up. Cancels, and any result from
        // the record screen, leave this screen open.
        if(resultCode == RESULT_OK){
            if(requestCode == 3){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void showError(String msgBox) {
        hideLoading();
        showWarning(msgBox);
    }

    @Override
    public void showReplacementStatus(int status) {
        hideLoading();
        if(status == 1) {
            // Built with a 60 000 ms total and a 1 000 ms interval on the code button, which gives
            // 60 one-second ticks, matching the last argument of 60.
            ResendCodeTimer timer = new ResendCodeTimer(activity, 60 * 1000L, 1000L, mBtnGetVCode, 60);
            timer.start();
            // Locks the number, so the one the code was sent to is the one Next forwards.
            mEtTel.setEnabled(false);
            mBtnNext.setEnabled(true);
            ToastUtil.showErrorToast(this,"短信发送成功");
        }else if(status == 2){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The contract's record, list and detail callbacks are not used by this screen and are left
     * empty.
     */
    @Override
    public void showRecords(List<RightsTicketReplacementRecord> records) {
    }

    @Override
    public void showReplacements(List<RightsTicketReplacement> tickets) {
    }

    @Override
    public void showDetail(RightsTicketReplacementDetail detail) {

    }
}
