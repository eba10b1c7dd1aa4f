/*
 * Binds the activity's view pager, tab layout and toolbar to its fields at construction, looking
 * each one up by id in source, and nulls all three fields in unbind after the base class unbinds.
 */
package com.hg365.ui.custom.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class PeccancyInfoBinder<T extends ActPeccancyInfoMain>
		extends BaseActivityUnbinder<T> {
	public PeccancyInfoBinder(final T target, Finder finder, Object source) {
		super(target, finder, source);
		target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
		target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
		target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		// Kept in a local so the clears below use the reference held before super.unbind() runs.
		ActPeccancyInfoMain target = this.target;
		super.unbind();

		target.mViewPager = null;
		target.mTabLayout = null;
		target.mToolbar = null;
	}
}
