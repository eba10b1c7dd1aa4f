/*
 * Butter Knife view binder for ActAddMyAddress. bind casts the target and passes it to
 * createUnbinder, which returns an ActAddMyAddressBinder built from the target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddMyAddress_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (ActAddMyAddress)target, source);
    }
    public Unbinder createUnbinder(final Finder finder, final ActAddMyAddress target, Object source) {
        return new ActAddMyAddressBinder<ActAddMyAddress>(target, finder, source);
    }
}
