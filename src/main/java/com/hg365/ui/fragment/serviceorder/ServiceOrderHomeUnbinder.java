/*
 * Binds the views of FragmentServiceOrderHome into its fields when constructed: the tab layout and
 * view pager, the app bar, the more button, the more-service list and its container, and the root
 * view group. unbind sets all of them back to null. Each lookup is required, so Butter Knife
 * throws, naming the quoted field, if source has no view with that id.
 */
package com.hg365.ui.fragment.serviceorder;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class ServiceOrderHomeUnbinder<T extends FragmentServiceOrderHome> implements Unbinder {
  protected T target;

  public ServiceOrderHomeUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvNavMore = finder.findRequiredViewAsType(source, R.id.btn_nav_more, "field 'mIvNavMore'", ImageView.class);
    target.mRecyMoreService = finder.findRequiredViewAsType(source, R.id.recy_more_service, "field 'mRecyMoreService'", RecyclerView.class);
    // lay_more_service is fetched with the untyped findRequiredView, so the target field receives
    // it as a plain View.
    target.mLayMoreService = finder.findRequiredView(source, R.id.lay_more_service, "field 'mLayMoreService'");
    target.viewGroup = finder.findRequiredViewAsType(source, R.id.root_view, "field 'viewGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mIvNavMore = null;
    target.mRecyMoreService = null;
    target.mLayMoreService = null;
    target.viewGroup = null;

    // target is cleared last, so any later call to unbind throws IllegalStateException.
    this.target = null;
  }
}
