/*
 * Hosts the service order screens. On creation it loads FragmentServiceOrderHome into fl_container
 * as the root fragment unless one is already there, then titles the toolbar with the service order
 * string. Fragment transitions between screens slide horizontally.
 */
package com.hg365.ui.custom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderHome;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ActServiceOrdersMain extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the activity is recreated, the restored fragment is found here, so a second root
        // is not added on top of it.
        if (findFragment(FragmentServiceOrderHome.class) == null) {
            loadRootFragment(R.id.fl_container, FragmentServiceOrderHome.newInstance());
        }

        initToolbar();
    }

    protected void initToolbar(){
        setupToolbar(mToolbar, getString(R.string.service_order));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_order_main;
    }

    @Override
    protected void initInjector() {

    }
    @Override
    protected void initData() {

    }
    /**
     * Transitions between fragments pushed from this activity use the horizontal slide animator.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
