/*
 * Maintenance report screen. It reads the orderId extra from its intent, passes it in a Bundle to
 * FragmentMaintainReportHome, which is loaded as the root of fl_container, and sets the toolbar
 * title from a string resource.
 */
package com.hg365.ui.custom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.custom.fragment.report.FragmentMaintainReportHome;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 汽车维修报告
 */
public class ActMaintainReportMain extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private String orderId;

    @Override
    protected void initInjector() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);

        // The root fragment is added only when none is found, so a recreated screen whose
        // fragments were restored does not get a second copy.
        if (findFragment(FragmentMaintainReportHome.class) == null) {
            loadRootFragment(R.id.fl_container, FragmentMaintainReportHome.newInstance(bundle));
        }

        initTitleBar();
    }

    private void initTitleBar() {
        setupToolbar(mToolbar, getString(R.string.maintain_report_rc));
    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must provide both the toolbar id bound above and the fl_container id
        // used for the fragment.
        return R.layout.act_service_order_main;
    }


    @Override
    protected void initData() {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
