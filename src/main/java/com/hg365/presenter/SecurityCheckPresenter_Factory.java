/*
 * Produces SecurityCheckPresenter instances for Dagger. Each get call constructs a new presenter
 * from values taken from the RetrofitHelper and RealmHelper providers. It then runs the
 * MembersInjector on the presenter so its injected members are set before it is returned. The
 * static create method is how a factory is normally built from the injector and the two providers,
 * and it adds nothing beyond calling the constructor.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecurityCheckPresenter_Factory implements Factory<SecurityCheckPresenter> {
    /**
     * Because the static initializer sets this to true, the conditions guarding each
     * AssertionError are always false and the three arguments are stored unchecked.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<SecurityCheckPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        assertionsOff = true;
    }

    public SecurityCheckPresenter_Factory(MembersInjector<SecurityCheckPresenter> membersInjector,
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
    public SecurityCheckPresenter get() {
        // get and newInstance behave the same: each call produces a fresh, fully injected
        // presenter, and nothing is cached between calls.
        return newInstance();
    }

    public SecurityCheckPresenter newInstance() {
        SecurityCheckPresenter instance = new SecurityCheckPresenter(
        		retrofitHelperProvider.get(), realmHelperProvider.get());
        // This step depends on the instance built just above and must finish before the presenter
        // is handed out, or its injected members would still be unset.
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    public static Factory<SecurityCheckPresenter> create(MembersInjector<SecurityCheckPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider){
    	return new SecurityCheckPresenter_Factory(membersInjector, 
    			retrofitHelperProvider, 
    			realmHelperProvider);
    }
}
