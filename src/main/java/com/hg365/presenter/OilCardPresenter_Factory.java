/*
 * Builds OilCardPresenter objects for a dagger-style injector. Each get() call takes fresh values
 * from the RetrofitHelper and RealmHelper providers, passes them to the presenter's constructor,
 * and then runs the members injector on the new object. The static create method wires the three
 * collaborators into a factory, and the factory keeps no state apart from those three final
 * references.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OilCardPresenter_Factory implements Factory<OilCardPresenter> {
    /**
     * Set to true once in the static block, so none of the constructor's null checks can throw.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<OilCardPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        assertionsOff = true;
    }

    public OilCardPresenter_Factory(MembersInjector<OilCardPresenter> membersInjector,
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

    /**
     * Satisfies the typed Factory contract, so callers get an OilCardPresenter directly.
     */
    @Override
    public OilCardPresenter get() {
        return newInstance();
    }

    /**
     * The constructor arguments must come first, because injectMembers needs an existing instance.
     * The providers are asked again on every call, so whether two presenters share helpers depends
     * on how those providers are scoped.
     */
    public OilCardPresenter newInstance() {
        OilCardPresenter instance = new OilCardPresenter(
        		retrofitHelperProvider.get(), realmHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    /**
     * Static entry point that only forwards the three collaborators to the constructor.
     */
    public static Factory<OilCardPresenter> create(MembersInjector<OilCardPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider){
    	return new OilCardPresenter_Factory(membersInjector, 
    			retrofitHelperProvider, 
    			realmHelperProvider);
    }
}
