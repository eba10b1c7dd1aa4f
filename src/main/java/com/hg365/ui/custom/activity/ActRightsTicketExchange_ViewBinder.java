package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for ActRightsTicketExchange: bind delegates to createUnbinder, which
 * constructs a RightsTicketExchangeBinder from the target, finder and source and returns it as the
 * Unbinder.
 */
public final class ActRightsTicketExchange_ViewBinder implements ViewBinder<ActRightsTicketExchange> {
  @Override
  public Unbinder bind(Finder finder, ActRightsTicketExchange target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActRightsTicketExchange target, Object source) {
    return new RightsTicketExchangeBinder<>(target, finder, source);
  }
}
