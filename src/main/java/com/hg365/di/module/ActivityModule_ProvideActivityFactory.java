/*
 * Asks ActivityModule for the activity on each get() and throws NullPointerException on a null
 * result instead of passing it on.
 */
package com.hg365.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module fails at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        Activity activity = module.provideActivity();
        if (activity == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return activity;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }
}
