package com.hg365.presenter.contract;

/**
 * The outer interface is itself a Presenter. The nested presenter adds no methods.
 */
public interface SplashContract extends com.hg365.base.Presenter {
    interface SplashView extends com.hg365.base.BaseView {
        void hideLoading2();
    }

    interface SplashPresenterExtra extends com.hg365.base.Presenter<SplashView> {
    }
}
