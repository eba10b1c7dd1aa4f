/*
 * Contract for roadside rescue. The presenter queries Bd info by user id, loads orders, cancels a
 * rescue order and submits Bd or ticket orders from string maps. The view is given lists, a
 * created order as an Object, and a no-argument showLoading call.
 */
package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * onListLoaded takes a raw List, so the element type is only agreed with callers.
 */
public interface RoadSideRescueContract extends com.hg365.base.Presenter {
    interface RoadSideRescueView extends com.hg365.base.BaseView {
        void onListLoaded(List list);

        void onOrderCreated(Object x);

        void showLoading();
    }

    interface RoadSideRescuePresenter extends com.hg365.base.Presenter<RoadSideRescueView> {
        void queryBdInfo(String userId);

        void loadRoadSideOrders(Map<String, String> params);

        void cancelRescueOrder(Map<String, String> params);

        void submitBdOrder(Map<String, String> params);

        void submitTicketOrder(Map<String, String> params);
    }
}
