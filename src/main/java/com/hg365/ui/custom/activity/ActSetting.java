/*
 * Settings screen whose rows open the change-password, feedback and app-version screens, and whose
 * exit button logs the user out after a confirmation dialog. Logout shows a loading view, then
 * either sends the login token to the LoginPresenter or, with no login status, goes straight to
 * showLoggedOut. showLoggedOut clears user data, then after 100 ms hides the loading view,
 * finishes all activities and opens the login screen. Of the UserContract.UserView callbacks, only
 * showLoggedOut does any work here.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.presenter.contract.UserContract;
import com.hg365.user.presenter.LoginPresenter;
import com.hg365.ui.common.ActAppVersion;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActSetting extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    @BindView(R.id.tv_change_pwd)
    TextView mTvtChangePwd;
    @BindView(R.id.tv_feedback)
    TextView mTvtFeedback;
    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;
    @BindView(R.id.btn_exit_app)
    Button mBtnExitApp;


    @Override
    protected void initInjector() {
        // Injects the LoginPresenter that the exit path uses for logout.
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("设置");
        ClickUtils.setThrottleClickListener(mTvtChangePwd, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActChangetPwd.class);
                startActivity(intent);
            }
        });
        ClickUtils.setThrottleClickListener(mTvtFeedback, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActFeedBack.class);
                startActivity(intent);
            }
        });
        ClickUtils.setThrottleClickListener(mTvAppVersion, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActAppVersion.class);
                startActivity(intent);
            }
        });
        ClickUtils.setThrottleClickListener(mBtnExitApp, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Only the confirm button has a listener; cancel passes null and simply closes the
                // dialog.
                DialogUtils.createDialog(ActSetting.this,
                        "",
                        "是否要退出APP",
                        "确定",
                        "取消",
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading view is shown for both branches; in this class only
                                // showLoggedOut hides it again.
                                showLoading("请稍等...");
                                UserLoginStatus status = App.getInstance().getLoginStatus();
                                // A null login status means there is no token to send, so the
                                // server call is skipped and the local logout runs at once.
                                if (status != null) {
                                    Map<String,String> map = new HashMap<>();
                                    // The server logout request carries the current login token
                                    // under the "token" key.
                                    map.put("token",status.getLoginToken());
                                    presenter.logout(map);
                                } else {
                                    showLoggedOut();
                                }
                            }
                        },
                        null
                        , false
                ).show();
            }
        });
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void onAppUpdate(AppUpdate upgrade) {

    }

    @Override
    public void onMyCarsLoaded(List<MyCar> myCars) {

    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {

    }

    @Override
    public void onLoginStatus(UserLoginStatus status) {

    }

    @Override
    public void showLoggedOut() {
        App.getInstance().clearUserData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // All activities are finished before the login screen is started, so the login
                // screen ends up as the only one left.
                App.getInstance().finishAllActivities();
                ActSetting.this.startLoginActivity();
            }
        }, 100);
    }
}
