/*
 * Runs the first step of swapping a rights ticket. The user's mobile number is prefilled, a
 * verification SMS is requested for it, and the entered electronic code, phone and SMS code are
 * sent to the presenter to load the tickets that can be replaced. The presenter answers through
 * onResult and onTicketsLoaded. onResult(1) starts the resend countdown and unlocks Next, and
 * onTicketsLoaded opens ActRightsTicketReplaceNext with the ticket list and the same request
 * parameters as JSON. A RESULT_OK from that next screen, or onResult(2), closes this screen with
 * RESULT_OK, and the countdown timer is cancelled in onDestroy.
 */
package com.hg365.ui.custom.activity;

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
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.presenter.contract.RightsTicketReplacementContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.VCodeTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActRightsTicketReplacement extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementView {

    @BindView(R.id.tv_tel)
    EditText mEtTel;//帐号
    @BindView(R.id.tv_vcode)
    EditText mEtVCode;
    @BindView(R.id.btn_get_vcode)
    Button mBtnGetVCode;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_code)
    EditText mTvCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;


    /**
     * Rebuilt on every valid Next tap and read again in onTicketsLoaded, so the parameters
     * forwarded to the next screen are those of the latest submission, for example the validate,
     * mobile and code keys.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Created only when onResult(1) reports the SMS as sent. It is null until then, and onDestroy
     * cancels it and sets it back to null.
     */
    private VCodeTimer timer;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Override
    protected void initData() {
        // The right-hand toolbar action opens the replacement record list with request code 2.
        // onActivityResult reacts only to code 3, so returning from the records changes nothing
        // here.
        setupToolbarWithRight(mToolbar,getString(R.string.replacement_record_title), getString(R.string.replacement_record), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ActRightsReplacementRecord.class);
                startActivityForResult(intent, 2);
            }
        });
        // Next stays disabled until onResult(1) confirms an SMS was sent.
        mBtnNext.setEnabled(false);
        mTvTip.setText(Html.fromHtml(getResources().getString(R.string.ticket_replacement)));
        UserInfo userInfo = App.getInstance().getUserInfo();
        // Prefills the account field from the logged-in user; the field stays editable until an
        // SMS has been sent.
        mEtTel.setText(userInfo.getMobile());
        ClickUtils.setThrottleClickListener(mBtnGetVCode, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                String tel = mEtTel.getText().toString();
                // Either a number rejected by isValidPhone or empty text shows the warning. Only
                // otherwise is the loading dialog shown and a request made that carries just the
                // mobile key.
                if (!CommonUtils.isValidPhone(tel) || TextUtils.isEmpty(tel)) {
                    loadingDialog.showWarning("请输入电话号码");
                } else {
                    showLoadingDefault();
                    Map<String, String> params;
                    params = new HashMap<>();
                    params.put("mobile", tel);
                    presenter.requestVerifyCode(params);
                }
            }
        });
        ClickUtils.setThrottleClickListener(mBtnNext, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                String vCode = mEtVCode.getText().toString();
                String vTel = mEtTel.getText().toString();
                String vCode2 = mTvCode.getText().toString();

                // The checks run in this order, and the first failure warns and returns:
                // electronic code, phone empty, phone format, SMS code. For example, with both
                // codes blank only the electronic-code warning appears.
                if (TextUtils.isEmpty(vCode2)) {
                    loadingDialog.showWarning("电子码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(vTel)) {
                    loadingDialog.showWarning("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isValidPhone(vTel)) {
                    loadingDialog.showWarning("手机号码格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(vCode)) {
                    loadingDialog.showWarning("验证码不能为空！");
                    return;
                }

                requestParams = new HashMap<>();
                requestParams.put("validate", vCode);
                requestParams.put("mobile", vTel);
                requestParams.put("code", vCode2);
                presenter.loadReplacementList(requestParams);
            }
        });
    }


    @Override
    public void showError(String message) {
        hideLoading();
        sendErrorMessage(message);
    }


    @Override
    protected int getLayoutMode() {
        return 1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_rightsticket_replacement;
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
    // 1: verification SMS sent, 2: replacement finished
    @Override
    public void onResult(int errCode) {
        hideLoading();
        if (errCode == 1) {
            // Counts down 60000 ms in 1000 ms steps and drives mBtnGetVCode; a new instance is
            // made for each successful send.
            timer = new VCodeTimer(activity, 60000L, 1000L, mBtnGetVCode, 60);
            timer.start();
            // Locking the number ties the later Next submission to the number the SMS went to.
            mEtTel.setEnabled(false);
            mBtnNext.setEnabled(true);
            loadingDialog.showNotice("短信发送成功");
        }else if (errCode==2){
            // Returns RESULT_OK to the screen that started this one, then closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3, the ActRightsTicketReplaceNext screen started in onTicketsLoaded, passes
        // its success on upward.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    public void onTicketsLoaded(List<RightsTicketReplacement> data) {
        if (null == data) {
            data = new ArrayList<>();
        }

        Intent intent = new Intent();
        // The cast requires the presenter to deliver an ArrayList. A null list was swapped for an
        // empty one above, so the next screen always receives the List extra.
        intent.putParcelableArrayListExtra("List", (ArrayList<RightsTicketReplacement>) data);
        // Serializes the latest requestParams to JSON under the Data key;
        // ActSelectRightsTicketReplacementBankCard parses a Data extra back into a Map with Gson.
        intent.putExtra("Data", new Gson().toJson(requestParams));
        intent.setClass(activity, ActRightsTicketReplaceNext.class);
        startActivityForResult(intent, 3);
    }
    @Override
    public void onRecordsLoaded(List<RightsTicketReplacementRecord> data) {
    }
    @Override
    public void onDetailLoaded(RightsTicketReplacementDetail data) {
    }

}
