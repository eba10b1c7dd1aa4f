/*
 * Creates CarPresenter instances for injection. Each get builds a new presenter from the current
 * RetrofitHelper and RealmHelper providers, then runs the members injector on it. create is the
 * static entry point that wires in the three dependencies.
 */
package com.hg365.presenter;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPresenterFactory implements Factory<CarPresenter> {
  private final MembersInjector<CarPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public CarPresenterFactory(
      MembersInjector<CarPresenter> membersInjector,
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
  public CarPresenter get() {
    // Nothing is cached, so every get returns a new presenter.
    return createPresenter();
  }

  public CarPresenter createPresenter() {
    CarPresenter carPresenter =
        new CarPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor has stored both helpers.
    membersInjector.injectMembers(carPresenter);
    return carPresenter;
  }

  public static Factory<CarPresenter> create(
      MembersInjector<CarPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new CarPresenterFactory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
