/*
 * Builds UserInfoPresenter instances for dependency injection. Each get() obtains a RetrofitHelper
 * and a RealmHelper from the stored providers, constructs the presenter, and then runs members
 * injection on it. create simply returns a new factory holding the three arguments.
 */
package com.hg365.user.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        // These asserts reject nulls only when Java assertions are on; otherwise a null reaches
        // get() and fails there.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public UserInfoPresenter get() {
        UserInfoPresenter presenter = new UserInfoPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
        // Injection of fields happens only after construction, so the constructor cannot use
        // injected members.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new UserInfoPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
