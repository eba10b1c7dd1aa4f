/*
 * Builds HotStorePresenter objects for dependency injection. The constructor stores a members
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

public final class HotStorePresenterFactory implements Factory<HotStorePresenter> {
    /**
     * Fixed to true in the static block, so no null check in the constructor ever throws, and null
     * arguments are stored as given.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<HotStorePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        $assertionsOff = true;
    }

    public HotStorePresenterFactory(MembersInjector<HotStorePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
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
    public HotStorePresenter get() {
        // Creates a fresh presenter on every call from the current provider values.
        HotStorePresenter presenter = new HotStorePresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
        // Runs after construction, so injected members are only available once the constructor has
        // finished.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Same as the constructor, returned as Factory<HotStorePresenter>.
     */
    public static Factory<HotStorePresenter> create(MembersInjector<HotStorePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new HotStorePresenterFactory(membersInjector, retrofitHelperProvider, realmHelperProvider);
    }
}
