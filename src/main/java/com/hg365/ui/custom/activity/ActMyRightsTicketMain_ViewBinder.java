package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * bind delegates to createUnbinder, which returns a new ActMyRightsTicketMainUnbinder for this
 * target and source.
 */
public final class ActMyRightsTicketMain_ViewBinder implements ViewBinder<ActMyRightsTicketMain> {
  @Override
  public Unbinder bind(Finder finder, ActMyRightsTicketMain target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyRightsTicketMain target, Object source) {
    return new ActMyRightsTicketMainUnbinder<>(target, finder, source);
  }
}
