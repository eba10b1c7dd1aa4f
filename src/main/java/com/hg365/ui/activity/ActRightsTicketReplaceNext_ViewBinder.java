/*
 * Returns Butter Knife's unbinder for ActRightsTicketReplaceNext: bind defers to createUnbinder,
 * which constructs a RightsTicketReplaceNextBinder with the target, finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRightsTicketReplaceNext_ViewBinder implements ViewBinder<ActRightsTicketReplaceNext> {
  @Override
  public Unbinder bind(Finder finder, ActRightsTicketReplaceNext target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      ActRightsTicketReplaceNext target, Object source) {
    return new RightsTicketReplaceNextBinder<>(target, finder, source);
  }
}
