package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * The view is named ListView2. Lists and single values come through separate calls.
 */
public interface ListContract {
    interface ListView2 extends com.hg365.base.BaseView {
        void showList(List goodsList);

        void showData(Object x);
    }

    interface ListPresenter extends com.hg365.base.Presenter<ListView2> {
        void loadCarWashOrder(Map<String, String> options);

        void loadCarWashOrderList(Map<String, String> options);

        void cancelCarWashOrder(Map<String, String> options);

        void createCarWashOrder(Map<String, String> options);
    }
}
