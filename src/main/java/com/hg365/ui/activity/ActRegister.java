/*
 * Drives phone-number registration through the presenter in rounds. The get-code button validates
 * the number and asks the presenter whether the user exists. onUserAvailable then requests an SMS
 * code, and showToast locks the phone field and starts the resend timer. The register button
 * validates the form and asks for the code to be verified; onCheckCodeSuccess then registers with
 * the stored phone and password, and onRegisterSuccess returns RESULT_OK. The phone and password
 * members carry values between these callbacks, and showError undoes the phone lock after any
 * failure.
 */
package com.hg365.ui.activity;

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
import com.hg365.contract.RegisterContract;
import com.hg365.di.provider.RegisterPresenter;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ResendCodeTimer;
import com.hg365.util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class ActRegister extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterContractView {

    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @BindView(R.id.btn_register)
    Button mBtnRegister;

    @BindView(R.id.et_confirm_password)
    TextView mEtConfirmPwd;

    @BindView(R.id.et_phone)
    TextView mEtPhone;

    @BindView(R.id.et_password)
    TextView mEtPwd;

    @BindView(R.id.et_vcode)
    TextView mEtVcode;

    @BindView(R.id.btn_get_vcode)
    Button btnGetVCode;

    @BindView(R.id.service_protocol)
    TextView sericeProtocol;

    @BindView(R.id.ck_agree_service)
    CheckBox ckAgreeService;

    /**
     * Set by initBase from the phone field each time validation runs, and read by checkUserExists,
     * sendVerificationCode and register.
     */
    private String phone;
    /**
     * Stored only after submitRegister passes its password checks; register in onCheckCodeSuccess
     * reads it, so it stays null until a submission gets that far.
     */
    private String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setToolbarTitle("注册账号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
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
        ensureToolbarVisible();
    }

    /**
     * Despite its name, it only wires the screen's callbacks and the protocol text. The
     * background's callback hides the keyboard and the login button's callback closes this screen.
     * Register runs submitRegister through a debounced listener, get-code starts the user check,
     * the protocol text opens a bundled page, and the agreement box gates the register button.
     */
    private void ensureToolbarVisible() {
        com.jakewharton.rxbinding.view.b.a(layoutBg).a(1, TimeUnit.SECONDS).a(new rx.b.b<Void>() {

            @Override
            public void call(Void v) {
                hideKeyboard();
            }
        });
        // Html.fromHtml renders the markup held in the service_protocol string resource, so the
        // text shows styled rather than as raw tags.
        sericeProtocol.setText(Html.fromHtml(getString(R.string.service_protocol)));
        com.jakewharton.rxbinding.view.b.a(mBtnLogin).a(1, TimeUnit.SECONDS).a(new rx.b.b<Void>() {

            @Override
            public void call(Void v) {
                // No result is set here, so the starting activity sees RESULT_CANCELED unless
                // onRegisterSuccess ran first.
                finish();
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnRegister, new ClickHelper.OnDebouncedClickListener() {

            @Override
            public void onClick() {
                submitRegister();
            }
        });

        com.jakewharton.rxbinding.view.b.a(btnGetVCode).a(1, TimeUnit.SECONDS).a(new rx.b.b<Void>() {

            @Override
            public void call(Void v) {
                // initBase has already shown a toast when it fails, so the callback just stops.
                if (!initBase()) {
                    return;
                }

                // The code request itself happens later in onUserAvailable, not here.
                presenter.checkUserExists(phone, "1");
            }
        });

        com.jakewharton.rxbinding.view.b.a(sericeProtocol).a(1, TimeUnit.SECONDS).a(new rx.b.b<Void>() {

            @Override
            public void call(Void v) {
                Intent intent = new Intent();
                // The page is a bundled asset that ActHtml receives through the URL and Title
                // extras.
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });

        com.jakewharton.rxbinding.b.b.a(ckAgreeService).a(new rx.b.b<Boolean>() {

            @Override
            public void call(Boolean isChecked) {
                // Register is enabled exactly when the agreement box reports checked;
                // submitRegister still checks the box itself before submitting.
                if (isChecked) {
                    mBtnRegister.setEnabled(true);
                } else {
                    mBtnRegister.setEnabled(false);
                }
            }
        });
    }

    /**
     * Reads the phone field into the phone member and returns false after a toast when the field
     * is empty or fails PhoneUtils.isValidPhoneNumber. An empty field stops at the first check and
     * never reaches the format check. Callers must stop on false.
     */
    private boolean initBase() {
        phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showInfoToast(activity, "手机号码不能为空！");
            return false;
        }
        if (!PhoneUtils.isValidPhoneNumber(phone)) {
            ToastUtil.showInfoToast(activity, "手机号码格式不正确！");
            return false;
        }
        return true;
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // Checks run in a fixed order and stop at the first failure: phone, non-empty code,
        // password length 6 to 20 inclusive, matching confirmation, then agreement. A 5-character
        // password, or a confirmation that differs by one character, never reaches the presenter.
        // Failures go through showError, which also clears loading and unlocks the phone field.
        if (!initBase()) {
            return;
        }

        String vcode = mEtVcode.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            showError("请输入验证码！");
            return;
        }
        String pwd = mEtPwd.getText().toString();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 20) {
            showError("请输入验证码！");
            return;
        }
        String confirmPwd = mEtConfirmPwd.getText().toString();
        if (!confirmPwd.equals(pwd)) {
            showError("两次密码不一致！");
            return;
        }
        this.phone = phone;
        // Kept for onCheckCodeSuccess, which registers only after the code is verified.
        this.password = pwd;

        if (!ckAgreeService.isChecked()) {
            showError("注册用户须要同意《用户服务协议》！");
            return;
        }

        showLoadingDialog();
        // Verification comes before registering; registration itself is issued from
        // onCheckCodeSuccess with the stored phone and password.
        presenter.verifyCode(phone, vcode, "1");
    }

    /**
     * Ignores the message it is given and always shows the fixed submitting text.
     */
    @Override
    public void showLoading(String msg) {
        super.showLoading("提交中...");
    }

    /**
     * Besides showing the message, this locks the phone field and starts a ResendCodeTimer on the
     * get-code button, so it acts as the code-sent step; showError unlocks the field again.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        mEtPhone.setEnabled(false);
        new ResendCodeTimer(activity, 60000, 1000, btnGetVCode, 60).start();
    }

    /**
     * Clears loading and re-enables the phone field before warning, so any failure lets the user
     * edit the number again.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        mEtPhone.setEnabled(true);
        showWarning(msg);
    }

    /**
     * Re-reads and revalidates the phone field, since it may have changed while the existence
     * check was pending, then requests the verification code for that number.
     */
    @Override
    public void onUserAvailable() {
        if (!initBase()) {
            return;
        }
        presenter.sendVerificationCode(phone, "1");
    }

    /**
     * Locks the phone field and registers with the phone and password members last stored by
     * initBase and submitRegister.
     */
    @Override
    public void onCheckCodeSuccess() {
        mEtPhone.setEnabled(false);
        presenter.register(phone, password);
    }

    /**
     * RESULT_OK tells the starting activity that registration finished before this screen closes.
     */
    @Override
    public void onRegisterSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
