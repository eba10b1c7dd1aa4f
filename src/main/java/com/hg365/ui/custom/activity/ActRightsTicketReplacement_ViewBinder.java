/*
 * Binds ActRightsTicketReplacement for ButterKnife by wrapping the target, finder and source in a
 * RightsTicketReplacementBinding and returning it as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRightsTicketReplacement_ViewBinder implements ViewBinder<ActRightsTicketReplacement> {
  @Override
  public Unbinder bind(Finder finder, ActRightsTicketReplacement target, Object source) {
    return new RightsTicketReplacementBinding<>(target, finder, source);
  }
}
