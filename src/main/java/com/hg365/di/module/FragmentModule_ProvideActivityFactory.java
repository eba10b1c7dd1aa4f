/*
 * Asks FragmentModule for the fragment's activity on each get(). Because that activity is read at
 * call time, get() throws NullPointerException when the fragment has none at that moment.
 */
package com.hg365.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    public FragmentModule_ProvideActivityFactory(FragmentModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at get().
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

    public static Factory<Activity> create(FragmentModule module) {
        return new FragmentModule_ProvideActivityFactory(module);
    }
}
