package com.hg365.presenter.contract;

/**
 * The outer interface extends nothing. The coupon count is a primitive int.
 */
public interface CouponCountContract {
    interface CouponCountView extends com.hg365.base.BaseView{
        void showCouponCount(int couponCount);
    }

    interface CouponCountPresenter extends com.hg365.base.Presenter {
    }
}
