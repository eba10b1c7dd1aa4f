/*
 * Butter Knife view binder for ActAddMyBankCard: bind and bindActivity both pass the target,
 * finder and source to a new ActAddMyBankCardBinder and return it as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddMyBankCard_ViewBinder implements ViewBinder<ActAddMyBankCard> {
  @Override
  public Unbinder bind(Finder finder, ActAddMyBankCard target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ActAddMyBankCard target, Object source) {
    return new ActAddMyBankCardBinder<>(target, finder, source);
  }
}
