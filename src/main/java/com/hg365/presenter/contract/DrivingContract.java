/*
 * Contract for driving service orders. The presenter loads an order's detail, a fee and the order
 * list, and creates or cancels orders, each from a string parameter map. The outer interface
 * itself extends the raw Presenter type.
 */
package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * The view gets an untyped list plus a single Object result.
 */
public interface DrivingContract extends com.hg365.base.Presenter {
    interface DrivingView extends com.hg365.base.BaseView {
        void showList(List itemList);

        void showResult(Object x);
    }

    interface DrivingPresenter extends com.hg365.base.Presenter<DrivingView> {
        void loadDrivingOrderDetail(Map<String, String> params);

        void loadDrivingFee(Map<String, String> params);

        void loadDrivingOrders(Map<String, String> params);

        void createDrivingOrder(Map<String, String> params);

        void cancelDrivingOrder(Map<String, String> params);
    }
}
