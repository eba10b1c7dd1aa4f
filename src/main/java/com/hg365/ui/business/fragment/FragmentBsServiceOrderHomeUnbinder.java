/*
 * Butter Knife unbinder for FragmentBsServiceOrderHome: the constructor fills the fragment's four
 * bound view fields from the inflated view, and unbind sets them back to null once.
 */
package com.hg365.ui.business.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentBsServiceOrderHomeUnbinder<T extends FragmentBsServiceOrderHome> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required view, so a layout missing any of these ids, or holding one of the
   * wrong type, fails here instead of leaving a null field.
   */
  public FragmentBsServiceOrderHomeUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.viewGroup = finder.findRequiredViewAsType(source, R.id.root_view, "field 'viewGroup'", ViewGroup.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.viewGroup = null;

    this.target = null;
  }
}
