package com.hg365.presenter.contract;

import java.util.List;

/**
 * Cars and car groups arrive through separate calls, and both are raw lists.
 */
public interface CarListContract extends com.hg365.base.Presenter {
    interface CarListView extends com.hg365.base.BaseView {
        void showCars(List cars);

        void showCarGroups(List groups);
    }

    interface CarListPresenter extends com.hg365.base.Presenter {
    }
}
