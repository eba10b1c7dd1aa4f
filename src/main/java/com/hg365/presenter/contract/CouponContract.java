package com.hg365.presenter.contract;

import java.util.List;

/**
 * Coupons come as a raw List, and single results go through showData(Object).
 */
public interface CouponContract extends com.hg365.base.Presenter {
    interface CouponView extends com.hg365.base.BaseView {
        void showList(List couponList);

        void showData(Object x);
    }

    interface CouponPresenter extends com.hg365.base.Presenter {
    }
}
