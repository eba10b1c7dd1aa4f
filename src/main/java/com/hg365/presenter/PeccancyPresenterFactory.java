/*
 * Builds PeccancyPresenter objects for dependency injection. The constructor stores a members
 * injector and two providers. Each get call constructs the presenter with a RetrofitHelper and a
 * RealmHelper from the providers, and then runs member injection. The static create method only
 * wraps the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeccancyPresenterFactory implements Factory<PeccancyPresenter> {
    /**
     * Set to true in the static block, so the constructor's null checks never throw, and null
     * arguments are stored.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<PeccancyPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public PeccancyPresenterFactory(MembersInjector<PeccancyPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!$assertionsOff && retrofitHelperProvider == null) {
                throw new AssertionError();
            } else {
                this.retrofitHelperProvider = retrofitHelperProvider;
                if (!$assertionsOff && realmHelperProvider == null) {
                    throw new AssertionError();
                } else {
                    this.realmHelperProvider = realmHelperProvider;
                }
            }
        }
    }

    @Override
    public PeccancyPresenter get() {
        // A new presenter is made on every call, and both providers are asked again.
        PeccancyPresenter presenter = new PeccancyPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Member injection follows construction, so injected members are not usable inside the
        // constructor.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Equivalent to the constructor, typed as Factory<PeccancyPresenter>.
     */
    public static Factory<PeccancyPresenter> create(MembersInjector<PeccancyPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new PeccancyPresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
