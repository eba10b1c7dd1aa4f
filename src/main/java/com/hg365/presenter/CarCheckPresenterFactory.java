/*
 * Builds CarCheckPresenter objects for dependency injection. The constructor keeps one members
 * injector and two providers. Each get call draws a RetrofitHelper and a RealmHelper from the
 * providers, constructs the presenter with them, and then applies member injection. The static
 * create method only wraps the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarCheckPresenterFactory implements Factory<CarCheckPresenter> {
    /**
     * Fixed to true by the static block, so the constructor's null checks never throw, and null
     * arguments are kept as given.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<CarCheckPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public CarCheckPresenterFactory(MembersInjector<CarCheckPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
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
    public CarCheckPresenter get() {
        // Each call creates a fresh presenter and reads both providers again.
        CarCheckPresenter presenter = new CarCheckPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Runs after construction, so members injected here are not visible to the presenter's
        // constructor.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Equivalent to the constructor, typed as Factory<CarCheckPresenter>.
     */
    public static Factory<CarCheckPresenter> create(MembersInjector<CarCheckPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new CarCheckPresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
