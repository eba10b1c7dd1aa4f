package com.hg365.presenter.contract;

/**
 * The view offers refresh, empty and retry states. The presenter adds nothing.
 */
public interface MainContract {
    interface MainView extends com.hg365.base.BaseView {
        void showRefresh();
        void showEmpty();
        void showRetry();
    }

    interface MainPresenter extends com.hg365.base.Presenter {
    }
}
