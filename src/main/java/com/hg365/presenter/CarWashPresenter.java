/*
 * Runs four car-wash requests through RetrofitHelper: fetch one order, fetch a list, cancel and
 * create. Every request composes RxUtils.applySchedulers and handleHttpResult, subscribes an
 * HttpSubscriber bound to the view and is registered through addSubscription. Only the two write
 * calls, cancel and create, show a loading message when they start, after the parent onStart has
 * run. The two reads leave start handling to HttpSubscriber.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.CarWashOrder;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.CarWashContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * Presenter for car-wash orders on a CarWashView. Single orders go to showData and order lists go
 * to showList.
 */
public class CarWashPresenter extends BasePresenter<CarWashContract.CarWashView> implements CarWashContract.CarWashPresenter {
    /**
     * This is the one collaborator the presenter keeps, and every request goes through it.
     */
    private RetrofitHelper retrofitHelper;

    public CarWashPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadCarWashOrder(Map<String, String> options) {
        addSubscription(retrofitHelper.queryCarWashOrder(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<CarWashOrder>handleHttpResult()).subscribe(new HttpSubscriber<CarWashOrder>(view) {

            // Error handling stays with HttpSubscriber, since the override only calls the parent.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void handleData(CarWashOrder order) {
                view.showData(order);
            }

        }));
    }

    @Override
    public void loadCarWashOrderList(Map<String, String> options) {
        // Filter and paging keys come only from the caller's map; the presenter adds nothing.
        addSubscription(retrofitHelper.queryCarWashOrderList(options).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<List<CarWashOrder>>handleHttpResult()
        ).subscribe(new HttpSubscriber<List<CarWashOrder>>(view) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void handleData(List<CarWashOrder> orders) {
                view.showList(orders);
            }
        }));
    }

    @Override
    public void cancelCarWashOrder(Map<String, String> options) {
        // The cancel result is a PeccancyCreateOrderResult, yet it goes to the same showData as a
        // CarWashOrder, so showData receives two different types.
        addSubscription(retrofitHelper.cancelCarWashOrder(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<PeccancyCreateOrderResult>handleHttpResult()).subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {
            @Override
            public void onStart() {
                // Calling the parent first keeps HttpSubscriber's start handling before the
                // loading message appears.
                super.onStart();
                view.showLoading("提交中...");
            }

            @Override
            protected void handleData(PeccancyCreateOrderResult result) {
                view.showData(result);
            }
        }));
    }

    @Override
    public void createCarWashOrder(Map<String, String> options) {
        // Creation returns a CarWashOrder, the same type loadCarWashOrder yields, and hands it to
        // the same showData.
        addSubscription(retrofitHelper.washCarOrderCreate(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<CarWashOrder>handleHttpResult()).subscribe(new HttpSubscriber<CarWashOrder>(view) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading("提交中...");
            }

            @Override
            protected void handleData(CarWashOrder order) {
                view.showData(order);
            }
        }));
    }
}
