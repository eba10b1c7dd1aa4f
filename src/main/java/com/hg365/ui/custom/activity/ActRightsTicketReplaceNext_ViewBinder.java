package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for ActRightsTicketReplaceNext: bind delegates to createUnbinder, which
 * constructs a RightsTicketReplaceNextBinder from the target, finder and source and returns it as
 * the Unbinder.
 */
public final class ActRightsTicketReplaceNext_ViewBinder implements ViewBinder<ActRightsTicketReplaceNext> {
  @Override
  public Unbinder bind(Finder finder, ActRightsTicketReplaceNext target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActRightsTicketReplaceNext target,
      Object source) {
    return new RightsTicketReplaceNextBinder<>(target, finder, source);
  }
}
