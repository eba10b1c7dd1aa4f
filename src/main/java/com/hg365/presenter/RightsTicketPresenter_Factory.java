/*
 * Produces RightsTicketPresenter objects for the injector. get() forwards to newInstance, which
 * reads both helper providers, constructs the presenter, and then lets membersInjector complete
 * it. create() is the static way to obtain the factory.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RightsTicketPresenter_Factory implements Factory {
	/**
	 * Stored once by the constructor and used each time a presenter is built.
	 */
	private final MembersInjector<RightsTicketPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public RightsTicketPresenter_Factory(MembersInjector<RightsTicketPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		// Assert statements are skipped unless assertions are enabled, so these null checks may
		// not run at all.
		assert (membersInjector != null);
		this.membersInjector = membersInjector;
		assert (retrofitHelperProvider != null);
		this.retrofitHelperProvider = retrofitHelperProvider;
		assert (realmHelperProvider != null);
		this.realmHelperProvider = realmHelperProvider;
	}

	/**
	 * Because the class implements the raw Factory, this returns the new presenter typed as
	 * Object.
	 */
	@Override
	public Object get() {
		return newInstance();
	}

	/**
	 * The providers are asked on every call, and member injection follows construction.
	 */
	public RightsTicketPresenter newInstance() {
		RightsTicketPresenter instance = new RightsTicketPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Only wraps the constructor.
	 */
	public static Factory<RightsTicketPresenter> create(MembersInjector<RightsTicketPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		return new RightsTicketPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
	}
}
