package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Factory is raw here, so get() is typed Object and create() returns
 * Factory<RoadSideRescuePresenter> only through an unchecked conversion.
 */
public final class RoadSideRescuePresenter_Factory implements Factory {
	private final MembersInjector<RoadSideRescuePresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public RoadSideRescuePresenter_Factory(MembersInjector<RoadSideRescuePresenter> paramMembersInjector, Provider<RetrofitHelper> paramProvider1, Provider<RealmHelper> paramProvider2) {
		// Enforced only with assertions on; a null argument is otherwise stored and fails in
		// newInstance.
		assert (paramMembersInjector != null);
		this.membersInjector = paramMembersInjector;
		assert (paramProvider1 != null);
		this.retrofitHelperProvider = paramProvider1;
		assert (paramProvider2 != null);
		this.realmHelperProvider = paramProvider2;
	}

	@Override
	public Object get() {
		return newInstance();
	}

	/**
	 * Every call yields a separate presenter. Members are injected after the constructor, which
	 * therefore cannot use them.
	 */
	public RoadSideRescuePresenter newInstance() {
		RoadSideRescuePresenter instance = new RoadSideRescuePresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<RoadSideRescuePresenter> create(MembersInjector<RoadSideRescuePresenter> paramMembersInjector, Provider<RetrofitHelper> paramProvider1, Provider<RealmHelper> paramProvider2) {
		return new RoadSideRescuePresenter_Factory(paramMembersInjector, paramProvider1, paramProvider2);
	}
}
