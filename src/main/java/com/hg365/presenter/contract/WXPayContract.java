package com.hg365.presenter.contract;

import com.hg365.model.bean.WXPayOrder;

/**
 * The view receives a single WXPayOrder bean to show.
 */
public interface WXPayContract extends com.hg365.base.Presenter {
    interface WXPayView extends com.hg365.base.BaseView {
        void showOrder(WXPayOrder order);
    }

    interface WXPayPresenter extends com.hg365.base.Presenter {
    }
}
