/*
 * Supplies OilOrderPresenter objects: get() hands off to newInstance, which builds the presenter
 * from the current RetrofitHelper and RealmHelper provider values and then runs membersInjector on
 * it. create is the static way to obtain a configured factory.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object, and create() hands back a
 * Factory<OilOrderPresenter> through an unchecked conversion.
 */
public final class OilOrderPresenter_Factory implements Factory {
	/**
	 * Set once in the constructor and read on every newInstance call.
	 */
	private final MembersInjector<OilOrderPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public OilOrderPresenter_Factory(MembersInjector<OilOrderPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		// Java assert statements run only when assertions are enabled, so with them disabled a
		// null argument is stored without any error.
		assert (membersInjector != null);
		this.membersInjector = membersInjector;
		assert (retrofitHelperProvider != null);
		this.retrofitHelperProvider = retrofitHelperProvider;
		assert (realmHelperProvider != null);
		this.realmHelperProvider = realmHelperProvider;
	}

	@Override
	public Object get() {
		return newInstance();
	}

	/**
	 * Returns a new presenter on each call. The constructor arguments are supplied first, and
	 * injectMembers then runs on the finished object.
	 */
	public OilOrderPresenter newInstance() {
		OilOrderPresenter instance = new OilOrderPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Forwards the three collaborators unchanged to the constructor.
	 */
	public static Factory<OilOrderPresenter> create(MembersInjector<OilOrderPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		return new OilOrderPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
	}
}
