/*
 * Butter Knife view binder for the road-rescue ticket screen: bind casts the untyped target and
 * delegates to createUnbinder, which builds the binding object.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRightsTicketRoadSideResuce_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is any other type.
    return createUnbinder(finder, (ActSelectRightsTicketRoadSideResuce) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActSelectRightsTicketRoadSideResuce target,
      Object source) {
    return new SelectRightsTicketRoadSideRescueBinding<>(target, finder, source);
  }
}
