/*
 * Injects a BaseActivity by first running the injector given for SwipeBackActivity on the same
 * instance, then setting mPresenter from the presenter provider; create only wraps the
 * constructor.
 */
package com.hg365.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends Presenter> implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<SwipeBackActivity> superMembersInjector;

  private final Provider<T> presenterProvider;

  public BaseActivityMembersInjector(
      MembersInjector<SwipeBackActivity> superMembersInjector,
      Provider<T> presenterProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null instance is rejected before either injector step runs, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // This runs after the SwipeBackActivity injector, and each call takes a new get() from the
    // provider.
    instance.mPresenter = presenterProvider.get();
  }

  public static <T extends Presenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<SwipeBackActivity> superMembersInjector, Provider<T> presenterProvider) {
    return new BaseActivityMembersInjector<T>(superMembersInjector, presenterProvider);
  }
}
