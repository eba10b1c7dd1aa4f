/*
 * Lets a logged-in user set a new password. The OK handler reads both password fields, checks the
 * length and that the two match, then passes the account's stored mobile and the new password to
 * the presenter's changePassword. When the presenter calls showStep, the screen returns RESULT_OK
 * to its caller and closes.
 */
package com.hg365.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.contract.ForgotPasswordContract;
import com.hg365.di.provider.ForgotPasswordPresenter;
import com.hg365.util.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActChangetPwd extends BaseActivity<ForgotPasswordPresenter> implements ForgotPasswordContract.ForgotPasswordContractView {
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd2)
    EditText mEtPwd2;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar's back arrow and title are set in onCreate, while the button handler is
        // attached in initView.
        enableHomeAsUp();
        setToolbarTitle("修改密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_changepwd;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }


    @Override
    protected void initInjector() {
        buildComponent().inject(this);
    }

    @Override
    protected void initView() {
        setupSubmitButton();
    }


    private void setupSubmitButton() {
        RxView.a(mBtnOk).a(1L, TimeUnit.SECONDS).a(new Action1<Void>() {
            @Override
            public void call(Void v) {
                hideKeyboard();

                // The phone number comes from the stored user bean, not from any input field, so
                // the request always targets the current account.
                String phone = App.getInstance().getUserBean().getMobile();
                String pwd = mEtPwd.getText().toString();
              
                String pwd2 = mEtPwd2.getText().toString();

                // Length check: for example, "abc12" (5 characters) is rejected with a toast,
                // while "abc123" (6 characters) moves on to the match check.
                if(!TextUtils.isEmpty(pwd)&&pwd.length()>20||pwd.length()<6){
                    ToastUtil.showErrorToast(activity,"密码长度需要6～20位");
                    return;
                }
                // Both fields must hold the same text before the request is sent.
                if (!TextUtils.equals(pwd2,pwd)){
                    ToastUtil.showErrorToast(activity,"两次密码输入不一致！");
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
    public void showError(String msg) {
        super.showError(msg);
    }

    /**
     * Any step reported by the presenter is treated as completion: the step number is ignored, and
     * the activity finishes with RESULT_OK.
     */
    @Override
    public void showStep(int step) {
        hideLoading();
        this.setResult(RESULT_OK);
        finish();
    }
}
