/*
 * Butter Knife view binder for ActSelectRightsTicketReplacementBankCard. bind delegates to
 * createUnbinder, which returns a SelectRightsTicketReplacementBankCardBinder built from the
 * target, finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRightsTicketReplacementBankCard_ViewBinder implements ViewBinder<ActSelectRightsTicketReplacementBankCard> {
  @Override
  public Unbinder bind(final Finder finder, final ActSelectRightsTicketReplacementBankCard target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      final Finder finder, final ActSelectRightsTicketReplacementBankCard target, Object source) {
    return new SelectRightsTicketReplacementBankCardBinder<ActSelectRightsTicketReplacementBankCard>(target, finder, source);
  }
}
