/*
 * Splash screen that requests permissions when any are missing, then routes the user after one
 * second. With the first-init preference set it opens ActGuide. Otherwise it starts an automatic
 * login with the stored mobile and password, or opens ActSelectUserLogin when those are absent.
 * The injected LoginPresenter reports back through onLoginSuccess, which opens ActMain, or through
 * showError, which shows a toast and falls back to the login chooser. Each route that leaves the
 * splash also finishes it.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.contract.LoginContract;
import com.hg365.di.provider.LoginPresenter;
import com.hg365.model.bean.UserBean;
import com.hg365.util.LogUtil;
import com.hg365.util.PermissionUtils;
import com.hg365.util.ToastUtil;
import com.hg365.util.UserPreferences;

public class ActSplash extends BaseActivity<LoginPresenter> implements LoginContract.LoginContractView{
    @BindView(R.id.iv_splash_bg)
    ImageView ivSplashBg;

    private boolean isGuideShown;


    @Override
    protected int getLayoutId() {
        return R.layout.act_splash1;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);

    }

    @Override
    protected void initData(){
        if (!PermissionUtils.hasPermissions(this, true)) {
            PermissionUtils.requestPermissions(this, 0);
        }
        // Routing starts 1000 ms after initData whatever the permission answer, because the
        // request above is not awaited.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ensureToolbarVisible();
            }
        }, 1000);
    }

    private void ensureToolbarVisible() {
        isGuideShown = UserPreferences.getInstance(this).isFirstInit();
        if (isGuideShown) {
            Intent intent = new Intent();
            intent.setClass(this, ActGuide.class);
            startActivity(intent);
            finish();
        } else {

            UserBean userBean = App.getInstance().getUserBean();
            // Auto-login needs a stored bean with a non-empty password and mobile; the stored
            // password length is passed along with them.
            if(userBean!=null && !TextUtils.isEmpty(userBean.getPassword()) && !TextUtils.isEmpty(userBean.getMobile())) {
                presenter.login(userBean.getMobile(),userBean.getPassword(),userBean.getPwdLen());
            }else{
                LogUtil.logError("userBean nothing ActSplash");
                initBase();
            }
        }
    }


    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, ActMain.class));
        finish();
    }

    @Override
    public void hideLoading() {
        Log.d(className, "----------cancelLoading---------------");
    }

    @Override
    public void showError(String error) {
        hideLoading();
        ToastUtil.showInfoToast(this, error);
        initBase();
    }

    private void initBase(){
        startActivity(new Intent(this, ActSelectUserLogin.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
