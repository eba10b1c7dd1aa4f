package com.hg365.presenter.contract;

/**
 * The view offers refresh, request-code and retry states.
 */
public interface MainContract {
    interface MainView extends com.hg365.base.BaseView {
        void showRefresh();
        void requestVCode();
        void showRetry();
    }

    interface MainPresenter extends com.hg365.base.Presenter<MainView> {
        void register(String mobile, String password);

        void checkVerifyCode(String mobile, String code, String type);

        void sendVerifyCode(String mobile, String type);

        void checkUserExists(String mobile, String type);
    }
}
