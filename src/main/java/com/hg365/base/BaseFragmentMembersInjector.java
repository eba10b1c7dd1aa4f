/*
 * Injects a BaseFragment by first running the injector given for me.yokeyword.fragmentation.e on
 * the same instance, then setting mPresenter from the presenter provider; create only wraps the
 * constructor.
 */
package com.hg365.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends Presenter>  implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<me.yokeyword.fragmentation.e> superMembersInjector;

  private final Provider<T> presenterProvider;

  public BaseFragmentMembersInjector(MembersInjector<me.yokeyword.fragmentation.e> superMembersInjector,
                                     Provider<T> presenterProvider) {
    // As in the activity injector, these checks run only with assertions enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // A null instance fails here, before the e injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // The presenter is set only after the e injector has finished with the instance.
    instance.mPresenter = presenterProvider.get();
  }

  public static <T extends Presenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<me.yokeyword.fragmentation.e> superMembersInjector, Provider<T> presenterProvider) {
    return new BaseFragmentMembersInjector<T>(superMembersInjector, presenterProvider);
  }
}
