/*
 * Binds ActChangetPwd's views: bind forwards to createBinding, which returns a new ChangePwdBinder
 * built from the target, finder and source as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActChangetPwd_ViewBinder implements ViewBinder<ActChangetPwd> {
    @Override public Unbinder bind(Finder finder, ActChangetPwd target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, ActChangetPwd target, Object source) {
        return new ChangePwdBinder<>(target, finder, source);
    }
}
