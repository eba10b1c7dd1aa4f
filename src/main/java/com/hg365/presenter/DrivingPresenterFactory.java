/*
 * Builds DrivingPresenter objects for dependency injection. The constructor stores a members
 * injector and two providers. Each get call takes a RetrofitHelper and a RealmHelper from the
 * providers, constructs the presenter, and then runs member injection on it. The static create
 * method only wraps the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingPresenterFactory implements Factory<DrivingPresenter> {
    /**
     * Assigned true in the static block, so the constructor's null checks cannot fire, and null
     * arguments are kept.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<DrivingPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public DrivingPresenterFactory(MembersInjector<DrivingPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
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
    public DrivingPresenter get() {
        // Every call yields a new presenter and reads both providers again.
        DrivingPresenter presenter = new DrivingPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Injection happens after construction, so injected members are not set while the
        // constructor runs.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Equivalent to the constructor, typed as Factory<DrivingPresenter>.
     */
    public static Factory<DrivingPresenter> create(MembersInjector<DrivingPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new DrivingPresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
