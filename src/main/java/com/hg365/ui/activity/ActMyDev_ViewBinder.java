/*
 * Hooks ActMyDev into ButterKnife: bind passes the finder, target and source to createUnbinder,
 * which returns an ActMyDev_ViewBinding for that target as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyDev_ViewBinder implements ViewBinder<ActMyDev> {
  @Override
  public Unbinder bind(Finder finder, ActMyDev target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyDev target, Object source) {
    return new ActMyDev_ViewBinding<>(target, finder, source);
  }
}
