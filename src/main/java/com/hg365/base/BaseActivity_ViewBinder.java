package com.hg365.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the Unbinder that BaseActivity keeps and releases in onDestroy.
 */
public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {

  @Override public Unbinder bind(Finder finder, BaseActivity target, Object object) {
    return createUnbinder(finder, target, object);
  }

  /**
   * Builds the unbinder for the target; binding happens as it is created.
   */
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object object) {
    return new BaseActivityUnbinder<>(target, finder, object);
  }
}
