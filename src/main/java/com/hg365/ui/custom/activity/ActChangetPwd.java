/*
 * Password change screen for the signed-in user. On a throttled submit it checks that the new
 * password is 6 to 20 characters long and matches the confirmation, then calls the presenter's
 * changePassword with the user's stored mobile number. The presenter's result arrives in
 * onStepChanged, which closes the screen with RESULT_OK; errors pass to the base class's
 * showError.
 */
package com.hg365.ui.custom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.contract.ForgetPwdContract;
import com.hg365.user.presenter.ForgetPwdPresenter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActChangetPwd extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.ForgetPwdView {

    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd2)
    EditText mEtPwd2;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        setToolbarTitle("修改密码");
    }

    @Override
    protected int getLayoutMode() { return 2; }
    @Override
    protected int getLayoutId() { return R.layout.act_changepwd; }
    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initSubmitButton();
    }

    private void initSubmitButton() {
        // throttleFirst passes one click per second, so a double tap sends one request.
        RxView.clicks(mBtnOk).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideKeyboard();

                        // The phone comes from the app's user bean rather than an input, so only
                        // the password is typed here.
                        final String phone = App.getInstance().getUserBean().getMobile();
                        final String pwd = mEtPwd.getText().toString();
                        String pwd2 = mEtPwd2.getText().toString();
                        // The length range is inclusive: 6 and 20 characters pass, while 5 or 21
                        // fail, and an empty field fails first.
                        if (TextUtils.isEmpty(pwd) || pwd.length() > 20 || pwd.length() < 6) {
                            loadingDialog.showToast("密码长度需要6～20位");
                            return;
                        }
                        // This runs after the length check, so the mismatch toast only shows once
                        // the first field has a valid length.
                        if (!TextUtils.equals(pwd2, pwd)) {
                            loadingDialog.showToast("两次密码输入不一致！");
                            return;
                        }
                        presenter.changePassword(phone, pwd);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    /**
     * The count value is ignored. Any result reports RESULT_OK to the caller and closes the
     * screen.
     */
    @Override
    public void onStepChanged(int count) {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }
}
