/*
 * Binds the toolbar of ActBsServiceOrdersMain by id through the Finder, which requires it to exist
 * as a Toolbar. unbind clears the field again.
 */
package com.hg365.ui.business.activity;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ActBsServiceOrdersMainBinding<T extends ActBsServiceOrdersMain> extends BaseActivityUnbinder<T> {
  public ActBsServiceOrdersMainBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    
    target.mToolbar = null;
  }
}
