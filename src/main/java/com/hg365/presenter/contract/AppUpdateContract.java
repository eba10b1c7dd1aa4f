package com.hg365.presenter.contract;

import com.hg365.model.bean.AppUpdate;

/**
 * The view receives one AppUpdate bean, and the presenter adds no methods.
 */
public interface AppUpdateContract extends com.hg365.base.Presenter {
    interface AppUpdateView extends com.hg365.base.BaseView {
        void showAppUpdate(AppUpdate appUpdate);
    }

    interface AppUpdatePresenter extends com.hg365.base.Presenter {
    }
}
