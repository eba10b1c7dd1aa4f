/*
 * Login screen. On start it reads the saved user from App and, when both mobile and password are
 * present, fills the form and logs in automatically. Otherwise the user types a phone number and
 * password, which are checked locally and then sent to the injected LoginPresenter with the
 * password hashed by SignatureUtil.md5. The presenter answers through onLoginSuccess, which opens
 * ActMain and closes this screen, or through showError, which clears the saved user data and the
 * password field. A RESULT_OK return from the register or forgotten-password screen repeats the
 * saved-user check.
 */
package com.hg365.ui.activity;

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
import com.hg365.model.bean.UserBean;
import com.hg365.contract.LoginContract;
import com.hg365.di.provider.LoginPresenter;
import com.hg365.util.ClickHelper;
import com.hg365.util.LogUtil;
import com.hg365.util.PhoneUtils;
import com.hg365.util.SignatureUtil;
import com.hg365.util.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 登录界面
 */
public class ActLogin extends BaseActivity<LoginPresenter> implements LoginContract.LoginContractView {
    @BindView(R.id.img_del_uname)
    ImageView imgDelUname;
    @BindView(R.id.img_del_pwd)
    ImageView imgDelPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.forget_pwd)
    Button forgetPwd;
    @BindView(R.id.tv_service_protocal)
    TextView mServiceProtocal;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;

    /**
     * Last account and password, read either from the input fields on a login tap or from the
     * saved UserBean in initBase; the saved password is kept as stored, not as typed text.
     */
    private String account;
    private String password;
    /**
     * Length of the saved password; initBase resets it to 0 before reading the UserBean and uses
     * it to size the placeholder text put in the password field.
     */
    private int pwdLength;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("用户登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected int getPageType() {
        return 2;
    }

    @Override
    protected void initViews() {
        // Fills the presenter field through the dependency component; the login handlers and
        // initBase both call presenter, so this injection has to happen before either of them
        // runs.
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // initBase runs before the text watchers are attached below, so its setText calls do not
        // reach them; that is why initBase sets both clear icons visible itself.
        initBase();
        ensureToolbarVisible();
    }

    /**
     * Wires every click handler and text watcher on the form; the two legal links each open
     * ActHtml with a bundled asset page and a title.
     */
    private void ensureToolbarVisible() {
        ClickHelper.setDebouncedClickListener(mServiceProtocal, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });
        ClickHelper.setDebouncedClickListener(mTvPrivacy, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/privacy.html");
                intent.putExtra("Title", "隐私政策");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }
        });
        // The login button's Action1 only forwards call to onLoginClick; the clear, register and
        // forgot-password buttons below follow the same forwarding pattern.
        RxView.a(mBtnLogin).a(1, TimeUnit.SECONDS)
                .a(new Action1<Void>() {
                    public void onLoginClick(Void aVoid) {
                        account = editAccount.getText().toString();
                        password = editPassword.getText().toString();
                        // Checks run in order and stop at the first failure: an empty account,
                        // then an account PhoneUtils rejects as a phone number, then an empty
                        // password, each with its own error toast.
                        if (TextUtils.isEmpty(account)) {
                            ToastUtil.showErrorToast(ActLogin.this, "用户名不能为空!");
                            return;
                        }
                        if (!PhoneUtils.isValidPhoneNumber(account)) {
                            ToastUtil.showErrorToast(ActLogin.this, "手机号码不正确!");
                            return;
                        }
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.showErrorToast(ActLogin.this, "密码不能为空!");
                            return;
                        }
                        // showLoading is overridden below to always show the login text, so the
                        // message passed here has no effect.
                        showLoading("正在登录");
                        showLoadingDialog();
                        // Only the MD5 of the typed password is sent as the password, together
                        // with the count of typed characters; a typed abc123 gives 6 as the third
                        // argument.
                        presenter.login(account, SignatureUtil.md5(password), password.length());
                    }

                    @Override
                    public void call(Void aVoid) {
                        onLoginClick(aVoid);
                    }
                });
        RxView.a(imgDelUname).a(1, TimeUnit.SECONDS)
                .a(new Action1<Void>() {
                    public void onClearAccountClick(Void aVoid) {
                        editAccount.setText("");
                    }

                    @Override
                    public void call(Void aVoid) {
                        onClearAccountClick(aVoid);
                    }
                });
        RxView.a(imgDelPwd).a(1, TimeUnit.SECONDS)
                .a(new Action1<Void>() {
                    public void onClearPasswordClick(Void aVoid) {
                        editPassword.setText("");
                    }

                    @Override
                    public void call(Void aVoid) {
                        onClearPasswordClick(aVoid);
                    }
                });
        RxView.a(register).a(1, TimeUnit.SECONDS)
                .a(new Action1<Void>() {
                    public void onRegisterClick(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(ActLogin.this, ActRegister.class);
                        // Request code 100 is matched in onActivityResult, where a RESULT_OK
                        // return reruns initBase.
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void call(Void aVoid) {
                        onRegisterClick(aVoid);
                    }
                });
        RxView.a(forgetPwd).a(1, TimeUnit.SECONDS)
                .a(new Action1<Void>() {
                    public void onForgetPwdClick(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(ActLogin.this, ActForgetPwd.class);
                        // Request code 101 is handled in onActivityResult the same way as
                        // registration.
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void call(Void aVoid) {
                        onForgetPwdClick(aVoid);
                    }
                });
        editAccount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout while it
                // is hidden.
                if (s.toString().equals("")) {
                    imgDelUname.setVisibility(View.INVISIBLE);
                } else {
                    imgDelUname.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Same rule for the password clear icon: hidden when the field is empty, shown
                // otherwise.
                if (s.toString().equals("")) {
                    imgDelPwd.setVisibility(View.INVISIBLE);
                } else {
                    imgDelPwd.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * Auto-login path. A saved UserBean whose mobile and password are both non-empty puts the
     * mobile in the account field and fills the password field with pwdLength random digits, so
     * the real password is never displayed; a saved length of 8 shows eight random digits. It then
     * logs in with the stored password passed unchanged, unlike the typed path, which hashes
     * first. A missing or incomplete UserBean only logs and leaves the form for manual entry.
     */
    private void initBase() {
        pwdLength = 0;
        UserBean userBean = App.getInstance().getUserBean();
        if (userBean != null) {
            LogUtil.logError("userBean:" + userBean.getMobile());
            account = userBean.getMobile();
            password = userBean.getPassword();
            pwdLength = userBean.getPwdLen();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                imgDelUname.setVisibility(View.VISIBLE);
                imgDelPwd.setVisibility(View.VISIBLE);
                editAccount.setText(account);
                editPassword.setText(PhoneUtils.randomDigits(pwdLength));
                presenter.login(account, password, pwdLength);
            } else {
                LogUtil.logInfo("userBean no 数据不完整！");
            }
        } else {
            LogUtil.logError("userBean nothing " + "ActLogin");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only registration (100) or password reset (101) returning RESULT_OK rereads the saved
        // user; a cancelled return or any other request code leaves the form as it is.
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {
            initBase();
        }
    }

    @Override
    public void onLoginSuccess() {
        // Opens the main screen and finishes this one, so this login activity is removed and Back
        // from ActMain does not come back to it.
        Intent intent = new Intent();
        intent.setClass(this, ActMain.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // Ignores msg and always passes the login text, so every loading prompt on this screen
        // reads the same.
        super.showLoading("正在登录");
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // After any reported error, App.clearUserData is called and the password field is emptied,
        // leaving the user to retype the password.
        App.getInstance().clearUserData();
        editPassword.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
