/*
 * Returns the App held by AppModule on each get() and throws NullPointerException if the module
 * holds null.
 */
package com.hg365.di.module;

import com.hg365.app.App;

import dagger.internal.Factory;

public final class AppModule_ProvideAppFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_ProvideAppFactory(AppModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public App get() {
        App app = module.provideApp();
        if (app == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return app;
    }

    public static Factory<App> create(AppModule module) {
        return new AppModule_ProvideAppFactory(module);
    }
}
