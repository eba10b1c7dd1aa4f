/*
 * Builds ServiceTelPresenter objects for dependency injection. The constructor keeps a members
 * injector and two providers. Each get call constructs the presenter from a RetrofitHelper and a
 * RealmHelper taken from the providers, and then applies member injection. The static create
 * method only wraps the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceTelPresenterFactory implements Factory<ServiceTelPresenter> {
    /**
     * Assigned true in the static block, so every null check in the constructor short-circuits,
     * and null arguments are kept without an AssertionError.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<ServiceTelPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public ServiceTelPresenterFactory(MembersInjector<ServiceTelPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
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
    public ServiceTelPresenter get() {
        // Each call creates a new presenter and reads both providers again.
        ServiceTelPresenter presenter = new ServiceTelPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Injection runs after construction, so injected members are only set once the constructor
        // has returned.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Same as calling the constructor, returned as Factory<ServiceTelPresenter>.
     */
    public static Factory<ServiceTelPresenter> create(MembersInjector<ServiceTelPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new ServiceTelPresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
