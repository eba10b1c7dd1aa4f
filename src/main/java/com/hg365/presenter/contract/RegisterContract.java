package com.hg365.presenter.contract;

/**
 * The view is told when the phone has been checked, the code verified and the account registered.
 */
public interface RegisterContract {
    interface RegisterView extends com.hg365.base.BaseView {
        void onRegistered();
        void onPhoneChecked();
        void onCodeVerified();
    }

    interface RegisterPresenter extends com.hg365.base.Presenter<RegisterView> {
        void register(String mobile, String password);

        void checkVerifyCode(String mobile, String code, String type);

        void sendVerifyCode(String mobile, String type);

        void checkUserExists(String mobile, String type);
    }
}
