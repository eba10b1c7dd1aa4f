/*
 * Builds CarBeautyPresenter objects for dependency injection. The constructor stores one members
 * injector and two providers. Each get call asks both providers for a RetrofitHelper and a
 * RealmHelper, passes them to the presenter's constructor, and then lets the members injector
 * finish the new object. The static create method only wraps the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarBeautyPresenterFactory implements Factory<CarBeautyPresenter> {
    /**
     * Set to true in the static block, so every null check in the constructor short-circuits and
     * null arguments are stored without an AssertionError.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<CarBeautyPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public CarBeautyPresenterFactory(MembersInjector<CarBeautyPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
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
    public CarBeautyPresenter get() {
        // A new presenter is built on every call; whether the helpers it receives are shared
        // depends only on the providers.
        CarBeautyPresenter presenter = new CarBeautyPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Member injection runs after the constructor returns, so anything it sets is not yet
        // available inside the constructor.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Same as calling the constructor; it returns the factory typed as
     * Factory<CarBeautyPresenter>.
     */
    public static Factory<CarBeautyPresenter> create(MembersInjector<CarBeautyPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new CarBeautyPresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
