/*
 * Builds RegisterPresenter objects for Dagger. Each get() takes one RetrofitHelper and one
 * RealmHelper from their providers, passes them to the constructor, then runs the members injector
 * on the new presenter before returning it. create() wraps the same three collaborators in a
 * factory.
 */
package com.hg365.user.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null is stored and
        // fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public RegisterPresenter get() {
        // Each call builds a new presenter, and whether the helpers are shared depends on the
        // providers' scope.
        RegisterPresenter presenter = new RegisterPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
        // Member injection needs the finished instance, so it must follow construction; skipping
        // it leaves injected members unset.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new RegisterPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
