/*
 * Checks for an app update: loadAppUpdate passes the caller's options to RetrofitHelper.appUpdate,
 * composes RxUtils.applySchedulers and handleHttpResult so the subscriber receives a typed
 * AppUpdate, and hands that object to the view's onVersionResult. The subscription is registered
 * through addSubscription from BasePresenter, and errors are left to HttpSubscriber's own
 * handling.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.AppUpdateContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.Map;

public class AppUpdatePresenter extends BasePresenter<AppUpdateContract.AppUpdateView> implements AppUpdateContract.AppUpdatePresenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public AppUpdatePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    @Override
    public void loadAppUpdate(Map<String, String> options) {
        // The options map is sent as given, and the presenter adds no keys, so the caller must
        // supply every parameter the update check needs.
        addSubscription(retrofitHelper.appUpdate(options).compose(RxUtils.applySchedulers())
                .compose(RxUtils.<AppUpdate>handleHttpResult())
                .subscribe(new HttpSubscriber<AppUpdate>(view) {
                    @Override
                    protected void handleData(AppUpdate appUpdate) {
                        view.onVersionResult(appUpdate);
                    }
                }));
    }
}
