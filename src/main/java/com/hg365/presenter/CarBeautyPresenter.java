/*
 * Each request runs through RetrofitHelper, composes RxUtils.applySchedulers and handleHttpResult,
 * then subscribes an HttpSubscriber bound to the view and registers it with addSubscription.
 * Results reach the view through only two callbacks. Both list loads go to onListLoaded, while the
 * detail, create and cancel results go to onResult as three different types: CarBeautyOrder,
 * MaintainCreateOrderResult and PeccancyCreateOrderResult. The view therefore has to tell them
 * apart by type.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.CarBeautyOrder;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.MaintainCreateOrderResult;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.CarBeautyContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * This presenter handles hot stores and car-beauty orders:
 * listing, detail, creating and cancelling.
 */
public class CarBeautyPresenter extends BasePresenter<CarBeautyContract.CarBeautyView> implements CarBeautyContract.CarBeautyPresenter {
    /**
     * This is the object that issues every request in the class.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public CarBeautyPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    @Override
    public void loadHotStores(RequestHotStores request) {
        // Unlike the other methods, this one takes a RequestHotStores object instead of a string
        // map and passes it straight to getHotStores.
        addSubscription(retrofitHelper.getHotStores(request).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<List<HotStore>>handleHttpResult()).subscribe(new HttpSubscriber<List<HotStore>>(view) {
            @Override
            protected void handleData(List<HotStore> hotStoreList) {
                view.onListLoaded(hotStoreList);
            }

            // This override only forwards to HttpSubscriber, as do the onError and onCompleted
            // overrides below, so completion and error handling stay with the parent.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    @Override
    public void loadCarBeautyOrderDetail(Map<String, String> options) {
        // The order to fetch is identified only by whatever keys the caller put in options; none
        // are added here.
        addSubscription(retrofitHelper.queryCarBeautyOrderDetail(options).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<CarBeautyOrder>handleHttpResult()
        ).subscribe(new HttpSubscriber<CarBeautyOrder>(view) {
            @Override
            protected void handleData(CarBeautyOrder carBeautyOrder) {
                view.onResult(carBeautyOrder);
            }
        }));
    }

    @Override
    public void loadCarBeautyOrders(Map<String, String> options) {
        // Any paging or filter keys must already be in the caller's map, because this method adds
        // none.
        addSubscription(retrofitHelper.queryCarBeautyOrderList(options).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<List<CarBeautyOrder>>handleHttpResult()
        ).subscribe(new HttpSubscriber<List<CarBeautyOrder>>(view) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void handleData(List<CarBeautyOrder> carBeautyOrders) {
                view.onListLoaded(carBeautyOrders);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }));
    }

    @Override
    public void createBeautyOrder(Map<String, String> options) {
        // The created order comes back as a MaintainCreateOrderResult and goes to onResult, the
        // same callback the detail load uses.
        addSubscription(retrofitHelper.createBeautyOrder(options).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<MaintainCreateOrderResult>handleHttpResult()).subscribe(new HttpSubscriber<MaintainCreateOrderResult>(view) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void handleData(MaintainCreateOrderResult result) {
                view.onResult(result);
            }
        }));
    }

    @Override
    public void cancelCarBeautyOrder(Map<String, String> options) {
        // Cancelling yields a PeccancyCreateOrderResult and shows no loading message on start,
        // unlike the cancel calls in the car-wash and security-check presenters.
        addSubscription(retrofitHelper.carBeautyCancelOrder(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<PeccancyCreateOrderResult>handleHttpResult()).subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void handleData(PeccancyCreateOrderResult result) {
                view.onResult(result);
            }
        }));
    }


}
