/*
 * Butter Knife view binder for ActRightsTicketReplacement. bind delegates to createUnbinder, which
 * builds a RightsTicketReplacementBinder from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRightsTicketReplacement_ViewBinder implements ViewBinder<ActRightsTicketReplacement> {
  @Override
  public Unbinder bind(final Finder finder, final ActRightsTicketReplacement target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      final Finder finder, final ActRightsTicketReplacement target, Object source) {
    return new RightsTicketReplacementBinder<ActRightsTicketReplacement>(target, finder, source);
  }
}
