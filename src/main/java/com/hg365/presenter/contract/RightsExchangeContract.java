package com.hg365.presenter.contract;

import java.util.Map;

/**
 * The outer interface extends nothing. The step reached is a primitive int.
 */
public interface RightsExchangeContract {
    interface RightsExchangeView extends com.hg365.base.BaseView{
        void onCodeResult(int step);
    }

    interface RightsExchangePresenter extends com.hg365.base.Presenter<RightsExchangeView> {
        void requestVerifyCode(Map<String, String> params);

        void submitRightsExchange(Map<String, String> params);
    }
}
