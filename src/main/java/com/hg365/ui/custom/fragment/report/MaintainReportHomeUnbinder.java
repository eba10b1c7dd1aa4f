/*
 * Binds and releases the view fields of FragmentMaintainReportHome for Butter Knife. The
 * constructor looks up five views in source by resource id and writes them straight into the
 * fragment's fields, so source must already hold the inflated layout. unbind later nulls the same
 * five fields and drops the fragment reference, and it works only once per instance.
 */
package com.hg365.ui.custom.fragment.report;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class MaintainReportHomeUnbinder<T extends FragmentMaintainReportHome> implements Unbinder {
  /**
   * This is the fragment whose fields get filled. It becomes null once unbind has run, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  public MaintainReportHomeUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLayNavMore = finder.findRequiredViewAsType(source, R.id.lay_more_service, "field 'mLayNavMore'", LinearLayout.class);
    target.mIvNavMore = finder.findRequiredViewAsType(source, R.id.btn_nav_more, "field 'mIvNavMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mLayNavMore = null;
    target.mIvNavMore = null;

    this.target = null;
  }
}
