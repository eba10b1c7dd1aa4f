/*
 * Contract between the car beauty screen and its presenter. The presenter takes a RequestHotStores
 * or option maps for order detail, order list, creation and cancellation, and reports back through
 * the view's two callbacks. The outer interface extends the raw Presenter type.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.request.RequestHotStores;

import java.util.List;
import java.util.Map;

/**
 * Lists come as a raw List, and single results go through onResult(Object).
 */
public interface CarBeautyContract extends com.hg365.base.Presenter {
    interface CarBeautyView extends com.hg365.base.BaseView {
        void onListLoaded(List couponList);

        void onResult(Object x);
    }

    interface CarBeautyPresenter extends com.hg365.base.Presenter<CarBeautyView> {
        void loadHotStores(RequestHotStores request);

        void loadCarBeautyOrderDetail(Map<String, String> options);

        void loadCarBeautyOrders(Map<String, String> options);

        void createBeautyOrder(Map<String, String> options);

        void cancelCarBeautyOrder(Map<String, String> options);
    }
}
