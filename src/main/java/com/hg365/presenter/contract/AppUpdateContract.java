/*
 * The presenter takes a string map of request options. The outer interface extends the raw
 * Presenter type, while AppUpdatePresenter binds Presenter to AppUpdateView.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.AppUpdate;

import java.util.Map;

/**
 * The view receives one AppUpdate bean.
 */
public interface AppUpdateContract extends com.hg365.base.Presenter {
    interface AppUpdateView extends com.hg365.base.BaseView {
        void onVersionResult(AppUpdate appUpdate);
    }

    interface AppUpdatePresenter extends com.hg365.base.Presenter<AppUpdateView> {
        void loadAppUpdate(Map<String, String> options);
    }
}
