/*
 * Binds the form's annotated views through ButterKnife's ViewBinder interface. bind delegates to
 * bindForm, which returns a PeccancyFormBinder built from the target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddPeccancyForm_ViewBinder implements ViewBinder<ActAddPeccancyForm> {
    @Override
    public Unbinder bind(Finder finder, ActAddPeccancyForm target, Object source) {
        return bindForm(finder, target, source);
    }

    public Unbinder bindForm(Finder finder, ActAddPeccancyForm target, Object source) {
        return new PeccancyFormBinder<>(target, finder, source);
    }
}
