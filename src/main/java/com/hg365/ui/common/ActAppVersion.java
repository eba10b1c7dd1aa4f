package com.hg365.ui.common;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.AppUpdate;
import com.hg365.presenter.AppUpdatePresenter;
import com.hg365.presenter.contract.AppUpdateContract;
import com.hg365.ui.custom.activity.ActHtml;
import com.hg365.util.common.ClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本信息
 */
public class ActAppVersion extends BaseActivity<AppUpdatePresenter> implements AppUpdateContract.AppUpdateView {
    //~ Instance fields --------------------------------------------------------

    @BindView(R.id.tv_copyright)
    TextView   mTvCopyRight;
    @BindView(R.id.tv_app_version)
    TextView   mTvAppVersion;
    @BindView(R.id.btn_check_update)
    Button     mBtnCheckUpdate;
    @BindView(R.id.tv_private)
    TextView   mTvPrivate;

    //~ Methods ----------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.act_appversion;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("版本信息");
        initBackButton();
        mTvCopyRight.setText("Copyright©2019 autohub.example. All Rights Reserved");
        initPrivacyText();
        mTvAppVersion.setText("版本号 v" + getAppVersion());
        ClickUtils.setThrottleClickListener(mBtnCheckUpdate, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                showLoading("检查新版本");
                Map<String, String> params = new HashMap<>();
                params.put("type", "1");
                presenter.loadAppUpdate(params);
            }
        });

    }

    private void initPrivacyText() {
        // The composed text is "《用户服务协议》", line break, "和", line break, "《隐私政策》", and the span
        // offsets below depend on this exact layout.
        String str = new StringBuffer()
                .append("《用户服务协议》").append("\r\n").append("和").append("\r\n").append("《隐私政策》").toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(str);
        //用户协议设置部分文字的前景色为蓝色
        String blue0 = "《";
        // The first "《" is at index 0, and the span ends at 8, so it covers exactly the eight
        // characters of "《用户服务协议》".
        int startIndex0 = str.indexOf(blue0);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clearHighlight(widget);
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/register_service.html");
                intent.putExtra("Title", "用户服务协议");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Only this span overrides the colour to R.color.blue; the privacy span keeps the
                // link colour that super.updateDrawState applies.
                ds.setColor(activity.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        }, startIndex0, startIndex0+8, 0);
        //隐私政策部分文字设置为可点击
        String blue1 = "《";
        // lastIndexOf finds the second title: 8 characters, then "\r\n", "和", and "\r\n" put its
        // "《" at 13, and 13 to 19 spans the six characters of "《隐私政策》".
        int startIndex1 = str.lastIndexOf(blue1);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clearHighlight(widget);
                Intent intent = new Intent();
                intent.putExtra("URL", "file:///android_asset/privacy.html");
                intent.putExtra("Title", "隐私政策");
                intent.setClass(activity, ActHtml.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, startIndex1, startIndex1+6, 0);

        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        mTvPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        mTvPrivate.setText(style, TextView.BufferType.SPANNABLE);
    }
    /**
     * A transparent highlight colour stops the tapped title from staying tinted after the click.
     */
    private void clearHighlight(View widget) {
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    public void onVersionResult(AppUpdate updateVo) {
        // Dismisses the dialog shown when the check started, before either result branch runs.
        hideLoading();
        //当前版本
        if (isVersionLower(updateVo.getVersion())) openAppUpdate(updateVo);    //大于当前版本
        else loadingDialog.showToastWithDuration("当前已是最新版本", 2000);
    }
    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
