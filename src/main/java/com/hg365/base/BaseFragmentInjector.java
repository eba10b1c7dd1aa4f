/*
 * Injects a BaseFragment by first running the injector for its SupportFragment superclass, then
 * setting the fragment's presenter from the provider. create is the static factory used to build
 * this injector from those two collaborators.
 */
package com.hg365.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.fragmentation.SupportFragment;

public final class BaseFragmentInjector<T extends Presenter> implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<SupportFragment> superMembersInjector;
  private final Provider<T> presenterProvider;

  public BaseFragmentInjector(
      MembersInjector<SupportFragment> superMembersInjector,
      Provider<T> presenterProvider) {
    // These asserts only run when Java assertions are enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // A null fragment fails here before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then the presenter is assigned.
    superMembersInjector.injectMembers(instance);
    // A fresh get call is made for each fragment injected.
    instance.presenter = presenterProvider.get();
  }

  public static <T extends Presenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<SupportFragment> superMembersInjector,
      Provider<T> presenterProvider) {
    return new BaseFragmentInjector<T>(superMembersInjector, presenterProvider);
  }
}
