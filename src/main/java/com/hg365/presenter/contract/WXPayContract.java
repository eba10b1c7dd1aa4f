/*
 * A string map of order data goes in, and one WXPayOrder comes back to the view; the outer
 * interface extends raw Presenter.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.WXPayOrder;

import java.util.Map;

public interface WXPayContract extends com.hg365.base.Presenter {
    interface WXPayView extends com.hg365.base.BaseView {
        void onOrderReceived(WXPayOrder order);
    }

    interface WXPayPresenter extends com.hg365.base.Presenter<WXPayView> {
        void createWxPayOrder(Map<String, String> data);
    }
}
