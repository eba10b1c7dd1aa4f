/*
 * Exchanges a rights-ticket code in two presenter steps. The get-code button sends the mobile
 * number to requestVCode, and the OK button submits the SMS code, mobile, ticket code and userId
 * to submitRightsExchange. The presenter reports both through showCount, where 1 means the SMS was
 * sent and 2 means the exchange succeeded. The OK button stays disabled until 1 arrives.
 */
package com.hg365.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.contract.CountContract;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.ExchangePresenter;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ResendCodeTimer;
import com.hg365.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ActRightsTicketExchange extends BaseActivity<ExchangePresenter> implements CountContract.CountContractView {
    /**
     * Captured in initData from the user info and sent with each exchange request.
     */
    private String userId;
    /**
     * Rebuilt on every OK click; the get-code click uses its own local map instead.
     */
    private Map<String, String> params;

    @BindView(R.id.tv_tel)
    EditText mEtTel;

    @BindView(R.id.tv_vcode)
    EditText mEtVcode;

    @BindView(R.id.tv_code)
    EditText mTvCode;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.btn_get_vcode)
    Button mBtnGetVCode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rightstickets_exchange;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("兑换权益券");
        enableHomeAsUp();
        UserInfo userInfo = App.initThirdParty().getUserInfo();
        userId = userInfo.getUserId();
        // OK stays disabled until showCount receives 1, so an exchange cannot be submitted before
        // a code was requested.
        mBtnOk.setEnabled(false);
        // The mobile field starts with the user's stored number but stays editable until a code is
        // sent.
        mEtTel.setText(userInfo.getMobile());
        ClickHelper.setDebouncedClickListener(mBtnGetVCode, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                String mobile = mEtTel.getText().toString();
                // Numbers that fail PhoneUtils.isValidPhoneNumber are rejected along with empty
                // ones, with the same toast.
                if (!PhoneUtils.isValidPhoneNumber(mobile) || TextUtils.isEmpty(mobile)) {
                    ToastUtil.showInfoToast(activity, "电话号码不能为空");
                    return;
                }
                showLoadingDialog();
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                presenter.requestVCode(params);
            }
        });
        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                hideKeyboard();
                String vcode = mEtVcode.getText().toString();
                String tel = mEtTel.getText().toString();
                String code = mTvCode.getText().toString();
                // All three fields must be non-empty; no format check is repeated here, so the
                // mobile sent is whatever the field holds after showCount locked it.
                if(TextUtils.isEmpty(vcode) || TextUtils.isEmpty(tel) ||TextUtils.isEmpty(code)){
                    ToastUtil.showInfoToast(activity,"请填写完整信息");
                    return;
                }
                showLoadingDialog();
                params = new HashMap<>();
                params.put("validate",vcode);
                params.put("mobile",tel);
                params.put("code",code);
                params.put("userId",userId);
                presenter.submitRightsExchange(params);
            }
        });
    }

    /**
     * Warns, then hides loading; the OK button and mobile field keep their states, so a failed
     * submit can be retried.
     */
    @Override
    public void showError(String msg) {
        showWarning(msg);
        hideLoading();
    }

    /**
     * A value of 1 ends the code request. It locks the mobile field so the submitted number
     * matches the one that got the code, enables OK and starts the resend timer. A value of 2
     * confirms the exchange in a dialog, and any other value only hides loading.
     */
    @Override
    public void showCount(int num) {
        hideLoading();
        if (num == 1) {
            mEtTel.setEnabled(false);
            mBtnOk.setEnabled(true);
            ToastUtil.showInfoToast(this,"短信发送成功！");
            new ResendCodeTimer(activity, 60000, 1000, mBtnGetVCode, 60).start();
        }else if(num == 2){
            showConfirmDialog("兑换成功");
        }
    }
}
