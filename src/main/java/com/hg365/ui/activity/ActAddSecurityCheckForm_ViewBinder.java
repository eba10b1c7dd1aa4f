/*
 * Binds ActFeedBack's sibling form, ActAddSecurityCheckForm: bind forwards to createBinding, which
 * returns a new AddSecurityCheckFormBinder built from the target, finder and source as the
 * Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddSecurityCheckForm_ViewBinder implements ViewBinder<ActAddSecurityCheckForm> {
    @Override public Unbinder bind(Finder finder, ActAddSecurityCheckForm target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, ActAddSecurityCheckForm target, Object source) {
        return new AddSecurityCheckFormBinder<>(target, finder, source);
    }
}
