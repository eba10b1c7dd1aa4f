/*
 * Supplies BankCardPresenter instances to Dagger. get builds a new presenter from the current
 * values of the RetrofitHelper and RealmHelper providers. The MembersInjector then injects its
 * members, and the presenter is returned. A factory is obtained through the static create method,
 * which simply passes its three arguments to the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
    /**
     * Assigned true in the static block, this flag turns off all three null checks below, so the
     * constructor stores whatever it is given.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<BankCardPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        assertionsOff = true;
    }

    public BankCardPresenter_Factory(MembersInjector<BankCardPresenter> membersInjector,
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
    public BankCardPresenter get() {
        // Each call delegates to newInstance, so callers never share a BankCardPresenter through
        // this factory.
        return newInstance();
    }

    public BankCardPresenter newInstance() {
        BankCardPresenter instance = new BankCardPresenter(
        		retrofitHelperProvider.get(), realmHelperProvider.get());
        // The order is construct first, then inject. Members the injector sets are therefore ready
        // before the instance is returned, but they are not yet set while the constructor body
        // runs.
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    public static Factory<BankCardPresenter> create(MembersInjector<BankCardPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider){
    	return new BankCardPresenter_Factory(membersInjector, 
    			retrofitHelperProvider, 
    			realmHelperProvider);
    }
    
}
