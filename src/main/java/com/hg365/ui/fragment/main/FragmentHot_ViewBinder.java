/*
 * Binds a FragmentHot: bind delegates to createUnbinder, which returns a new FragmentHotUnbinder
 * built from the target fragment, the finder and the source object.
 */
package com.hg365.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentHot_ViewBinder
        implements ViewBinder<FragmentHot> {
    @Override
    public Unbinder bind(final Finder finder, final FragmentHot target,
                         final Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(
            final Finder finder, final FragmentHot target, final Object source) {
        return new FragmentHotUnbinder<>(target, finder, source);
    }
}
