/*
 * Supplies the view binding entry point for ActStoreDetail: bind() delegates to createUnbinder(),
 * which returns a new ActStoreDetailBinder built from the activity, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for {@link ActStoreDetail}.
 */
public final class ActStoreDetail_ViewBinder implements ViewBinder<ActStoreDetail> {

    @Override public Unbinder bind(Finder finder, ActStoreDetail activity, Object source) {
        return createUnbinder(finder, activity, source);
    }

    public Unbinder createUnbinder(Finder finder,  ActStoreDetail activity, Object source) {
        return new ActStoreDetailBinder<>(activity, finder, source);
    }
}
