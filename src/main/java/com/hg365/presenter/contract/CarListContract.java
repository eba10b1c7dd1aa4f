package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * Car models and car brands arrive through separate calls, and both are raw lists.
 */
public interface CarListContract extends com.hg365.base.Presenter {
    interface CarListView extends com.hg365.base.BaseView {
        void showCarModels(List cars);

        void showCarBrands(List groups);
    }

    interface CarListPresenter extends com.hg365.base.Presenter<CarListView> {
        void loadCarModels(Map<String, String> params);

        void loadCarBrands(Map<String, String> params);
    }
}
