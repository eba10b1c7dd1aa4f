/*
 * Runs the start-up chain that decides whether the app opens the update screen, a first-launch
 * declaration dialog, the login selection screen or the main screen. initData builds the
 * declaration text, then requests permissions. A grant that includes the first required permission
 * triggers the version check. The presenter's onAppUpdate either opens the update screen or moves
 * on to checkPrivacyAndLogin. A saved login leads through onUserInfoLoaded to the car query, and
 * onMyCarsLoaded opens the main screen after a short delay. Any error reported through showError
 * sends the user to the login selection screen.
 */
package com.hg365.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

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
import com.hg365.presenter.contract.UserContract;
import com.hg365.user.presenter.LoginPresenter;
import com.hg365.ui.custom.activity.ActGuide;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;
import com.library.permission.Permission;
import com.library.permission.PermissionCallback;
import com.library.permission.group.PermissionNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActSplash extends BaseActivity<LoginPresenter> implements UserContract.UserView {
    @BindView(R.id.iv_splash_bg)
    ImageView ivSplashBg;

    /**
     * Holds the last version result so that onActivityResult can reopen the update screen after it
     * is cancelled.
     */
    AppUpdate appUpdate = null;
    private String privacyText = "";
    /**
     * Set from getUserManager().isFirstLaunch(); when true, the declaration dialog is shown
     * instead of logging in.
     */
    private boolean privacyAgreed;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash1;
    }

    @Override
    protected void initData() {
        // The declaration text must be built before the chain can reach checkPrivacyAndLogin,
        // because the dialog shows privacyText.
        StringBuffer tip = new StringBuffer();
        tip.append("感谢您选择示例出行APP！\r\n");
        tip.append("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前， 请务必审慎阅读");
        tip.append("《用户服务协议》与《隐私政策》内的所有条款。\r\n");
        tip.append("如您同意以上协议内容，请点击\"同意并继续\"，开始使用我们的产品和服务!");
        privacyText = tip.toString();

        // Permissions come first; the version check only starts from the permission callback.
        requestPermissions();
    }



    private void checkAppUpdate() {
        //版本比对
        Map<String, String> map = new HashMap<>();
        // Parameters go to the presenter as string pairs; the answer comes back through
        // onAppUpdate.
        map.put("type", "1");
        presenter.checkAppUpdate(map);
    }

    @Override
    public void finish() {
        super.finish();

    }

    private void checkPrivacyAndLogin() {

        privacyAgreed = getUserManager().isFirstLaunch();
        // On first launch, agreeing opens ActGuide and declining only closes the splash; either
        // way the splash finishes, and the return skips automatic login.
        if(privacyAgreed) {
            DialogUtils.buildDialog(this, "示例出行用户声明", privacyText,
                    "同意并继续", "<font color=#666666>不同意</font>", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ActGuide.class);
                            startActivity(intent);
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false).show();
            return;
        }

        UserBean userBean = App.getInstance().getUserBean();
        // An automatic login is tried only when a stored user has both a non-empty password and a
        // non-empty mobile number; otherwise the login selection screen opens.
        if(userBean != null &&
                !TextUtils.isEmpty(userBean.getPassword()) &&
                !TextUtils.isEmpty(userBean.getMobile())) {
            presenter.login(userBean.getMobile(), userBean.getPassword(), userBean.getPwdLen());
        }else {
            LogUtils.log("userBean nothing ActSplash");
            goLogin();
        }
    }

    private void loadMyCars() {
        // When the user id is null or empty, no car query is sent, so this step neither shows
        // loading nor navigates anywhere.
        String userId = userInfo.getUserId();

        if(!(userId == null || TextUtils.isEmpty(userId))) {
            showLoading("加载中");
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("usedType", "1");
            presenter.queryMyCars(map);

        }
    }

    public void afterUserInfoLoaded() {
        loadMyCars();
    }

    private void goMainAfterDelay() {
        // The Handler is bound to the looper of the calling thread, and the main screen opens 500
        // ms after the cars have loaded, with the splash finishing right after.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        Intent intent = new Intent(activity, ActMain.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.phoenix_activity_in, 0);
                        finish();
                    }
                }, 500);
    }

    @Override
    public void onLoginStatus(UserLoginStatus status) {

    }

    @Override
    public void showLoggedOut() {

    }

    @Override
    public void onMyCarsLoaded(List<MyCar> carList) {
        // The loaded cars are stored in the shared static CarServiceHelper.carList; the cast
        // requires the presenter to pass an ArrayList.
        CarServiceHelper.carList = (ArrayList)carList;
        goMainAfterDelay();
    }

    /**
     * 接口返回用户信息
     *
     * @param userInfo
     */
    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        afterUserInfoLoaded();
    }


    private void requestPermissions() {
        Permission.with(this).permission(PermissionNames.REQUIRED_GROUP, PermissionNames.EXTRA_GROUP)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        // Only membership of the first entry of REQUIRED_GROUP among the granted
                        // permissions is checked; if it is absent, or on denial, the chain stops
                        // here.
                        boolean permissionGranted = false;
                        for (String permission : list
                                ) {
                            if (permission.equals(PermissionNames.REQUIRED_GROUP[0])) {
                                permissionGranted = true;
                                break;
                            }
                        }
                        if (permissionGranted) {
                            checkAppUpdate();
                        }
                    }

                    @Override
                    public void onDenied(List<String> list, boolean b) {

                    }
                });
        Permission.check(this, PermissionNames.REQUIRED_GROUP);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request code 900 runs the permission request again, so a later grant can
        // still reach checkAppUpdate.
        if (requestCode == 900) {
            requestPermissions();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelling the screen for appUpdateRequestCode reopens the update screen while a version
        // result is held, so start-up cannot get past it.
        if(requestCode == appUpdateRequestCode && resultCode == Activity.RESULT_CANCELED) {
            if(appUpdate != null)
                openAppUpdate(appUpdate);
        }
    }

    @Override
    public void onAppUpdate(AppUpdate appUpdate) {
        // The result is stored before branching because onActivityResult needs it to reopen the
        // update screen.
        this.appUpdate = appUpdate;
        // When the reported version makes isVersionLower true, start-up stops at the update
        // screen; otherwise it goes on to the declaration check or login.
        if (isVersionLower(appUpdate.getVersion())) {
            openAppUpdate(appUpdate);
        } else {
            //直接跳转其他需要拿数据的操作
            checkPrivacyAndLogin();
        }
    }

    @Override
    public void showError(String msg) {
        // Failures from the login or the car query end here: loading is hidden, the message is
        // shown as a toast, and the user lands on login selection.
        hideLoading();
        loadingDialog.showToast(msg);
        goLogin();
    }

    private void goLogin() {
        // The splash finishes so that going back from login selection does not return to it.
        startActivity(new Intent(this, ActSelectUserLogin.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
