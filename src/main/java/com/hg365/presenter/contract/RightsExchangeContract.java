package com.hg365.presenter.contract;

import java.util.Map;

/**
 * The outer interface extends nothing. The step reached is a primitive int.
 */
public interface RightsExchangeContract {
    interface CouponCountView extends com.hg365.base.BaseView{
        void onCodeResult(int couponCount);
    }

    interface CouponCountPresenter extends com.hg365.base.Presenter<CouponCountView> {
        void requestVerifyCode(Map<String, String> params);

        void submitRightsExchange(Map<String, String> params);
    }
}
