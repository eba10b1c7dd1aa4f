/*
 * Runs a two-step password reset: step one takes a phone number and verification code, step two
 * takes the new password twice. Button handlers check input locally and pass the work to the
 * presenter. The presenter's replies come back through onStepChanged, which starts the resend
 * countdown, swaps the step layouts, finishes with RESULT_OK, or asks for a code to be sent. The
 * phone field is shared state: validatePhone overwrites it from the input, and verifyingPhone
 * keeps the number submitted with a code, so step two targets that number.
 */
package com.hg365.ui.custom.activity;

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
import com.hg365.presenter.contract.ForgetPwdContract;
import com.hg365.user.presenter.ForgetPwdPresenter;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.VCodeTimer;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActForgetPwd extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

  @BindView(R.id.btn_next)
  Button mBtnNext;
  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.btn_get_vcode)
  Button mBtnVCode;
  @BindView(R.id.et_vcode)
  EditText mEtVCode;
  @BindView(R.id.lay_step1)
  LinearLayout mLayStep1;
  @BindView(R.id.et_pwd)
  EditText mEtPwd;
  @BindView(R.id.et_pwd2)
  EditText mEtPwd2;
  @BindView(R.id.btn_ok)
  Button mBtnOk;
  @BindView(R.id.lay_step2)
  LinearLayout mLayStep2;
  private String phone;
  /**
   * Set only when Next submits a code for checking, and copied back into phone when step 2 begins.
   */
  private String verifyingPhone;
  /**
   * Created on each step 1 report and cancelled in onDestroy.
   */
  private VCodeTimer timer;

  @Override
  protected int getLayoutId() {
    return R.layout.act_forgetpwd;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBackButton();
    setToolbarTitle("忘记密码");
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
    // Next stays disabled until onStepChanged(1) enables it, so a code can only be checked once
    // the code step has been reached.
    mBtnNext.setEnabled(false);
    // throttleFirst drops taps within one second of an accepted tap, so a double tap sends a
    // single check.
    RxView.clicks(mBtnNext)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe(new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
          phone = mEtPhone.getText().toString();
          String vCode = mEtVCode.getText().toString();
          // validatePhone() re-reads phone and shows its own message when it fails.
          if (!validatePhone()) {
            return;
          }
          if (TextUtils.isEmpty(vCode)) {
            loadingDialog.showToast("输入验证码");
            return;
          }
          verifyingPhone = phone;
          presenter.checkVerifyCode(phone, vCode, "2");
        }
      });
    ClickUtils.setThrottleClickListener(mBtnVCode, new ClickUtils.OnThrottleClickListener() {
      @Override
      public void onThrottledClick() {
        if (!validatePhone()) {
          return;
        }
        // Only the user check is requested here; sending the code happens in onStepChanged(4).
        presenter.checkUserExists(phone, "2");
      }
    });
    RxView.clicks(mBtnOk)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe(new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
          String pwd1 = mEtPwd.getText().toString();
          String pwd2 = mEtPwd2.getText().toString();
          // Accepts lengths 6 to 20 inclusive: a 5-character password is rejected and a
          // 20-character one passes. The empty case would also fail the length test.
          if (TextUtils.isEmpty(pwd1) || pwd1.length() > 20 || pwd1.length() < 6) {
            loadingDialog.showToast("密码长度需要6～20位");
            return;
          }
          // The new password goes to the number held in phone, which step 2 restored from
          // verifyingPhone.
          if (TextUtils.equals(pwd2, pwd1)) {
            presenter.changePassword(phone, pwd1);
          } else {
            loadingDialog.showToast("两次密码输入不一致！");
          }
        }
      });
  }


  /**
   * Writes the field text into phone even when it returns false, so phone always reflects the last
   * validation attempt.
   */
  private boolean validatePhone() {
    phone = mEtPhone.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      loadingDialog.showToast("手机号码不能为空！");
      return false;
    }
    if (!CommonUtils.isValidPhone(phone)) {
      loadingDialog.showToast("手机号码格式不正确！");
      return false;
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops the countdown from touching mBtnVCode after the activity is gone.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
  }

  @Override
  public void showError(String msg) {
    // The loading indicator is hidden before the error is reported, so the two are not shown
    // together.
    hideLoading();
    sendErrorMessage(msg);
  }

  @Override
  public void updateDialogMessage(String message) {
    super.updateDialogMessage(message);
    hideLoading();
  }

  @Override
  public void onStepChanged(int nextStep) {
    if (nextStep == 1) {
      //发送验证码
      mBtnNext.setEnabled(true);
      timer = new VCodeTimer(activity, 60 * 1000, 1000, mBtnVCode, 60);
      timer.start();
    } else if (nextStep == 2) {
      // Restore so the password change targets the number whose code was verified.
      phone = verifyingPhone;
      mLayStep1.setVisibility(View.GONE);
      mLayStep2.setVisibility(View.VISIBLE);
    } else if (nextStep == 3) {
      setResult(RESULT_OK);
      finish();
    } else if (nextStep == 4) {
      presenter.sendVerifyCode(phone, "2");
    }
  }

  @Override
  protected int getLayoutMode() {
    return 2;
  }
}
