package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object, and create() hands back a
 * Factory<OilCardPresenter2> through an unchecked conversion.
 */
public final class OilCardPresenter_Factory implements Factory {
	private final MembersInjector<OilCardPresenter2> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public OilCardPresenter_Factory(MembersInjector<OilCardPresenter2> paramMembersInjector, Provider<RetrofitHelper> paramProvider1, Provider<RealmHelper> paramProvider2) {
		// These asserts only run when assertions are enabled; otherwise a null argument is kept
		// and fails later in newInstance.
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
	 * Every call builds a new presenter. Members are injected after the constructor, so the
	 * constructor cannot use injected fields.
	 */
	public OilCardPresenter2 newInstance() {
		OilCardPresenter2 instance = new OilCardPresenter2(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<OilCardPresenter2> create(MembersInjector<OilCardPresenter2> paramMembersInjector, Provider<RetrofitHelper> paramProvider1, Provider<RealmHelper> paramProvider2) {
		return new OilCardPresenter_Factory(paramMembersInjector, paramProvider1, paramProvider2);
	}
}
