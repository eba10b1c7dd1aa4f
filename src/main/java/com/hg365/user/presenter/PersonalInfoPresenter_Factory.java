/*
 * Produces PersonalInfoPresenter objects for dependency injection. get() builds each one from the
 * current RetrofitHelper and RealmHelper provided, then runs the members injector on it before
 * returning it. create is a static alternative to calling the constructor.
 */
package com.hg365.user.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
    private final MembersInjector<PersonalInfoPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public PersonalInfoPresenter_Factory(MembersInjector<PersonalInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        // Because these checks are asserts, a null argument is accepted when assertions are
        // disabled and only fails inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public PersonalInfoPresenter get() {
        PersonalInfoPresenter presenter = new PersonalInfoPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
        // Members injection happens after the constructor, so injected members must not be relied
        // on during construction.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<PersonalInfoPresenter> create(MembersInjector<PersonalInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new PersonalInfoPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
