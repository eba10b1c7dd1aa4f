/*
 * Binds ActBsMain's drawer, navigation view and service-order button by id through the ButterKnife
 * Finder, which requires each view to exist with the given type. unbind nulls the same three
 * fields after the base class has unbound.
 */
package com.hg365.ui.business.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ActBsMainBinding<T extends ActBsMain> extends BaseActivityUnbinder<T> {
  public ActBsMainBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mBtnServiceOrder = finder.findRequiredViewAsType(source, R.id.btn_service_order, "field 'mBtnServiceOrder'", TextView.class);
    target.navigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    
    target.mBtnServiceOrder = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
