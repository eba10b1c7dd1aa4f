/*
 * Handles the driving-service screens. Each method forwards the caller's map unchanged to one
 * retrofitHelper request, passes it through RxUtils.applySchedulers and then
 * RxUtils.handleHttpResult, and registers the subscription with addSubscription. All results
 * except the order list go to one view callback, showResult, which therefore receives
 * DrivingDetail, DrivingFee, DrivingCreateOrderResult and PeccancyCreateOrderResult objects.
 * Changing any of these flows means keeping the view able to tell those types apart.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.DrivingCreateOrderResult;
import com.hg365.model.bean.DrivingDetail;
import com.hg365.model.bean.DrivingFee;
import com.hg365.model.bean.DrivingItem;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.DrivingContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the DrivingContract view: order detail, fee estimate, order list, order creation and
 * cancellation.
 */
public class DrivingPresenter extends BasePresenter<DrivingContract.DrivingView> implements DrivingContract.DrivingPresenter {
    /**
     * Provides every request in this class, from order detail through cancellation.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public DrivingPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    @Override
    public void loadDrivingOrderDetail(Map<String, String> params) {
        // The detail arrives as a DrivingDetail and goes to showResult. Its onError and
        // onCompleted overrides only call super.
        addSubscription(retrofitHelper.queryDrivingOrderDetail(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<DrivingDetail>(view) {
                    @Override
                    protected void handleData(DrivingDetail detail) {
                        view.showResult(detail);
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
    public void loadDrivingFee(Map<String, String> params) {
        // The fee estimate is requested through toQueryEstimatePrice and arrives as a DrivingFee,
        // which also goes to showResult.
        addSubscription(retrofitHelper.toQueryEstimatePrice(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<DrivingFee>(view) {
                    @Override
                    protected void handleData(DrivingFee fee) {
                        view.showResult(fee);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }


    @Override
    public void loadDrivingOrders(Map<String, String> params) {
        // The only method here that uses showList; its elements are DrivingItem objects.
        addSubscription(retrofitHelper.queryDrivingOrderList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<DrivingItem>>(view) {
                    @Override
                    protected void handleData(List<DrivingItem> drivingItems) {
                        view.showList(drivingItems);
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
    public void createDrivingOrder(Map<String, String> params) {
        // Creation overrides only handleData, so start, error and completion follow
        // HttpSubscriber's own behaviour.
        addSubscription(retrofitHelper.createDrivingOrder(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<DrivingCreateOrderResult>(view) {
                    @Override
                    protected void handleData(DrivingCreateOrderResult result) {
                        view.showResult(result);
                    }
                }));
    }

    @Override
    public void cancelDrivingOrder(Map<String, String> params) {
        // The dirvingServiceCanCelOrder result goes to showResult. Unlike
        // cancelCarCheckOrder, no loading text is shown on start.
        addSubscription(retrofitHelper.dirvingServiceCanCelOrder(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {
                    @Override
                    protected void handleData(PeccancyCreateOrderResult result) {
                        view.showResult(result);
                    }
                }));
    }
}
