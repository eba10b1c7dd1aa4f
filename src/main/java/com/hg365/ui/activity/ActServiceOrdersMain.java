/*
 * Hosts the service order pages in a fragment container under a titled toolbar. onCreate loads
 * FragmentServiceOrderHome as the root fragment only when findFragment finds none, so an instance
 * that already exists is not added a second time. It then sets up the toolbar title.
 */
package com.hg365.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.fragment.serviceorder.FragmentServiceOrderHome;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ActServiceOrdersMain extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (findFragment(FragmentServiceOrderHome.class) == null) {
            loadRootFragment(R.id.fl_container, FragmentServiceOrderHome.newInstance());
        }
        ensureToolbarVisible();
    }

    @Override
    protected void initData() {

    }

    /**
     * Despite the name, this only sets up mToolbar with the service_order string as its title.
     */
    private void ensureToolbarVisible() {
        setupToolbar(mToolbar,getString(R.string.service_order));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_order_main;
    }

    /**
     * Returns a new DefaultHorizontalAnimator on each call, so fragment changes use the horizontal
     * animation.
     */
    @Override
    public FragmentAnimator s() {
        return new DefaultHorizontalAnimator();
    }
}
