/*
 * get() calls AppModule.provideRetrofitHelper every time, so two calls give two separate
 * RetrofitHelper objects; a null result becomes a NullPointerException.
 */
package com.hg365.di.module;

import com.hg365.model.http.RetrofitHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;

    public AppModule_ProvideRetrofitHelperFactory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RetrofitHelper get() {
        RetrofitHelper helper = module.provideRetrofitHelper();
        if (helper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return helper;
    }

    public static Factory<RetrofitHelper> create(AppModule module) {
        return new AppModule_ProvideRetrofitHelperFactory(module);
    }
}
