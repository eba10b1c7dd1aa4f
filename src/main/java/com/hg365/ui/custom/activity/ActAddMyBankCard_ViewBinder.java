/*
 * Butter Knife view binder for ActAddMyBankCard. bind casts the target and passes it to
 * createUnbinder, which returns an ActAddMyBankCardBinder built from the target, finder and
 * source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddMyBankCard_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (ActAddMyBankCard)target, source);
    }
    public Unbinder createUnbinder(final Finder finder, final ActAddMyBankCard target, Object source) {
        return new ActAddMyBankCardBinder<ActAddMyBankCard>(target, finder, source);
    }
}
