package com.hg365.presenter.contract;

/**
 * The step reached is a primitive int, so the view always receives a value.
 */
public interface CountContract extends com.hg365.base.Presenter {
    interface CountView extends com.hg365.base.BaseView {
        void onStepChanged(int count);
    }

    interface View extends CountView {
    }

    interface CountPresenter extends com.hg365.base.Presenter<CountView> {
        void changePassword(String mobile, String password);

        void sendVerifyCode(String mobile, String type);

        void checkVerifyCode(String mobile, String code, String type);

        void checkUserExists(String mobile, String type);
    }
}
