/*
 * Container screen for service orders. It shows FragmentBsServiceOrderHome in fl_container under a
 * toolbar titled with the service_order string, and uses horizontal slide animations between
 * fragments.
 */
package com.hg365.ui.business.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.business.fragment.FragmentBsServiceOrderHome;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.SupportFragment;

public class ActBsServiceOrdersMain extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the activity is recreated, the fragment manager may already hold the home
        // fragment. It is loaded only when findFragment returns null, so a second copy is not
        // stacked.
        SupportFragment fragment = findFragment(FragmentBsServiceOrderHome.class);

        if (fragment == null) {
            loadRootFragment(R.id.fl_container, FragmentBsServiceOrderHome.newInstance());
        }
        initTitleBar();
    }

    private void initTitleBar() {
        setupToolbar(mToolbar, getString(R.string.service_order));
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_order_main;
    }

    @Override
    protected void initData() {


    }
}
