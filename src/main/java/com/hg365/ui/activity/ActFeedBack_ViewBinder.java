/*
 * Binds ActFeedBack's views: bind forwards to createBinding, which returns a new FeedBackBinding
 * built from the target, finder and source as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActFeedBack_ViewBinder implements ViewBinder<ActFeedBack> {
    @Override public Unbinder bind(Finder finder, ActFeedBack target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, ActFeedBack target, Object source) {
        return new FeedBackBinding<>(target, finder, source);
    }
}
