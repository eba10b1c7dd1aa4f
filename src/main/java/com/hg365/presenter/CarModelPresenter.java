/*
 * Loads car brands and car models for a CarListContract view. Each method sends the caller's map
 * unchanged to one retrofitHelper query and passes it through RxUtils.applySchedulers and then
 * RxUtils.handleHttpResult. It registers the subscription with addSubscription and hands the
 * payload to a dedicated view callback. The onError and onCompleted overrides only call super, so
 * failures and completion follow HttpSubscriber's own handling.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.CarModel;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.CarListContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

public class CarModelPresenter extends BasePresenter<CarListContract.CarListView> implements CarListContract.CarListPresenter {
    /**
     * Provides the queryCarModel and queryCarBrand requests used below.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public CarModelPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    @Override
    public void loadCarModels(Map<String, String> params) {
        // The response is a list of CarModel.ModelList entries, not CarModel objects, and it goes
        // to showCarModels.
        addSubscription(retrofitHelper.queryCarModel(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<CarModel.ModelList>>(view) {
                    @Override
                    protected void handleData(List<CarModel.ModelList> models) {
                        view.showCarModels(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }

    @Override
    public void loadCarBrands(Map<String, String> params) {
        // Brands come back as a list of CarModel and go to showCarBrands, separately from the
        // model list above.
        addSubscription(retrofitHelper.queryCarBrand(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<CarModel>>(view) {
                    @Override
                    protected void handleData(List<CarModel> brands) {
                        view.showCarBrands(brands);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }
}
