/*
 * A toolbar-less start screen where the user chooses to sign in as a customer or as a merchant,
 * opening ActLogin or ActBsLogin and then closing itself. Two more throttled text links open the
 * bundled service agreement and privacy policy in ActHtml, using the same URL and Title extras as
 * the version screen. onVersionResult opens the update screen only when the reported version is
 * newer, and otherwise does nothing visible.
 */
package com.hg365.ui.common;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.AppUpdate;
import com.hg365.presenter.AppUpdatePresenter;
import com.hg365.presenter.contract.AppUpdateContract;
import com.hg365.ui.business.activity.ActBsLogin;
import com.hg365.ui.custom.activity.ActHtml;
import com.hg365.ui.custom.activity.ActLogin;
import com.hg365.util.common.ClickUtils;

/**
 * 选择登录身份
 */
public class ActSelectUserLogin extends BaseActivity<AppUpdatePresenter> implements AppUpdateContract.AppUpdateView {
    //~ Instance fields --------------------------------------------------------


    @BindView(R.id.custom_login)
    Button mBtnCustomLogin;
    @BindView(R.id.bussiness_login)
    Button mBtnBussinessLogin;
    @BindView(R.id.tv_service_protocal)
    TextView mServiceProtocal;
    @BindView(R.id.tv_app_keywords)
    TextView mTvKeywords;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;

    /**
     * Returning false tells BaseActivity not to set up a toolbar for this screen.
     */
    @Override
    protected boolean getToolbarEnabled() {
        return false;
    }
    //~ Methods ----------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.act_select_user_login;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {

        // The &nbsp; entities keep the four spaces between the phrases, because Html.fromHtml
        // collapses ordinary whitespace.
        mTvKeywords.setText(Html.fromHtml("汇车权益&nbsp;&nbsp;&nbsp;&nbsp;享受生活"));

        ClickUtils.setThrottleClickListener(mBtnCustomLogin, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Finishing after the launch removes this chooser from the back stack, so Back
                // from the customer login does not return here.
                startActivity(new Intent(activity, ActLogin.class));
                finish();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnBussinessLogin, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // This screen is finished here too, so Back from the merchant's login screen leaves
                // rather than returning here.
                startActivity(new Intent(activity, ActBsLogin.class));
                finish();
            }
        });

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
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //只有一个权限，所以grantResults长度为1，
        int grantResult = grantResults[0];
    }

    @Override
    public void onVersionResult(AppUpdate updateVo) {
        // No message is shown when the app is already current, unlike the version screen, which
        // shows a toast.
        if(isVersionLower(updateVo.getVersion())) openAppUpdate(updateVo);
    }
}
