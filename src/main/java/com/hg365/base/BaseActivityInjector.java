/*
 * Injects a BaseActivity by running the injector for its SwipeBackActivity superclass, then
 * assigning a new presenter from the provider to the activity's presenter field. The static create
 * method wraps both collaborators into one injector.
 */
package com.hg365.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector<T extends Presenter> implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<SwipeBackActivity> superMembersInjector;
  private final Provider<T> presenterProvider;

  public BaseActivityInjector(
      MembersInjector<SwipeBackActivity> superMembersInjector,
      Provider<T> presenterProvider) {
    // These asserts only run when Java assertions are enabled, so without them a null argument is
    // stored as is.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the presenter is always assigned last.
    superMembersInjector.injectMembers(instance);
    // get is called on every injection, so the activity receives whatever instance the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static <T extends Presenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<SwipeBackActivity> superMembersInjector,
      Provider<T> presenterProvider) {
    return new BaseActivityInjector<T>(superMembersInjector, presenterProvider);
  }
}
