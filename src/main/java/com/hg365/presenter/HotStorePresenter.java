/*
 * Loads a list of hot stores for a HotStoreContract view. A RequestHotStores object goes to
 * retrofitHelper.getHotStores and passes through RxUtils.applySchedulers and then
 * RxUtils.handleHttpResult. The resulting list of HotStore is handed to showStores, and the
 * subscription is registered with addSubscription.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.HotStoreContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;

public class HotStorePresenter extends BasePresenter<HotStoreContract.HotStoreView> implements HotStoreContract.HotStorePresenter {
    private RetrofitHelper retrofitHelper;

    public HotStorePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadHotStores(RequestHotStores req) {
        // Unlike the map-based presenters, this request takes a typed RequestHotStores object.
        // Errors are left to HttpSubscriber's default onError, since that method is not
        // overridden.
        addSubscription(retrofitHelper.getHotStores(req)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<HotStore>>(view) {
                    @Override
                    protected void handleData(List<HotStore> hotStores) {
                        view.showStores(hotStores);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }


}
