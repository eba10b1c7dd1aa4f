/*
 * Butter Knife view binder that returns a new OrderDetailRightsTicketReplacementBinding for the
 * given target, finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailRightsTicketReplacement_ViewBinder implements ViewBinder<ActOrderDetailRightsTicketReplacement> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailRightsTicketReplacement target, Object source) {
    return new OrderDetailRightsTicketReplacementBinding<>(target, finder, source);
  }
}
