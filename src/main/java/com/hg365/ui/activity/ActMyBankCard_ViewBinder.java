/*
 * Hooks ActMyBankCard into ButterKnife: bind passes the finder, target and source to
 * createUnbinder, which returns an ActMyBankCard_ViewBinding for that target as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyBankCard_ViewBinder implements ViewBinder<ActMyBankCard> {
  @Override
  public Unbinder bind(Finder finder, ActMyBankCard target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyBankCard target, Object source) {
    return new ActMyBankCard_ViewBinding<>(target, finder, source);
  }
}
