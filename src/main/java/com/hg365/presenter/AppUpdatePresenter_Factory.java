/*
 * Builds AppUpdatePresenter instances for Dagger. Each get call takes a RetrofitHelper and a
 * RealmHelper from the two providers and passes them to the constructor. The MembersInjector then
 * fills the presenter's injected members before the instance is returned. The order matters
 * because injection works on an instance that already exists. create is the static entry point
 * that wraps the three collaborators in a new factory.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppUpdatePresenter_Factory implements Factory<AppUpdatePresenter> {
    /**
     * The static block sets this flag to true once, so each null check in the constructor is
     * skipped and the arguments are stored without being checked.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<AppUpdatePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        assertionsOff = true;
    }

    public AppUpdatePresenter_Factory(MembersInjector<AppUpdatePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsOff && retrofitHelperProvider == null) {
            throw new AssertionError();
        }
        this.retrofitHelperProvider = retrofitHelperProvider;
        if (!assertionsOff && realmHelperProvider == null) {
            throw new AssertionError();
        }
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public AppUpdatePresenter get() {
        // get delegates to newInstance, so each call builds and injects a separate presenter
        // instead of returning a cached one.
        return newInstance();
    }

    public AppUpdatePresenter newInstance() {
        AppUpdatePresenter instance = new AppUpdatePresenter(
        		retrofitHelperProvider.get(), realmHelperProvider.get());
        // This runs after the constructor, so members set here are in place before the caller
        // receives the presenter.
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    public static Factory<AppUpdatePresenter> create(MembersInjector<AppUpdatePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider){
    	return new AppUpdatePresenter_Factory(membersInjector, 
    			retrofitHelperProvider, 
    			realmHelperProvider);
    }
}
