/*
 * Contract for peccancy orders. The presenter loads orders, a pre-check and info, uploads an image
 * by path and key, and creates or pre-submits orders from string maps. The view gets an untyped
 * list, strings or one Object through three separate callbacks.
 */
package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * onStringListLoaded takes strings, while onListLoaded takes an untyped list.
 */
public interface PeccancyContract extends com.hg365.base.Presenter {
    interface PeccancyView extends com.hg365.base.BaseView {
        void onListLoaded(List tagList);

        void onDataLoaded(Object x);

        void onStringListLoaded(List<String> list);
    }

    interface PeccancyPresenter extends com.hg365.base.Presenter<PeccancyView> {
        void loadPeccancyOrders(Map<String, String> params);

        void loadPeccancyPreCheck(Map<String, String> params);

        void loadPeccancyInfo(Map<String, String> params);

        void uploadImage(String path, String key);

        void createOrder(Map<String, String> params);

        void submitPeccancyOrderPre(Map<String, String> params);
    }
}
