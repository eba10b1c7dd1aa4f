package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * onListLoaded takes a raw List, so the element type is only agreed with callers.
 */
public interface OrderListContract extends com.hg365.base.Presenter {
    interface OrderListView extends com.hg365.base.BaseView {
        void onListLoaded(List list);

        void onOrderCreated(Object x);

        void showLoading();
    }

    interface OrderListPresenter extends com.hg365.base.Presenter<OrderListView> {
        void queryBdInfo(String userId);

        void loadRoadSideOrders(Map<String, String> params);

        void cancelRescueOrder(Map<String, String> params);

        void submitBdOrder(Map<String, String> params);

        void submitTicketOrder(Map<String, String> params);
    }
}
