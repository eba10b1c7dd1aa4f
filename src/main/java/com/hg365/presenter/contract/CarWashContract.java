/*
 * Contract for car wash orders: the presenter loads one order or a list, and cancels or creates
 * orders, all from string option maps. Unlike most contracts here, the outer interface extends
 * nothing.
 */
package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * Lists and single values come through separate calls.
 */
public interface CarWashContract {
    interface CarWashView extends com.hg365.base.BaseView {
        void showList(List goodsList);

        void showData(Object x);
    }

    interface CarWashPresenter extends com.hg365.base.Presenter<CarWashView> {
        void loadCarWashOrder(Map<String, String> options);

        void loadCarWashOrderList(Map<String, String> options);

        void cancelCarWashOrder(Map<String, String> options);

        void createCarWashOrder(Map<String, String> options);
    }
}
