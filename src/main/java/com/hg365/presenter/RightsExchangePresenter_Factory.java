/*
 * Creates RightsExchangePresenter objects on demand. Each get() builds a new presenter from the
 * two helper providers and then applies membersInjector. Because the class implements the raw
 * Factory, get() returns Object, and create() converts the result to
 * Factory<RightsExchangePresenter> without a type check.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RightsExchangePresenter_Factory implements Factory {
	/**
	 * Final collaborators, fixed at construction and read on every newInstance call.
	 */
	private final MembersInjector<RightsExchangePresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public RightsExchangePresenter_Factory(MembersInjector<RightsExchangePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		// These checks throw AssertionError only when the JVM runs with assertions enabled.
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
	 * Constructor injection runs first, then membersInjector fills the injectable members of the
	 * new instance.
	 */
	public RightsExchangePresenter newInstance() {
		RightsExchangePresenter instance = new RightsExchangePresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * The static factory method; it only calls the constructor.
	 */
	public static Factory<RightsExchangePresenter> create(MembersInjector<RightsExchangePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		return new RightsExchangePresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
	}
}
