/*
 * A screen that downloads and installs a newer APK described by an AppUpdate passed in the
 * launching intent. initData fills the current and new version labels and the change notes, and
 * wires two throttled buttons: OK starts the Downloader, and Install checks the file and hands it
 * to the system installer. The DownloadListener callbacks move the UI between idle, downloading,
 * ready to install, and failed states. The installStarted flag links installApk to finish, which
 * reports a cancelled result unless installation was launched. onDestroy cancels any download
 * still in progress.
 */
package com.hg365.ui.common;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.AppUpdate;
import com.hg365.presenter.AppUpdatePresenter;
import com.hg365.presenter.contract.AppUpdateContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.download.DownloadListener;
import com.hg365.util.download.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 检查更新
 */
public class ActAppUpdate extends BaseActivity<AppUpdatePresenter> implements AppUpdateContract.AppUpdateView, DownloadListener {
    //~ Instance fields --------------------------------------------------------

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView   mTvProgress;
    @BindView(R.id.btn_ok)
    Button     mBtnOk;
    @BindView(R.id.btn_install)
    Button     mBtnInstall;
    @BindView(R.id.lb_app_version)
    TextView   mTvV;
    @BindView(R.id.tv_app_version)
    TextView   mTvAppVersion;
    @BindView(R.id.tv_content)
    TextView   mTvDes;
    @BindView(R.id.lay_content)
    LinearLayout mLayContent;

    /**
     * Read from the intent extra "Data" in initData; when absent, downloadUrl stays empty and only
     * an error message is shown.
     */
    AppUpdate updateInfo;
    private String downloadUrl        = "";           //APP下载地址
    /**
     * This activity is the download listener. onDownloadStart, onProgress, onDownloaded and onFailed
     * drive the progress and button states.
     */
    private Downloader downloader     = new Downloader(CarServiceHelper.baseUrl, this);
    String savePath = "";                             // APK保存位置
    /**
     * savePath plus "/" plus apkName is both the download target and the file installApk()
     * installs, so the two must stay in step.
     */
    String apkName    = "autohub.apk";        // APK文件名称
    /**
     * Set once a downloaded APK passes the signature check, and read by finish to decide the
     * activity result.
     */
    private boolean installStarted = false;
    //~ Methods ----------------------------------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.act_app_update;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        updateInfo = getIntent().getParcelableExtra("Data");
        mBtnInstall.setEnabled(false);
        mTvV.setText("V" + getAppVersion());
        // The APK is written to the root of external storage, so that path and apkName together
        // name the download target.
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (updateInfo != null) {
            downloadUrl = updateInfo.getDownLoadUrl();
            mTvAppVersion.setText("V" + CommonUtils.defaultIfEmpty(updateInfo.getVersion(),""));
            ArrayList<String> descVs = updateInfo.getDescVs();
            // Notes are joined with "<br>" between entries and not after the last. For ["a", "b",
            // "c"] the loop builds "a<br>b<br>c", which Html.fromHtml renders as three lines. An
            // empty or null list leaves the notes section in its layout default visibility.
            if(descVs != null && descVs.size() > 0) {
                mLayContent.setVisibility(View.VISIBLE);
                int count = descVs.size();
                StringBuffer sb = new StringBuffer();
                for (int i=0; i < count; i++) {
                    if (i + 1 == count)
                        sb.append(descVs.get(i));
                    else {
                        sb.append(descVs.get(i));
                        sb.append("<br>");
                    }
                }
                mTvDes.setText(Html.fromHtml(sb.toString()));
            }

        } else {
            showMessage("系统错误！");
        }
        // Hides OK and shows the progress bar and Install button straight away; the download
        // callbacks then reset progress and keep Install disabled until the file arrives.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                mBtnOk.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mBtnInstall.setVisibility(View.VISIBLE);
                downloader.download(downloadUrl, savePath, apkName);
            }
        });

        // Clears the progress text and hides the bar before installing, so a failed check leaves
        // no stale percentage on screen.
        ClickUtils.setThrottleClickListener(mBtnInstall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                mTvProgress.setText("");
                mProgressBar.setVisibility(View.INVISIBLE);
                installApk();
            }
        });
    }

    /**
     * Installs only a file whose signing certificates match this app's own; otherwise it shows a
     * failure message and returns before installStarted is set.
     */
    private void installApk() {
        File file = new File(savePath + "/" + apkName);
        if (!hasMatchingSignature(file)) {
            showMessage("安装失败！");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        installStarted = true;//记录安装开始
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装APK
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
            Uri apkfileuri = FileProvider.getUriForFile(this, getPackageName()+".fileProvider", file);
            i.setDataAndType(apkfileuri, "application/vnd.android.package-archive");  //对应不同的文件打开方式
        } else {
            i.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"); //对应不同的文件打开方式
            // Before API 24 the raw file URI is used and the installer is started in a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Starting only when some activity resolves the intent avoids an ActivityNotFoundException
        // on devices with no package installer for this MIME type.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(i, 0);
        if (resInfoList.size() > 0) {
            startActivity(i);
        } else {
            showMessage("安装失败！");
        }
    }

    /**
     * Compares the downloaded archive's signatures with this app's as sets, so order does not
     * matter. Archive {A, B} against self {B, A} gives true, but {A} against {A, B} gives false.
     * An unreadable archive, an empty signature list, or a missing package gives false.
     */
    private boolean hasMatchingSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo self = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (self.signatures == null || self.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(self.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Resets to a fresh downloading state each time a download begins, including a retry after
     * onFailed.
     */
    @Override
    public void onDownloadStart() {
        mProgressBar.setVisibility(View.VISIBLE);
        mBtnInstall.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mTvProgress.setText("");
        mBtnInstall.setEnabled(false);
    }

    /**
     * Shows the value as a whole percentage; a progress of 42 fills the bar to 42 and shows "42%".
     */
    @Override
    public void onProgress(int progress) {
        mProgressBar.setProgress(progress);
        mTvProgress.setText(progress + "%");
    }

    /**
     * Enabling Install here is the only step that allows installApk to run after a download.
     */
    @Override
    public void onDownloaded(File file) {
        mTvProgress.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mBtnInstall.setVisibility(View.VISIBLE);
        mBtnInstall.setEnabled(true);
    }

    /**
     * Restores the OK button and hides progress and Install, so the user can start the download
     * again.
     */
    @Override
    public void onFailed(Throwable error) {
        showMessage(error.getMessage());
        mBtnOk.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mBtnInstall.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mTvProgress.setText("");
    }

    @Override public void onVersionResult(AppUpdate updateVo) {

    }

    /**
     * Only a screen that never reached installation marks its result cancelled; otherwise the
     * result is left as it was.
     */
    @Override
    public void finish() {
        if(!installStarted)
            setResult(RESULT_CANCELED);//没有开始安装时，返回取消结果
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the download so its callbacks do not update views of a destroyed activity.
        downloader.cancel();
        super.onDestroy();
    }
}
