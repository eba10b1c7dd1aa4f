/*
 * Binds views for FragmentMyRightsTickets by handing the target, finder and source to a
 * FragmentMyRightsTicketsUnbinder.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentMyRightsTickets_ViewBinder implements ViewBinder<com.hg365.ui.custom.fragment.main.FragmentMyRightsTickets> {
  @Override
  public Unbinder bind(Finder finder, com.hg365.ui.custom.fragment.main.FragmentMyRightsTickets target,
      Object source) {
    // bind adds nothing of its own. It delegates to bindTarget, which returns the new unbinder
    // directly.
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, com.hg365.ui.custom.fragment.main.FragmentMyRightsTickets target,
      Object source) { return new com.hg365.ui.custom.fragment.main.FragmentMyRightsTicketsUnbinder<>(target, finder, source); }
}
