/*
 * Builds RightsTicketReplacementPresenter objects. Each get() reads the RetrofitHelper and
 * RealmHelper providers, passes both values to the presenter's constructor, and then runs
 * membersInjector on the result. The raw Factory type makes get() return Object, while create()
 * hands the factory back as Factory<RightsTicketReplacementPresenter>.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RightsTicketReplacementPresenter_Factory implements Factory {
	/**
	 * Set once and never reassigned.
	 */
	private final MembersInjector<RightsTicketReplacementPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public RightsTicketReplacementPresenter_Factory(MembersInjector<RightsTicketReplacementPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		// These run only with assertions enabled, so by default a null argument is accepted as it
		// is.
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
	 * Builds a new presenter on each call; the injector runs after the constructor, not before it.
	 */
	public RightsTicketReplacementPresenter newInstance() {
		RightsTicketReplacementPresenter instance = new RightsTicketReplacementPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static shortcut to the constructor.
	 */
	public static Factory<RightsTicketReplacementPresenter> create(MembersInjector<RightsTicketReplacementPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		return new RightsTicketReplacementPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
	}
}
