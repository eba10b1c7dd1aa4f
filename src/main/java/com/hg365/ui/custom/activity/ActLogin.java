/*
 * Login screen. On start it asks for location, storage and phone-call permissions, locates the
 * user, and then tries an automatic login from the saved UserBean, whether locating succeeds or
 * fails. A manual login checks that the account is a phone number, then sends the MD5 of the
 * password and its raw length to LoginPresenter. When the presenter reports user info, the
 * activity queries the user's cars, stores them in CarServiceHelper.carList, opens ActMain and
 * finishes itself. The register and forgot-password screens are started for a result, and a
 * RESULT_OK return from either triggers the same automatic login.
 */
package com.hg365.ui.custom.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResListener;
import com.hg365.presenter.contract.UserContract;
import com.hg365.user.presenter.LoginPresenter;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.SignUtils;
import com.hg365.util.map.CityUtils;
import com.hg365.util.map.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class ActLogin extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    @BindView(R.id.login_logo)
    ImageView mBtnLogo;
    @BindView(R.id.img_del_uname)
    ImageView imgDelUname;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.img_del_pwd)
    ImageView imgDelPwd;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.forget_pwd)
    Button forgetPwd;
    @BindView(R.id.tv_service_protocal)
    TextView mServiceProtocal;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;

    /**
     * account and password hold the values last read for a login, either from the edit fields or
     * from the saved UserBean; pwdLength holds the saved password length that autoLogin uses.
     */
    private String account;
    private String password;
    private int pwdLength;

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
        // The permission check runs first because it can start locating, and locating ends in
        // autoLogin; the listeners are attached afterwards.
        checkLocationPermission(this);
        initListeners();
    }

    @Override
    public boolean getToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    private void initListeners() {
        // Each protocol link opens a bundled asset page in ActHtml, passing the page through the
        // "URL" extra and the heading through the "Title" extra.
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
        // throttleFirst passes only the first tap in each one-second window, so taps at 0 ms and
        // 400 ms send a single login request.
        com.jakewharton.rxbinding.view.RxView.clicks(mBtnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        account = editAccount.getText().toString();
                        password = editPassword.getText().toString();

                        // The checks run in order (empty account, invalid phone, empty password),
                        // and only the first failing check shows its toast; no request is sent
                        // until all of them pass.
                        if (TextUtils.isEmpty(account)) {
                            loadingDialog.showToast("用户名不能为空!");
                        } else if (!CommonUtils.isValidPhone(account)) {
                            loadingDialog.showToast("手机号码不正确!");
                        } else if (TextUtils.isEmpty(password)) {
                            loadingDialog.showToast("密码不能为空!");
                        } else {
                            showLoading("正在登录");
                            // The password is hashed with SignUtils.md5 before sending, while the
                            // length passed is that of the plain text, so "abc123" sends its MD5
                            // together with 6.
                            presenter.login(account, SignUtils.md5(password), password.length());
                        }
                    }
                });

        // Each clear icon empties its field; the text watchers below then hide the icon again.
        com.jakewharton.rxbinding.view.RxView.clicks(imgDelUname)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        editAccount.setText("");
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(imgDelPwd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        editPassword.setText("");
                    }
                });

        // Request codes 100 and 101 are the ones onActivityResult matches to retry an automatic
        // login.
        com.jakewharton.rxbinding.view.RxView.clicks(register)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(ActLogin.this, ActRegister.class);
                        startActivityForResult(intent, 100);
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(forgetPwd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(ActLogin.this, ActForgetPwd.class);
                        startActivityForResult(intent, 101);
                    }
                });

        // The clear icon is visible only while the field has text. Clearing the field, whether by
        // hand or from the icon, sets it to INVISIBLE, so it keeps its layout space.
        editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    imgDelUname.setVisibility(View.INVISIBLE);
                } else {
                    imgDelUname.setVisibility(View.VISIBLE);
                }
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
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
     * Logs in with the UserBean held by App. pwdLength is reset to 0 first, so it stays 0 when no
     * bean exists.
     */
    private void autoLogin() {
        UserBean userBean;

        pwdLength = 0;
        userBean = App.getInstance().getUserBean();
        if (userBean != null) {
            LogUtils.debug("userBean loaded");
            account = userBean.getMobile();
            password = userBean.getPassword();
            pwdLength = userBean.getPwdLen();

            // If either the mobile number or the stored password is empty, nothing is sent and
            // only an error is logged.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                LogUtils.error("userBean no 数据不完整！");
            } else {
                imgDelUname.setVisibility(View.VISIBLE);
                imgDelPwd.setVisibility(View.VISIBLE);
                editAccount.setText(account);
                // The password field gets CommonUtils.randomDigits(pwdLength) instead of the
                // stored value, so it holds a placeholder of the saved length, for example 8
                // characters for an 8-character password.
                editPassword.setText(CommonUtils.randomDigits(pwdLength));
                showLoading("正在登录");
                // The stored password is passed on as it is; md5 is applied only on the
                // manual-login path.
                presenter.login(account, password, pwdLength);
            }
        } else {
            LogUtils.debug("userBean nothing ActLogin");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation is set right after super.finish() so it replaces the default
        // transition for this close.
        overridePendingTransition(R.anim.hold, R.anim.phoenix_fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from register (100) or forgot-password (101) starts autoLogin;
        // other results leave the form as it is.
        if ((requestCode == 100) || (requestCode == 101)) {
            if (resultCode == Activity.RESULT_OK) {
                autoLogin();
            }
        }

        // A result for request code 900 starts locating again, whatever the result code, and that
        // path ends in autoLogin as well.
        if (requestCode == 900) {
            requestLocation();
        }
    }

//----------------------------------------------------------------------------------------------------------------------------------------------
//  自动登录流程及跳转主界面
//-----------------------------------------------------------------------------------------------------------------------------------------------

    //获取用户我的车辆信息
    private void loadMyCars() {
        // The inherited userInfo field is refreshed from App. nullToEmpty turns a null user id
        // into "", so a null id and an empty id both skip the car query.
        userInfo = App.getInstance().getUserInfo();

        if ((userInfo != null) && (!CommonUtils.nullToEmpty(userInfo.getUserId()).equals(""))) {
            showLoading("加载中");

            Map<String, String> map = new HashMap<>();
            map.put("userId", userInfo.getUserId());
            presenter.queryMyCars(map);

        } else {
            LogUtils.debug("login---->loadMyCar--->userInfo == null");
        }
    }

    public void openMain() {
        Intent intent = new Intent();
        intent.setClass(ActLogin.this, ActMain.class);
        startActivity(intent);
        finish();
    }

    //获取车辆结果返回
    @Override
    public void onMyCarsLoaded(List<MyCar> carList) {
        hideLoading();
        // The cast requires the presenter to deliver an ArrayList; the list is stored globally
        // before ActMain opens.
        CarServiceHelper.carList = (ArrayList<MyCar>) carList;
        // openMain finishes this activity, so pressing back in ActMain does not return to the
        // login form.
        openMain();
    }

    //获取定位权限
    private void checkLocationPermission(final Context context) {
        // hadLocation is captured before the request, so the callback can tell a newly granted
        // location permission from one that was already held.
        final boolean hadLocation = com.hjq.permissions.XXPermissions.isHasPermission(activity, com.hjq.permissions.Permission.Group.LOCATION);
        com.hjq.permissions.XXPermissions.with(this)
                .permission(com.hjq.permissions.Permission.Group.LOCATION, com.hjq.permissions.Permission.Group.STORAGE)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        String permission = granted.get(0);
                        if (!hadLocation && com.hjq.permissions.XXPermissions.isHasPermission(activity, com.hjq.permissions.Permission.Group.LOCATION)) {
                            sendErrorMessage("定位权限设置成功");
                            requestLocation();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        sendErrorMessage("定位权限设置失败");
                        // If permission is denied, the user manager gets
                        // CityUtils.defaultLocation() as the location.
                        getUserManager().setLocation(CityUtils.defaultLocation());
                    }
                });

        // When location was already granted, locating starts at once, without waiting for the
        // permission callback.
        if (hadLocation) {
            requestLocation();
        }
    }

    /**
     * Each call creates a new LocationHelper. Both onSuccess and onError call autoLogin, so a
     * login attempt follows every locate attempt; onCompleted hides the loading dialog again.
     */
    private void requestLocation() {
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.locate(new ResListener() {
            @Override
            public void onStart() {
                showLoading("定位中");
            }

            @Override
            public void onSuccess(CommonResponse response) {
                hideLoading();
                autoLogin();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoading();
            }

            @Override
            public void onError(CommonResponse response) {
                hideLoading();
                autoLogin();
                // The error message is shown as a toast only when it is not empty.
                if (!response.getMsg().equals("")) {
                    loadingDialog.showToast(response.getMsg());
                }
            }
        });
    }

//---------------------------------------------------------------------------------------------------------------------------------
//  服务器返回处理逻辑
//---------------------------------------------------------------------------------------------------------------------------------


    @Override
    public void onLoginStatus(UserLoginStatus loginStatus) {
    }

    //获取用户信息后加载我的车辆
    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The dialog is hidden here, and loadMyCars then shows its own "加载中" dialog. A null
        // userInfo ends the flow on this screen, without navigating.
        hideLoading();
        if (userInfo != null) {
            loadMyCars();
        }
    }

    @Override
    public void showError(String msg) {
        // On a server error, saved login data is cleared through the user manager and the password
        // field is emptied, after the base class has shown the message.
        hideLoading();
        super.showError(msg);
        getUserManager().clearLoginData();
        editPassword.setText("");
    }

    @Override
    public void showLoggedOut() {
    }

    @Override
    public void onAppUpdate(AppUpdate appUpdate) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
