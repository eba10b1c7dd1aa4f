/*
 * Binds ActSelectRightsTicketReplacementBankCard for ButterKnife by returning a
 * SelectRightsTicketReplacementBankCardBinding made from the target, finder and source as its
 * Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRightsTicketReplacementBankCard_ViewBinder implements ViewBinder<ActSelectRightsTicketReplacementBankCard> {
  @Override
  public Unbinder bind(Finder finder, ActSelectRightsTicketReplacementBankCard target, Object source) {
    return new SelectRightsTicketReplacementBankCardBinding<>(target, finder, source);
  }
}
