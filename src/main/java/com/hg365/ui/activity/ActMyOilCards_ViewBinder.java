/*
 * Hooks ActMyOilCards into ButterKnife: bind passes the finder, target and source to
 * createUnbinder, which returns an ActMyOilCards_ViewBinding for that target as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyOilCards_ViewBinder implements ViewBinder<ActMyOilCards> {
  @Override
  public Unbinder bind(Finder finder, ActMyOilCards target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyOilCards target, Object source) {
    return new ActMyOilCards_ViewBinding<>(target, finder, source);
  }
}
