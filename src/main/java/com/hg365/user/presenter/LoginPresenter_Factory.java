/*
 * Supplies LoginPresenter instances to the injection graph. Each get() takes a fresh pair of
 * helpers from the providers, constructs the presenter with them, and then applies members
 * injection. The static create method only wraps the constructor.
 */
package com.hg365.user.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        // The null checks are Java asserts, so they are skipped unless assertions are enabled at
        // runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter presenter = new LoginPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
        // Members injection runs after construction, so injected fields are still unset inside the
        // constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new LoginPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
