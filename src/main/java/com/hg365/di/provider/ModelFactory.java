/*
 * Builds a new RegisterPresenter on every request from the values returned by b() on the
 * RetrofitHelper and RealmHelper holders, then passes that object to a() on the injector field
 * before returning it. Both b() and createInstance follow this path, and the static create only
 * wraps the constructor.
 */
package com.hg365.di.provider;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.a_2;

/**
 * 创建RegisterPresenter的工厂
 */
@SuppressWarnings("all")
public final class ModelFactory implements dagger.a.a {
    private final a_2<RegisterPresenter> membersInjector;
    private final javax.a.a<RetrofitHelper> retrofitHelperProvider;
    private final javax.a.a<RealmHelper> realmHelperProvider;

    public ModelFactory(a_2<RegisterPresenter> membersInjector,
                        javax.a.a<RetrofitHelper> retrofitHelperProvider,
                        javax.a.a<RealmHelper> realmHelperProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public Object b() {
        return createInstance();
    }

    public RegisterPresenter createInstance() {
        RegisterPresenter instance = new RegisterPresenter(retrofitHelperProvider.b(), realmHelperProvider.b());
        // Runs after construction, so a() receives a fully built presenter.
        membersInjector.a(instance);
        return instance;
    }

    public static dagger.a.a<RegisterPresenter> create(
            a_2<RegisterPresenter> membersInjector,
            javax.a.a<RetrofitHelper> retrofitHelperProvider,
            javax.a.a<RealmHelper> realmHelperProvider) {
        return new ModelFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
