/*
 * Two-stage password reset screen driven by ForgotPasswordPresenter. In stage one the code button
 * validates the phone field and calls checkUserExists, and Next validates phone and code and calls
 * verifyCode. Stage changes arrive through showStep: 1 unlocks Next and starts the resend
 * countdown, 2 swaps to the password layout, 3 closes with RESULT_OK, and 4 resends the code. In
 * stage two, OK checks the two password fields and submits them with the stored phone.
 */
package com.hg365.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.contract.ForgotPasswordContract;
import com.hg365.di.provider.ForgotPasswordPresenter;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ResendCodeTimer;
import com.hg365.util.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActForgetPwd extends BaseActivity<ForgotPasswordPresenter> implements ForgotPasswordContract.ForgotPasswordContractView {

    @BindView(R.id.btn_next)
    Button mBtnNext;

    @BindView(R.id.btn_get_vcode)
    Button mBtnVCode;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.lay_step1)
    LinearLayout mLayStep1;

    @BindView(R.id.lay_step2)
    LinearLayout mLayStep2;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @BindView(R.id.et_pwd2)
    EditText mEtPwd2;

    @BindView(R.id.et_vcode)
    EditText mEtVCode;


    /**
     * Refreshed from the phone field on every Next tap, every code-button tap and on showStep(2);
     * changePassword submits the value held at that point.
     */
    private String phone;

    /**
     * Only one countdown exists at a time: showStep(1) cancels the old one before replacing it,
     * and onDestroy cancels and clears it.
     */
    private ResendCodeTimer mResendTimer;

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableHomeAsUp();
		setToolbarTitle("\u5fd8\u8bb0\u5bc6\u7801");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_forgetpwd;
	}

	@Override
	protected int getLayoutMode() {
		return 2;
	}

	@Override
	protected void initViews() {
        buildComponent().attach(this);
	}

	@Override
	protected void initData() {
        ensureToolbarVisible();
	}

    private void ensureToolbarVisible() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // 300 ms apart sends one verifyCode request. The phone is checked by initBase before the
        // code, so an empty phone reports its own error first.
        RxView.clicks(mBtnNext).throttleFirst(1, TimeUnit.SECONDS /* 有效时间 */).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                phone = mEtPhone.getText().toString();
                String code = mEtVCode.getText().toString();

                if(!initBase()) {
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showErrorToast(activity, "\u8f93\u5165\u9a8c\u8bc1\u7801");
                    return;
                }

                // The same literal "2" is passed to verifyCode, checkUserExists and
                // sendVerificationCode.
                presenter.verifyCode(phone, code, "2");
            }
        });

        // Next starts disabled and only showStep(1) enables it, so no code can be submitted before
        // that callback arrives.
        mBtnNext.setEnabled(false);
        // Code-button taps go through ClickHelper's debounce rather than RxView; the number is
        // validated locally before any presenter call.
        ClickHelper.setDebouncedClickListener(mBtnVCode, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                if (!initBase()) {
                    return;
                }

                presenter.checkUserExists(phone, "2");
            }
        });

        RxView.clicks(mBtnOk).throttleFirst(1, TimeUnit.SECONDS /* 有效时间 */).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String pwd = mEtPwd.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                // Length must be 6 to 20 inclusive: 5 or 21 characters are rejected, 6 or 20 pass.
                // An empty field gets the same message.
                if (TextUtils.isEmpty(pwd) || (pwd.length() > 20) || (pwd.length() < 6)) {
                    ToastUtil.showErrorToast(activity, "\u5bc6\u7801\u957f\u5ea6\u9700\u89816\uff5e20\u4f4d");
                    return;
                }
                // Checked only after the length rule, so a short password reports the length error
                // even if the two fields also differ.
                if (!TextUtils.equals(pwd2, pwd)) {
                    ToastUtil.showErrorToast(activity, "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4\uff01");
                    return ;
                }

                // Uses the stored phone from the last validation or from showStep(2), not a fresh
                // read of the field.
                presenter.changePassword(phone, pwd);
            }
        });
	}

	/**
	 * Reads the phone field into phone and validates it: emptiness first, then the PhoneUtils
	 * format check. Each failure shows its own error toast and returns false.
	 */
	private boolean initBase() {
        phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showErrorToast(activity, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return false;
        }
        if (PhoneUtils.isValidPhoneNumber(phone) == false) {
            ToastUtil.showErrorToast(activity, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
            return false;
        }
        return true;
    }

	@Override
	protected void onDestroy() {
		// The timer was handed mBtnVCode, so it is stopped and dropped before the activity is
		// destroyed.
		if (mResendTimer != null) {
			mResendTimer.cancel();
			mResendTimer = null;
		}
		super.onDestroy();
	}

    @Override
    public void showError(String error) {
        // Loading is hidden in both the error and the toast path, so a finished request doesn't
        // leave the loading state up.
        hideLoading();
        showWarning(error);
    }

    @Override
    public void showToast(String toast) {
        super.showToast(toast);
        hideLoading();
    }

    @Override
    public void showStep(int step) {
        // Stage 1 builds the countdown with 60*1000 = 60000 ms in total and 1000 ms ticks, i.e. 60
        // one-second steps, matching the final 60.
        if (step == 1) {
            mBtnNext.setEnabled(true);
            if (mResendTimer != null) {
                mResendTimer.cancel();
            }
            mResendTimer = new ResendCodeTimer(activity, 60*1000, 1000, mBtnVCode, 60);
            mResendTimer.start();
        } else if (step == 2) {
            // Re-reads the phone so the number in the field at this moment is the one
            // changePassword uses after the layouts swap.
            phone = mEtPhone.getText().toString();
            mLayStep1.setVisibility(View.GONE);
            mLayStep2.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            // RESULT_OK is returned to the launching activity before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else if (step == 4) {
            /**
             * 重发
             */
            presenter.sendVerificationCode(phone, "2");
        }
    }
}
