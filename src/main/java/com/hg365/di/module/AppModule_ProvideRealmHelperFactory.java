/*
 * get() calls AppModule.provideRealmHelper every time, so each call yields a new RealmHelper; a
 * null result becomes a NullPointerException.
 */
package com.hg365.di.module;

import com.hg365.model.db.RealmHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
    private final AppModule module;

    public AppModule_ProvideRealmHelperFactory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RealmHelper get() {
        RealmHelper helper = module.provideRealmHelper();
        if (helper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return helper;
    }

    public static Factory<RealmHelper> create(AppModule module) {
        return new AppModule_ProvideRealmHelperFactory(module);
    }
}
