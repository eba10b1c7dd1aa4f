/*
 * Links ButterKnife to BaseActivity: binding a target returns a BaseActivityUnbinder built from
 * the target, finder and source, which BaseActivity keeps and releases in onDestroy.
 */
package com.hg365.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {

  @Override public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return new BaseActivityUnbinder<>(target, finder, source);
  }
}
