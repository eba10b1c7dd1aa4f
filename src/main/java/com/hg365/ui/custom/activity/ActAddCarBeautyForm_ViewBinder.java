/*
 * ButterKnife view binder for ActAddCarBeautyForm: bind hands its finder, target and source to
 * createUnbinder, which wraps them in an ActAddCarBeautyFormUnbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddCarBeautyForm_ViewBinder implements ViewBinder<ActAddCarBeautyForm> {

    /**
     * Takes the same three arguments as bind, so the unbinder is built from exactly what bind
     * received.
     */
    public Unbinder createUnbinder(Finder finder, final com.hg365.ui.custom.activity.ActAddCarBeautyForm target, Object source) {
        return new com.hg365.ui.custom.activity.ActAddCarBeautyFormUnbinder<>(target, finder, source);
    }

    @Override
    public final Unbinder bind(final Finder finder, final ActAddCarBeautyForm target, Object source) {
        return createUnbinder(finder, target, source);
    }

}
