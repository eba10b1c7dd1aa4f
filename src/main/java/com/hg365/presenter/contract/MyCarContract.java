package com.hg365.presenter.contract;

import com.hg365.model.bean.MyCar;

import java.util.List;

/**
 * onUploadSuccess takes the uploaded pictures' URLs and onLoadCarsSuccess a typed MyCar list.
 * onSubmitSuccess reports a saved change.
 */
public interface MyCarContract extends com.hg365.base.Presenter {
    interface MyCarView extends com.hg365.base.BaseView {
        void onUploadSuccess(List<String> cars);

        void onLoadCarsSuccess(List<MyCar> cars);

        void onSubmitSuccess();
    }

    interface MyCarPresenter extends com.hg365.base.Presenter<MyCarView> {
    }
}
