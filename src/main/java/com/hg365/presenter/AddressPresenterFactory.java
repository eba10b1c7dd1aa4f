/*
 * Creates AddressPresenter instances for injection. Each get builds a new presenter from the
 * current RetrofitHelper and RealmHelper providers, then runs the members injector on it. create
 * is the static entry point that wires in the three dependencies.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public AddressPresenterFactory(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public AddressPresenter get() {
    // Nothing is cached, so every get returns a new presenter.
    return createPresenter();
  }

  public AddressPresenter createPresenter() {
    AddressPresenter addressPresenter =
        new AddressPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor, so fields set by injection are filled once the
    // constructor's fields are in place.
    membersInjector.injectMembers(addressPresenter);
    return addressPresenter;
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new AddressPresenterFactory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
