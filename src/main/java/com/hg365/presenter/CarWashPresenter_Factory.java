/*
 * Builds CarWashPresenter objects for Dagger. On each get call, the retrofitHelperProvider and
 * realmHelperProvider are asked for values, the presenter is constructed from them, and the
 * MembersInjector is run on it before it is returned. create is a static shortcut that returns a
 * new factory built from the same three arguments.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarWashPresenter_Factory implements Factory<CarWashPresenter> {
    /**
     * The static block sets this to true, so the constructor's null checks never throw, and a null
     * provider would only fail later, when get calls it.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<CarWashPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    static {
        assertionsOff = true;
    }

    public CarWashPresenter_Factory(MembersInjector<CarWashPresenter> membersInjector,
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
    public CarWashPresenter get() {
        // This always delegates to newInstance, so each request for a CarWashPresenter yields a
        // new object.
        return newInstance();
    }

    public CarWashPresenter newInstance() {
        CarWashPresenter instance = new CarWashPresenter(
        		retrofitHelperProvider.get(), realmHelperProvider.get());
        // Injection must come after the constructor call because it operates on the finished
        // instance, and it completes before the return.
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    public static Factory<CarWashPresenter> create(MembersInjector<CarWashPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider){
    	return new CarWashPresenter_Factory(membersInjector, 
    			retrofitHelperProvider, 
    			realmHelperProvider);
    }
}
