/*
 * Creates ForgetPwdPresenter instances for dependency injection. get() takes a RetrofitHelper and
 * a RealmHelper from their providers each time it is called, passes them to the constructor, and
 * then runs the members injector on the new object. create is a static shortcut to the
 * constructor.
 */
package com.hg365.user.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
    private final MembersInjector<ForgetPwdPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public ForgetPwdPresenter_Factory(MembersInjector<ForgetPwdPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        // These asserts stop null collaborators only when Java assertions are enabled. Otherwise a
        // null is stored and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public ForgetPwdPresenter get() {
        // Providers are queried on every call, so the presenter gets whatever instance each
        // provider yields at that moment.
        ForgetPwdPresenter presenter = new ForgetPwdPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
        // Field injection runs after the constructor returns, so injected members cannot be used
        // inside the constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ForgetPwdPresenter> create(MembersInjector<ForgetPwdPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new ForgetPwdPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
