/*
 * Binds the NavigationView at nav_view and the DrawerLayout at drawer_layout into an ActMain
 * target, and unbind() nulls both fields. The typed lookups require the layout to declare those
 * exact support-library classes or their subclasses.
 */
package com.hg365.ui.custom.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class MainBinding<T extends ActMain> extends BaseActivityUnbinder<T> {
    public MainBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.navigationView = finder.findRequiredViewAsType(source,R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = finder.findRequiredViewAsType(source,R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        ActMain target = this.target;
        super.unbind();
        target.navigationView = null;
        target.drawerLayout = null;
    }
}
