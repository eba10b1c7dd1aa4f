/*
 * Settings screen that shows the app version, opens the change-password and feedback screens, and
 * handles leaving the app. initData sets up the toolbar and fills the version text from
 * ensureToolbarVisible, which in fact returns the package's versionName. It also wires three
 * debounced click listeners. Exit asks for confirmation, then clears user data while a loading
 * dialog shows. About 100 ms later it closes every activity through App and starts
 * ActSelectUserLogin.
 */
package com.hg365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.util.ClickHelper;
import com.hg365.util.DialogHelper;

public class ActSetting extends BaseActivity {
    @BindView(R.id.btn_exit_app)
    Button mBtnExitApp;
    @BindView(R.id.tv_change_pwd)
    TextView mTvtChangePwd;
    @BindView(R.id.tv_feedback)
    TextView mTvtFeedback;
    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("设置");
        mTvAppVersion.setText(ensureToolbarVisible());

        ClickHelper.setDebouncedClickListener(mTvtChangePwd, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(activity,ActChangetPwd.class);
                startActivity(intent);
            }
        });

        ClickHelper.setDebouncedClickListener(mTvtFeedback, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(activity,ActFeedBack.class);
                startActivity(intent);
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnExitApp, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                DialogHelper.showConfirmDialog(ActSetting.this, "", "是否要退出APP", "确定", "取消", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        showLoading("请稍等...");
                        // User data is cleared at once, before the delayed step, so the wait
                        // already runs without the stored login.
                        App.getInstance().clearUserData();

                        // The Handler is created on the main thread here, so the runnable runs
                        // there about 100 ms later. It hides the dialog, finishes all activities,
                        // then starts the login chooser so that it is the screen left open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                App.getInstance().finishAllActivities();
                                Intent intent = new Intent(activity, ActSelectUserLogin.class);
                                startActivity(intent);
                            }
                        },100);
                    }
                }, null, false).show();
            }
        });
    }

    /**
     * Returns this package's versionName, or "0" when the package lookup throws; it does nothing
     * to the toolbar.
     */
    public String ensureToolbarVisible() {
        String version = "0";

        try
        {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            PackageInfo info = activity.getPackageManager().
                    getPackageInfo(activity.getPackageName(), 0);
            version = info.versionName;

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
