/*
 * Butter Knife view binder for ActSelectRefuelTicket. bind delegates to createUnbinder, which
 * returns a SelectRefuelTicketBinder built from the target, finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRefuelTicket_ViewBinder implements ViewBinder<ActSelectRefuelTicket> {
  @Override
  public Unbinder bind(final Finder finder, final ActSelectRefuelTicket target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      final Finder finder, final ActSelectRefuelTicket target, Object source) {
    return new SelectRefuelTicketBinder<ActSelectRefuelTicket>(target, finder, source);
  }
}
