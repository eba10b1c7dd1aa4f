/*
 * Creates MaintainOrderPresenter instances. On every call, get() obtains a RetrofitHelper and a
 * RealmHelper from their providers and constructs the presenter with them. Only then does it apply
 * the members injector, so injected fields are set after the constructor has run. The
 * constructor's null checks are Java assert statements and do nothing unless assertions are
 * enabled.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MaintainOrderPresenterFactory implements Factory<MaintainOrderPresenter> {
  private final MembersInjector<MaintainOrderPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public MaintainOrderPresenterFactory(
      MembersInjector<MaintainOrderPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MaintainOrderPresenter get() {
    MaintainOrderPresenter instance =
        new MaintainOrderPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly; returns the result typed as the Factory
   * interface.
   */
  public static Factory<MaintainOrderPresenter> create(
      MembersInjector<MaintainOrderPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new MaintainOrderPresenterFactory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
