/*
 * Binds six views of a FragmentServiceOrderHome from the source at construction, covering the tab
 * bar, pager, app bar, a more button and a more-services list and container, and clears all six
 * plus its own target in unbind.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentServiceOrderHomeUnbinder<T extends FragmentServiceOrderHome> implements Unbinder {
  protected T target;

  public FragmentServiceOrderHomeUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvNavMore = finder.findRequiredViewAsType(source, R.id.btn_nav_more, "field 'mIvNavMore'", ImageView.class);
    target.mRecyMoreService = finder.findRequiredViewAsType(source, R.id.recy_more_service, "field 'mRecyMoreService'", RecyclerView.class);
    // findRequiredView casts to no type, so this field receives a plain View; the other five are
    // checked against their class.
    target.mLayMoreService = finder.findRequiredView(source, R.id.lay_more_service, "field 'mLayMoreService'");
  }

  @Override
  public void unbind() {
    // Reading the field into a local first means the null check and the clearing use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mIvNavMore = null;
    target.mRecyMoreService = null;
    target.mLayMoreService = null;

    this.target = null;
  }
}
