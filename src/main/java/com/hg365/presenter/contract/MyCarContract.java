package com.hg365.presenter.contract;

import com.hg365.model.bean.MyCar;

import java.util.List;

/**
 * showCars takes an untyped list and showMyCars a typed MyCar list. showEmptyCars covers the case
 * where there are none.
 */
public interface MyCarContract extends com.hg365.base.Presenter {
    interface MyCarView extends com.hg365.base.BaseView {
        void showCars(List cars);

        void showMyCars(List<MyCar> cars);

        void showEmptyCars();
    }

    interface MyCarPresenter extends com.hg365.base.Presenter {
    }
}
