/*
 * Login screen that checks a typed phone number and password and passes them to the injected
 * LoginPresenter. When App holds a saved UserBean with both mobile and password, it fills the form
 * and logs in at once. Results come back through the UserContract.UserView callbacks: a non-null
 * UserInfo opens ActBsMain and closes this screen, while showError clears saved user data and
 * empties the password box. Returning with RESULT_OK from the register or forgot-password screens
 * runs the saved-credential path again.
 */
package com.hg365.ui.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.contract.UserContract;
import com.hg365.user.presenter.LoginPresenter;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.ui.custom.activity.ActForgetPwd;
import com.hg365.ui.custom.activity.ActHtml;
import com.hg365.ui.custom.activity.ActRegister;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.SignUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActBsLogin extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    @BindView(R.id.edit_account)
    EditText editAccount;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @BindView(R.id.img_del_uname)
    ImageView imgDelUname;

    @BindView(R.id.img_del_pwd)
    ImageView imgDelPwd;

    @BindView(R.id.login_logo)
    ImageView mBtnLogo;

    @BindView(R.id.register)
    Button register;

    @BindView(R.id.forget_pwd)
    Button forgetPwd;

    @BindView(R.id.tv_service_protocal)
    TextView mServiceProtocal;

    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;

    /**
     * Saved password length, read from UserBean.getPwdLen in autoLogin. It sizes the text shown in
     * the password box and is passed on to login.
     */
    private int pwdLength;
    /**
     * Shared by the login click handler and autoLogin. After a saved login, password holds the
     * stored value, not typed text.
     */
    private String account;
    private String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("用户登录");
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        // autoLogin runs before the text watchers are attached, so filling the boxes there does
        // not toggle the clear icons; that is why autoLogin sets their visibility itself.
        autoLogin();
        initListeners();
    }

    private void initListeners() {
        // Both links open ActHtml on a bundled asset page, passing the page path under "URL" and
        // the heading under "Title".
        ClickUtils.setThrottleClickListener(mServiceProtocal, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });

        ClickUtils.setThrottleClickListener(mTvPrivacy, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/privacy.html");
                intent.putExtra("Title", "隐私政策");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });

        /* 设置点击事件（注册、登录、忘记密码、清除文本框） */
        com.jakewharton.rxbinding.view.RxView.clicks(mBtnLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                // throttleFirst(1, SECONDS) lets through only the first tap in each one-second
                // window, so a double tap sends one login. Checks run in order: empty account,
                // then CommonUtils.isValidPhone, then empty password. The first failure shows its
                // toast and stops, so an empty account with an empty password reports only the
                // account.
                account = editAccount.getText().toString();
                password = editPassword.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    loadingDialog.showToast("用户名不能为空!");
                    return;
                }

                if (!CommonUtils.isValidPhone(account)) {
                    loadingDialog.showToast("手机号码不正确!");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    loadingDialog.showToast("密码不能为空!");
                    return;
                }
                showLoading("正在登录");
                showLoadingDefault();
                // The presenter gets the MD5 digest from SignUtils.md5 plus the length of the
                // typed text, not the typed password itself.
                presenter.login(account, SignUtils.md5(password), password.length());
            }
        });

        // 点击自动清空用户名
        com.jakewharton.rxbinding.view.RxView.clicks(imgDelUname).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                editAccount.setText("");
            }
        });

        // 点击自动清除密码
        com.jakewharton.rxbinding.view.RxView.clicks(imgDelPwd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                editPassword.setText("");
            }
        });

        // 点击跳转注册界面
        com.jakewharton.rxbinding.view.RxView.clicks(register).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                Intent intent = new Intent();
                intent.setClass(ActBsLogin.this, ActRegister.class);
                // Request code 100 here, and 101 for the forgot-password screen below, are matched
                // in onActivityResult to reload saved credentials.
                startActivityForResult(intent, 100);
            }
        });

        // 点击跳转忘记密码界面
        com.jakewharton.rxbinding.view.RxView.clicks(forgetPwd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                Intent intent = new Intent();
                intent.setClass(ActBsLogin.this, ActForgetPwd.class);
                startActivityForResult(intent, 101);
            }
        });

        // 用户名输入框
        editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text. INVISIBLE rather than GONE
                // keeps its layout space, so the row does not shift.
                if (s.toString().equals("")) {
                    imgDelUname.setVisibility(View.INVISIBLE);
                } else {
                    imgDelUname.setVisibility(View.VISIBLE);
                }

            }
        });


        // 密码框
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    imgDelPwd.setVisibility(View.INVISIBLE);
                } else {
                    imgDelPwd.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * 填充已保存的用户名和密码，并自动登录.
     */
    private void autoLogin() {
        // pwdLength is reset to 0 first, so a missing bean leaves no length from an earlier run.
        // Login starts only when both mobile and password are non-empty; otherwise an error is
        // logged and the form is left alone.
        UserBean userBean = App.getInstance().getUserBean();
        pwdLength = 0;
        if (userBean != null) {
            LogUtils.debug("userBean:" + userBean.getMobile());
            account = userBean.getMobile();
            password = userBean.getPassword();
            pwdLength = userBean.getPwdLen();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                imgDelUname.setVisibility(View.VISIBLE);
                imgDelPwd.setVisibility(View.VISIBLE);
                editAccount.setText(account);
                // The box gets CommonUtils.randomDigits(pwdLength) instead of the stored value.
                // The stored password goes to login unchanged, in the slot where a manual login
                // passes the MD5 digest.
                editPassword.setText(CommonUtils.randomDigits(pwdLength));
                presenter.login(account, password, pwdLength);
            } else {
                LogUtils.error("userBean no 数据不完整！");
            }
        } else {
            LogUtils.debug("userBean nothing ActLogin");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从注册或忘记密码界面返回
        if (requestCode == 100 || requestCode == 101) {
            // 重新填充HG缓存中保存的用户名和密码
            if (resultCode == RESULT_OK) {
                autoLogin();
            }
        }
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored, so every loading prompt on this screen reads "正在登录".
        super.showLoading("正在登录");
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        App.getInstance().clearUserData();  // 清除用户登录信息，下次登录采用人工填入的方式
        // Emptying the box also hides the password clear icon through its text watcher.
        editPassword.setText("");
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showLoggedOut() {

    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The loading prompt is hidden on every result. A null UserInfo keeps the user here; a
        // non-null one opens ActBsMain and finishes this activity, so Back does not return to
        // login.
        hideLoading();
        if (userInfo != null) {
            startActivity(new Intent(activity, ActBsMain.class));
            finish();
        }
    }

    @Override
    public void onLoginStatus(UserLoginStatus loginStatus) {

    }

    @Override
    public void onMyCarsLoaded(List<MyCar> carList) {

    }

    @Override
    public void onAppUpdate(AppUpdate appUpdate) {

    }

    @Override
    public boolean getToolbarEnabled() {
        return false;
    }
}
