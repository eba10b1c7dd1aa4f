/*
 * Binds a FragmentSecurityCheck's views by creating a SecurityCheckUnbinder from the finder,
 * fragment and source, and returns it so the caller can unbind later.
 */
package com.hg365.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentSecurityCheck_ViewBinder implements ViewBinder<FragmentSecurityCheck> {

    @Override
    public Unbinder bind(Finder finder, FragmentSecurityCheck target, Object source) {
        return createUnbinder(finder, target, source);
    }


    public Unbinder createUnbinder(Finder finder, FragmentSecurityCheck target,
                                      Object source) {
        return new SecurityCheckUnbinder<>(target, finder, source);
    }


}
