/*
 * Gives Butter Knife the unbinder for ActRightsTicketExchange; bind simply calls createUnbinder,
 * which returns a new RightsTicketExchangeBinder over target, finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRightsTicketExchange_ViewBinder implements ViewBinder<ActRightsTicketExchange> {
  @Override
  public Unbinder bind(Finder finder, ActRightsTicketExchange target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      ActRightsTicketExchange target, Object source) {
    return new RightsTicketExchangeBinder<>(target, finder, source);
  }
}
