/*
 * Binds views for ActSelectSecurityCheckRightsTicket through its binder; the returned Unbinder
 * releases them when the activity no longer needs them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectSecurityCheckRightsTicket_ViewBinder implements ViewBinder<ActSelectSecurityCheckRightsTicket> {
  @Override
  public Unbinder bind(Finder finder, ActSelectSecurityCheckRightsTicket target, Object source) {
    return new SelectSecurityCheckRightsTicketBinder<>(target, finder, source);
  }
}
