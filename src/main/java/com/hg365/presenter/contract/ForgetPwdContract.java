package com.hg365.presenter.contract;

/**
 * The step reached is a primitive int, so the view always receives a value.
 */
public interface ForgetPwdContract extends com.hg365.base.Presenter {
    interface ForgetPwdView extends com.hg365.base.BaseView {
        void onStepChanged(int step);
    }

    interface View extends ForgetPwdView {
    }

    interface ForgetPwdPresenter extends com.hg365.base.Presenter<ForgetPwdView> {
        void changePassword(String mobile, String password);

        void sendVerifyCode(String mobile, String type);

        void checkVerifyCode(String mobile, String code, String type);

        void checkUserExists(String mobile, String type);
    }
}
