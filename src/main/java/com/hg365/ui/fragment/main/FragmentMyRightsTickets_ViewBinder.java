/*
 * Binds a FragmentMyRightsTickets: bind delegates to createUnbinder, which returns a new
 * FragmentMyRightsTicketsUnbinder built from the target fragment, the finder and the source
 * object.
 */
package com.hg365.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentMyRightsTickets_ViewBinder
        implements ViewBinder<FragmentMyRightsTickets> {
    @Override
    public Unbinder bind(final Finder finder,
                         final FragmentMyRightsTickets target, final Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(
            final Finder finder, final FragmentMyRightsTickets target, final Object source) {
        return new FragmentMyRightsTicketsUnbinder<>(target, finder, source);
    }
}
