/*
 * Binds views for ActSelectRightsTicket by building its binder, which the caller keeps as the
 * Unbinder that releases those views.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRightsTicket_ViewBinder implements ViewBinder<ActSelectRightsTicket> {
  @Override
  public Unbinder bind(Finder finder, ActSelectRightsTicket target, Object source) {
    return new SelectRightsTicketBinder<>(target, finder, source);
  }
}
