/*
 * Shows a keyword line and a single login button for users who are not signed in; the button
 * starts ActLogin and finishes this activity.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.util.ClickHelper;

public class ActSelectUserLogin extends BaseActivity {

    @BindView(R.id.user_login)
    Button mBtnLogin;
    @BindView(R.id.tv_app_keywords)
    TextView mTvKeywords;


    @Override
    protected int getLayoutId() {
        return R.layout.act_select_user_login;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The &nbsp; entities only turn into spaces because the text goes through Html.fromHtml.
        mTvKeywords.setText(Html.fromHtml("汇车权益&nbsp;&nbsp;&nbsp;&nbsp;享受生活"));
        ClickHelper.setDebouncedClickListener(mBtnLogin, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Finishing right after the start drops this screen from the back stack, so going
                // back from the login screen does not return here.
                startActivity(new Intent(activity, ActLogin.class));
                finish();
            }
        });
    }

    /**
     * Returning false turns the base class's swipe behaviour off for this screen.
     */
    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }
}
