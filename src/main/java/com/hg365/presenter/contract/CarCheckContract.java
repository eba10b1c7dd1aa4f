/*
 * Contract for the car check flow. The presenter takes string maps for supplementary submission,
 * order detail, order list, cancellation, a pre-check query and order submission, plus an image
 * upload given a path and key. Results come back through the view's three callbacks: an untyped
 * list, one Object, or a string list.
 */
package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * onStringListLoaded carries plain strings, separate from the untyped list passed to showList.
 */
public interface CarCheckContract extends com.hg365.base.Presenter {
    interface CarCheckView extends com.hg365.base.BaseView {
        void showList(List addressList);

        void onResult(Object x);

        void onStringListLoaded(List<String> names);
    }

    interface CarCheckPresenter extends com.hg365.base.Presenter<CarCheckView> {
        void submitSupplementary(Map<String, String> params);

        void queryCarCheckOrderDetail(Map<String, String> params);

        void queryCarCheckOrderList(Map<String, String> params);

        void cancelCarCheckOrder(Map<String, String> params);

        void queryCarCheckPre(Map<String, String> params);

        void uploadImage(String path, String key);

        void submitOrder(Map<String, String> params);
    }
}
