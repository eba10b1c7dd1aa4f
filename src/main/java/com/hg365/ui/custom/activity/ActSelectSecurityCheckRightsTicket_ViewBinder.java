/*
 * Butter Knife view binder for the security-check ticket screen: bind casts the target and
 * delegates to createUnbinder, which builds the binding object.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectSecurityCheckRightsTicket_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ActSelectSecurityCheckRightsTicket) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActSelectSecurityCheckRightsTicket target,
      Object source) {
    return new SelectSecurityCheckRightsTicketBinding<>(target, finder, source);
  }
}
