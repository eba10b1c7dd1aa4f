/*
 * Creates RoadSideRescuePresenter objects: get() calls newInstance, which takes both helpers from
 * their providers, builds the presenter, and then runs membersInjector on it. The static create()
 * returns the factory typed as Factory<RoadSideRescuePresenter>, although the class implements the
 * raw type.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RoadSideRescuePresenter_Factory implements Factory {
	/**
	 * The three collaborators, fixed at construction.
	 */
	private final MembersInjector<RoadSideRescuePresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public RoadSideRescuePresenter_Factory(MembersInjector<RoadSideRescuePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		// These asserts do nothing unless the JVM has assertions enabled.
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
	 * The order matters: injectMembers needs the instance that the constructor call produces.
	 */
	public RoadSideRescuePresenter newInstance() {
		RoadSideRescuePresenter instance = new RoadSideRescuePresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Just constructs the factory from its arguments.
	 */
	public static Factory<RoadSideRescuePresenter> create(MembersInjector<RoadSideRescuePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
		return new RoadSideRescuePresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
	}
}
