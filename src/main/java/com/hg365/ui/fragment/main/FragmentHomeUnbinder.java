/*
 * Looks up ten views of a FragmentHome layout by resource id and stores them in the fragment's
 * fields, then clears those fields again on unbind. The constructor does every lookup at once, so
 * constructing it is the binding step; unbind must come after it and may run only once.
 */
package com.hg365.ui.fragment.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.NoScrollViewPager;
import com.hg365.ui.view.ViewMainMoreTabs;

public class FragmentHomeUnbinder<T extends FragmentHome> implements Unbinder {
    /**
     * The bound fragment; set in the constructor and cleared at the end of unbind, which is how a
     * second unbind is detected.
     */
    protected T target;
    
    public FragmentHomeUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup searches source for the id and casts to the given class; ButterKnife throws
        // if the view is absent or of another type, naming the quoted field in the message.
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout,
                "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager,
                "field 'mViewPager'", NoScrollViewPager.class);
        target.mBtnAvatar = finder.findRequiredViewAsType(source, R.id.btn_avatar,
                "field 'mBtnAvatar'", ImageView.class);
        target.mBtnNavMore = finder.findRequiredViewAsType(source, R.id.btn_nav_more,
                "field 'mBtnNavMore'", ImageView.class);
        target.mTvWeatherCity = finder.findRequiredViewAsType(source, R.id.tv_weather_city,
                "field 'mTvWeatherCity'", TextView.class);
        target.mIvWeatherImg = finder.findRequiredViewAsType(source, R.id.iv_weather_img,
                "field 'mIvWeatherImg'", ImageView.class);
        target.mTvWeatherStatus = finder.findRequiredViewAsType(source, R.id.tv_weather_status,
                "field 'mTvWeatherStatus'", TextView.class);
        target.mBtnServiceTel = finder.findRequiredViewAsType(source, R.id.btn_tel400,
                "field 'mBtnServiceTel'", ImageView.class);
        target.mViewMoreTabs = finder.findRequiredViewAsType(source, R.id.scrollViewMoreHot,
                "field 'mViewMoreTabs'", ViewMainMoreTabs.class);
        target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar,
                "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBtnAvatar = null;
        target.mBtnNavMore = null;
        target.mTvWeatherCity = null;
        target.mIvWeatherImg = null;
        target.mTvWeatherStatus = null;
        target.mBtnServiceTel = null;
        target.mViewMoreTabs = null;
        target.appBarLayout = null;

        // Nulling both the view fields and this reference means neither object still points at the
        // old view tree after unbind.
        this.target = null;
    }
}
