/*
 * Registration screen that signs up a phone number in two round trips to the presenter. Getting a
 * code checks the phone and asks whether the user exists. onPhoneChecked then sends the code.
 * updateDialogMessage locks the phone field and starts a 60-second countdown. Submitting validates
 * the form and asks for the code to be verified. onCodeVerified then registers with the stored
 * phone and password, and onRegistered closes the screen with RESULT_OK. showError undoes the
 * loading state and the phone lock at any step.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.contract.RegisterContract;
import com.hg365.user.presenter.RegisterPresenter;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.VCodeTimer;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 注册用户
 */
public class ActRegister extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.layout_bg) LinearLayout layoutBg;
    @BindView(R.id.et_phone) TextView mEtPhone;
    @BindView(R.id.et_vcode) TextView mEtVcode;
    @BindView(R.id.et_password) TextView mEtPwd;
    @BindView(R.id.et_confirm_password) TextView mEtConfirmPwd;
    @BindView(R.id.btn_register) Button mBtnRegister;
    @BindView(R.id.ck_agree_service) CheckBox ckAgreeService;
    @BindView(R.id.service_protocol) TextView sericeProtocol;
    @BindView(R.id.btn_get_vcode) Button btnGetVCode;
    @BindView(R.id.btn_login) Button mBtnLogin;

    /**
     * Overwritten by every validatePhone call, even when the check fails. It is read later by
     * onPhoneChecked and onCodeVerified.
     */
    private String phone;
    /**
     * Set only in submitRegister, after the length and confirmation checks pass, and read only in
     * onCodeVerified.
     */
    private String password;
    /**
     * Created in updateDialogMessage and cancelled in onDestroy.
     */
    private VCodeTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        setToolbarTitle("注册账号");
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initListeners();
    }

    private void initListeners() {
        // Background taps are throttled to one per second and only dismiss the soft keyboard.
        RxView.clicks(layoutBg).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();
            }
        });

        // The protocol link text comes from an HTML string resource, so its markup is rendered
        // rather than shown raw.
        sericeProtocol.setText(Html.fromHtml(getString(R.string.service_protocol)));
        // Finishes without calling setResult, so the caller receives the default cancelled result.
        RxView.clicks(mBtnLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnRegister, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                submitRegister();
            }
        });

        RxView.clicks(btnGetVCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The phone is checked first. The presenter is then asked whether the user exists,
                // with type "1". The code itself is sent later, through onPhoneChecked.
                if (!validatePhone()) return;
                presenter.checkUserExists(phone, "1");
            }
        });

        // 打开用户服务协议
        RxView.clicks(sericeProtocol).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });

        // RxBinding emits the checkbox's current state on subscribe, so the register button starts
        // out enabled or disabled to match it. It then follows every toggle.
        RxCompoundButton.checkedChanges(ckAgreeService).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    mBtnRegister.setEnabled(true);
                } else {
                    mBtnRegister.setEnabled(false);
                }
            }
        });
    }

    /**
     * Reads the phone field into the phone field variable. It warns and returns false when the
     * text is empty or fails CommonUtils.isValidPhone, and returns true otherwise.
     */
    private boolean validatePhone() {
        phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            loadingDialog.showWarning("手机号码不能为空！");
            return false ;
        } else if (!CommonUtils.isValidPhone(phone)) {
            loadingDialog.showWarning("手机号码格式不正确！");
            return false ;
        }
        return true ;
    }

    /**
     * Checks run in this order: phone, code, password length 6 to 20, confirmation match,
     * agreement. Only after all of them pass is the code verified. The password is kept for
     * onCodeVerified.
     */
    private void submitRegister() {
        if (!validatePhone()) return ;
        String vcode = mEtVcode.getText().toString();
        // Only emptiness is checked here; the presenter judges whether the code is correct.
        if (TextUtils.isEmpty(vcode)) {
            showError("请输入验证码！");
            return;
        }
        String pwd = mEtPwd.getText().toString();
        // Length is counted in chars, so "12345" (5) is rejected while a 6- or 20-char password
        // passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 20) {
            showError("密码长度需要6～20位");
            return;
        }
        String confirmPwd = mEtConfirmPwd.getText().toString();
        // The comparison is exact, so a trailing space in either field makes them differ.
        if(!confirmPwd.equals(pwd)) {
            showError("两次密码不一致！");
            return;
        }
        phone = phone;
        password = pwd;

        if(!ckAgreeService.isChecked()) {
            showError("注册用户须要同意《用户服务协议》！");
            return;
        }

        // The loading dialog stays up through verification and registration, until showError or
        // onRegistered ends it.
        showLoadingDefault();
        presenter.checkVerifyCode(phone, vcode, "1");
    }

    /**
     * Whatever content is passed, the dialog always shows the same submitting text.
     */
    @Override
    public void showLoading(String content) {
        super.showLoading("提交中...");
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops the countdown from ticking on btnGetVCode after the activity is
        // torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void updateDialogMessage(String message) {
        super.updateDialogMessage(message);
        mEtPhone.setEnabled(false);
        // 60 * 1000 ms total with 1000 ms ticks gives a 60-step countdown on the get-code button.
        timer = new VCodeTimer(activity, 60 * 1000, 1000, btnGetVCode, 60);
        timer.start();
    }

    @Override
    public void onRegistered() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Re-enabling the phone field releases the lock set by updateDialogMessage or onCodeVerified,
     * so the user can correct the number after any failure.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        mEtPhone.setEnabled(true);
        sendErrorMessage(message);
    }

    /**
     * Relies on phone and password still holding the values stored by submitRegister. The phone
     * field is locked so that the number cannot change while registration runs.
     */
    @Override
    public void onCodeVerified() {
        mEtPhone.setEnabled(false);
        presenter.register(phone, password);
    }

    @Override
    public void onPhoneChecked() {
        // The field is read again because the user may have edited it between the tap and this
        // callback, and it is not locked yet.
        if (!validatePhone()) return ;
        presenter.sendVerifyCode(phone, "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
