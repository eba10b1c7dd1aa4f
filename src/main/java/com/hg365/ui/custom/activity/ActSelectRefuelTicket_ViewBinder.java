/*
 * Binds ActSelectRefuelTicket for ButterKnife by returning a SelectRefuelTicketBinding built from
 * the target, finder and source as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRefuelTicket_ViewBinder implements ViewBinder<ActSelectRefuelTicket> {
  @Override
  public Unbinder bind(Finder finder, ActSelectRefuelTicket target, Object source) {
    return new SelectRefuelTicketBinding<>(target, finder, source);
  }
}
