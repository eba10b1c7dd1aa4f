/*
 * Connects ten header views of a FragmentHome to its fields, from the tab strip and pager to the
 * weather row, the service-phone button and the extra-tabs strip. Each field holds a view from the
 * specific source given to the constructor, so a new view hierarchy needs a new unbinder. After
 * unbind runs, each of the ten fields reads null.
 */
package com.hg365.ui.custom.fragment.main;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.NoScrollViewPager;
import com.hg365.ui.view.ViewMainMoreTabs;

public class FragmentHomeUnbinder<T extends FragmentHome>
        implements Unbinder {
    /**
     * The generic bound lets the same unbinder fill the fields of FragmentHome or of any subclass
     * of it.
     */
    protected T target;

    public FragmentHomeUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // The pager is requested as the project's NoScrollViewPager, so the view at the viewPager
        // ID must be that class or a subclass, not a plain ViewPager.
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mBtnAvatar = finder.findRequiredViewAsType(source, R.id.btn_avatar, "field 'mBtnAvatar'", ImageView.class);
        target.mBtnNavMore = finder.findRequiredViewAsType(source, R.id.btn_nav_more, "field 'mBtnNavMore'", ImageView.class);
        target.mTvWeatherCity = finder.findRequiredViewAsType(source, R.id.tv_weather_city, "field 'mTvWeatherCity'", TextView.class);
        target.mIvWeatherImg = finder.findRequiredViewAsType(source, R.id.iv_weather_img, "field 'mIvWeatherImg'", ImageView.class);
        target.mTvWeatherStatus = finder.findRequiredViewAsType(source, R.id.tv_weather_status, "field 'mTvWeatherStatus'", TextView.class);
        target.mBtnServiceTel = finder.findRequiredViewAsType(source, R.id.btn_tel400, "field 'mBtnServiceTel'", ImageView.class);
        target.mRetryWheather = finder.findRequiredViewAsType(source, R.id.btn_retry_wheather, "field 'mRetryWheather'", TextView.class);
        target.mViewMoreTabs = finder.findRequiredViewAsType(source, R.id.scrollViewMoreHot, "field 'mViewMoreTabs'", ViewMainMoreTabs.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBtnAvatar = null;
        target.mBtnNavMore = null;
        target.mTvWeatherCity = null;
        target.mIvWeatherImg = null;
        target.mTvWeatherStatus = null;
        target.mBtnServiceTel = null;
        target.mRetryWheather = null;
        target.mViewMoreTabs = null;

        // Releases this unbinder's hold on the fragment and arms the check above for any repeat
        // call.
        this.target = null;
    }
}
