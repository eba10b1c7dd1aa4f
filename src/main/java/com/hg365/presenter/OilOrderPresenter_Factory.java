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
	private final MembersInjector<OilOrderPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<RealmHelper> realmHelperProvider;

	public OilOrderPresenter_Factory(MembersInjector<OilOrderPresenter> paramMembersInjector, Provider<RetrofitHelper> paramProvider1, Provider<RealmHelper> paramProvider2) {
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
	public OilOrderPresenter newInstance() {
		OilOrderPresenter instance = new OilOrderPresenter(this.retrofitHelperProvider.get(), this.realmHelperProvider.get());
		this.membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<OilOrderPresenter> create(MembersInjector<OilOrderPresenter> paramMembersInjector, Provider<RetrofitHelper> paramProvider1, Provider<RealmHelper> paramProvider2) {
		return new OilOrderPresenter_Factory(paramMembersInjector, paramProvider1, paramProvider2);
	}
}
