/*
 * Builds CarModelPresenter objects for dependency injection. The constructor stores a members
 * injector and providers for RetrofitHelper and RealmHelper. Each get call constructs a presenter
 * from fresh provider values and then applies member injection. The static create method only
 * wraps the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarModelPresenterFactory implements Factory<CarModelPresenter> {
    /**
     * Set to true in the static block, so every constructor null check is skipped, and null
     * arguments are assigned without an AssertionError.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<CarModelPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public CarModelPresenterFactory(MembersInjector<CarModelPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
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
    public CarModelPresenter get() {
        // A new presenter is created on each call, with helpers supplied by whatever the providers
        // return.
        CarModelPresenter presenter = new CarModelPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Member injection comes after the constructor, so injected members cannot be used inside
        // it.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Same result as the constructor, returned as Factory<CarModelPresenter>.
     */
    public static Factory<CarModelPresenter> create(MembersInjector<CarModelPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new CarModelPresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
