/*
 * Binds ActOrderDetailRightsTicketReplacement views for ButterKnife by returning a new
 * RightsTicketReplacementOrderDetailBinder over the target, finder and source as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailRightsTicketReplacement_ViewBinder implements ViewBinder<ActOrderDetailRightsTicketReplacement> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailRightsTicketReplacement target, Object source) {
    return new RightsTicketReplacementOrderDetailBinder<>(target, finder, source);
  }
}
