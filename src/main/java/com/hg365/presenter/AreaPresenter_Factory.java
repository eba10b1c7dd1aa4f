/*
 * Creates AreaPresenter objects for Dagger. Each get call pulls fresh RetrofitHelper and
 * RealmHelper values from their providers and constructs the presenter. It then has the
 * MembersInjector set the presenter's injected members before handing it back. The static create
 * method is the usual way to obtain a factory from the injector and the two providers.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AreaPresenter_Factory implements Factory<AreaPresenter> {
    /**
     * The static initializer assigns true, so none of the constructor's null checks can throw, and
     * null arguments are kept as they are.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<AreaPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        assertionsOff = true;
    }

    public AreaPresenter_Factory(MembersInjector<AreaPresenter> membersInjector,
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
    public AreaPresenter get() {
        // No caching happens: every get goes through newInstance and produces a new presenter.
        return newInstance();
    }

    public AreaPresenter newInstance() {
        AreaPresenter instance = new AreaPresenter(
        		retrofitHelperProvider.get(), realmHelperProvider.get());
        // Member injection follows construction because it needs an existing instance, and it
        // finishes before the presenter leaves this method.
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    public static Factory<AreaPresenter> create(MembersInjector<AreaPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider){
    	return new AreaPresenter_Factory(membersInjector, 
    			retrofitHelperProvider, 
    			realmHelperProvider);
    }
}
