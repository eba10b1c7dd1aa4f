/*
 * Binds the view pager, tab layout and toolbar of the rights ticket screen onto an
 * ActMyRightsTicketMain, each as a required view that makes binding fail if absent or of another
 * class. unbind() nulls the same three fields once the base class has unbound.
 */
package com.hg365.ui.custom.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * Butter Knife view bindings for {@link ActMyRightsTicketMain}.
 */
public class ActMyRightsTicketMainUnbinder<T extends ActMyRightsTicketMain>
        extends BaseActivityUnbinder<T> {
    public ActMyRightsTicketMainUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Held locally so the three resets run on the same target after super.unbind().
        T target = this.target;
        super.unbind();
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mToolbar = null;
    }
}
