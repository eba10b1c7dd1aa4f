/*
 * Binds just the toolbar from the activity's layout into its field, throwing if the id is missing
 * or of another class, and nulls that field after the base unbind runs.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ServiceOrdersMainBinding<T extends ActServiceOrdersMain> extends BaseActivityUnbinder<T> {
  public ServiceOrdersMainBinding(T target, Finder finder, Object source) {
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
