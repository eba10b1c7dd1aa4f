/*
 * Hooks ActMyInfo into ButterKnife: bind passes the finder, target and source to createUnbinder,
 * which returns an ActMyInfo_ViewBinding for that target as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyInfo_ViewBinder implements ViewBinder<ActMyInfo> {
  @Override
  public Unbinder bind(Finder finder, ActMyInfo target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyInfo target, Object source) {
    return new ActMyInfo_ViewBinding<>(target, finder, source);
  }
}
