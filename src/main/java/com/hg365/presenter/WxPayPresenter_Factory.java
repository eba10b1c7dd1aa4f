/*
 * Supplies WxPayPresenter objects. Each get() builds a new presenter from the RetrofitHelper and
 * RealmHelper providers and then runs membersInjector on it. create() is the static way to obtain
 * a factory for those three collaborators.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WxPayPresenter_Factory implements Factory {
	/**
	 * Final fields assigned in the constructor and read by every newInstance call.
	 */
	private final MembersInjector<WxPayPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public WxPayPresenter_Factory(MembersInjector<WxPayPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		// Assertion checks that throw only when assertions are enabled at run time.
		assert (membersInjector != null);
		this.membersInjector = membersInjector;
		assert (retrofitHelperProvider != null);
		this.retrofitHelperProvider = retrofitHelperProvider;
		assert (realmHelperProvider != null);
		this.realmHelperProvider = realmHelperProvider;
	}

	/**
	 * Returns the presenter typed as Object because the class implements the raw Factory.
	 */
	@Override
	public Object get() {
		return newInstance();
	}

	/**
	 * Construction comes first, then member injection on the finished object.
	 */
	public WxPayPresenter newInstance() {
		WxPayPresenter instance = new WxPayPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Only forwards its arguments to the constructor.
	 */
	public static Factory<WxPayPresenter> create(MembersInjector<WxPayPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		return new WxPayPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
	}
}
