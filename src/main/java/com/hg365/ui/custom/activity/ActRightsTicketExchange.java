/*
 * Screen for exchanging a rights-ticket code. The phone field is prefilled from the logged-in
 * user. Requesting a code validates the phone and calls the presenter. onCodeResult with result 1
 * locks the phone, enables the OK button and starts a 60-second countdown. OK then sends the code,
 * phone, ticket code and user id to submitRightsExchange. Result 2 shows the success message.
 */
package com.hg365.ui.custom.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.RightsExchangePresenter;
import com.hg365.presenter.contract.RightsExchangeContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.VCodeTimer;

import java.util.HashMap;
import java.util.Map;

//兑换权益卷
public class ActRightsTicketExchange extends BaseActivity<RightsExchangePresenter> implements RightsExchangeContract.RightsExchangeView {

    @BindView(R.id.tv_code) EditText mTvCode;
    @BindView(R.id.tv_tel) EditText mEtTel;
    @BindView(R.id.btn_get_vcode) Button mBtnGetVCode;
    @BindView(R.id.tv_vcode) EditText mEtVcode;
    @BindView(R.id.btn_ok) Button mBtnOk;

    /**
     * Read once from the user info in initData and added to every exchange request.
     */
    private String userId;
    /**
     * Rebuilt from the fields on each OK tap.
     */
    private Map<String, String> exchangeParams;
    private VCodeTimer timer;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("兑换权益券");
        initBackButton();

        UserInfo userInfo = App.getInstance().getUserInfo();
        userId = userInfo.getUserId();

        // OK stays disabled until onCodeResult reports that a code was sent.
        mBtnOk.setEnabled(false);

        mEtTel.setText(userInfo.getMobile());

        ClickUtils.setThrottleClickListener(mBtnGetVCode, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                String tel = mEtTel.getText().toString();
                // Any number that is empty or fails isValidPhone gets the same warning, and no
                // request is made.
                if (!CommonUtils.isValidPhone(tel) || TextUtils.isEmpty(tel)) {
                    loadingDialog.showWarning("电话号码不能为空");
                    return;
                }
                // Hidden again by onCodeResult or showError.
                showLoadingDefault();
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", tel);
                presenter.requestVerifyCode(params);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                String vcode = mEtVcode.getText().toString();
                String tel = mEtTel.getText().toString();
                String code = mTvCode.getText().toString();

                // Only emptiness is checked; the presenter and server decide whether the values
                // are valid.
                if (TextUtils.isEmpty(vcode) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) {
                    loadingDialog.showWarning("请填写完整信息");
                    return;
                }
                showLoadingDefault();
                exchangeParams = new HashMap<>();
                exchangeParams.put("validate", vcode);
                exchangeParams.put("mobile", tel);
                exchangeParams.put("code", code);
                exchangeParams.put("userId", userId);
                presenter.submitRightsExchange(exchangeParams);
            }
        });
    }

    /**
     * Result 1 means the SMS code was sent and 2 means the exchange succeeded. Any other value
     * only hides the loading dialog.
     */
    @Override
    public void onCodeResult(int result) {
        hideLoading();
        if (result == 1) {
            mEtTel.setEnabled(false);
            mBtnOk.setEnabled(true);
            loadingDialog.showNotice("短信发送成功！");
            timer = new VCodeTimer(activity, 60 * 1000, 1000, mBtnGetVCode, 60);
            timer.start();
        } else if (result == 2) {
            showMessage("兑换成功");
        }
    }

    /**
     * Unlike the code-sent path, this leaves the phone field and OK button as they are.
     */
    @Override
    public void showError(String message) {
        sendErrorMessage(message);
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from updating mBtnGetVCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rightstickets_exchange;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
