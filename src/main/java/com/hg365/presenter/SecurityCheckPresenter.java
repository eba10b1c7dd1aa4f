/*
 * Serves a DetailView with security-check orders and two other kinds of records. The three list
 * loads (security-check orders, oil-card records and roadside-rescue orders) each build a
 * one-entry map keyed by userId and send their results to showList. The three single-item calls
 * (cancel, create and fetching one security-check order) take the caller's map as given and send
 * their results to showDetail. Every request composes RxUtils.applySchedulers and
 * handleHttpResult, subscribes an HttpSubscriber bound to the view and is registered through
 * addSubscription. Only cancel and create show a loading message on start.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.model.bean.SecurityCheckOrderResult;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.DetailContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityCheckPresenter extends BasePresenter<DetailContract.DetailView> implements DetailContract.DetailPresenter {
    /**
     * Every request in the class goes through this helper.
     */
    private RetrofitHelper retrofitHelper;

    public SecurityCheckPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadSecurityCheckOrders(String userId) {
        // The same one-key map shape is used by the oil-card and rescue loads below; the userId is
        // sent without any check.
        Map<String, String> options = new HashMap<>();
        options.put("userId", userId);

        addSubscription(retrofitHelper.querySecurityCheckOrders(options)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.<List<SecurityCheckOrder>>handleHttpResult())
                .subscribe(new HttpSubscriber<List<SecurityCheckOrder>>(view) {
                    @Override
                    protected void handleData(List<SecurityCheckOrder> securityCheckOrders) {
                        // The same showList receives three different list types from this class:
                        // security-check orders, oil-card records and rescue orders. The view has
                        // to handle each of them.
                        view.showList(securityCheckOrders);
                    }

                    // onError only forwards to HttpSubscriber here and in the two list loads
                    // below.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadOilCardRecords(String userId) {
        // A new map is built per call, so overlapping loads never share request parameters.
        Map<String, String> options = new HashMap<>();
        options.put("userId", userId);

        addSubscription(retrofitHelper.queryOilCardRecords(options).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<List<OilCardRecord>>handleHttpResult()
        ).subscribe(new HttpSubscriber<List<OilCardRecord>>(view) {
            @Override
            protected void handleData(List<OilCardRecord> records) {
                view.showList(records);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void loadRoadSideRescueOrders(String userId) {
        Map<String, String> options = new HashMap<>();
        options.put("userId", userId);

        addSubscription(retrofitHelper.queryRoadSideOrders(options).compose(RxUtils.applySchedulers()
        ).compose(RxUtils.<List<RoadSideRescueOrder>>handleHttpResult()
        ).subscribe(new HttpSubscriber<List<RoadSideRescueOrder>>(view) {
            @Override
            protected void handleData(List<RoadSideRescueOrder> orders) {
                view.showList(orders);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void cancelSecurityCheckOrder(Map<String, String> options) {
        // Cancelling yields a PeccancyCreateOrderResult that goes to showDetail, so showDetail
        // receives three types in this class: this result, SecurityCheckOrderResult and
        // SecurityCheckOrder.
        addSubscription(retrofitHelper.securityCheckOrderCancel(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<PeccancyCreateOrderResult>handleHttpResult()).subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {
            @Override
            public void onStart() {
                // The parent's onStart runs before the loading message, keeping HttpSubscriber's
                // start handling.
                super.onStart();
                view.showLoading("提交中...");
            }

            @Override
            protected void handleData(PeccancyCreateOrderResult result) {
                view.showDetail(result);
            }
        }));
    }

    @Override
    public void createSecurityCheckOrder(Map<String, String> options) {
        // Creation returns a SecurityCheckOrderResult, a different type from the
        // SecurityCheckOrder that loadSecurityCheckOrder passes to the same showDetail.
        addSubscription(retrofitHelper.securityCheckOrderCreate(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<SecurityCheckOrderResult>handleHttpResult())
                .subscribe(new HttpSubscriber<SecurityCheckOrderResult>(view) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading("提交中...");
                    }

                    @Override
                    protected void handleData(SecurityCheckOrderResult order) {
                        view.showDetail(order);
                    }
                }));
    }

    @Override
    public void loadSecurityCheckOrder(Map<String, String> options) {
        // Fetching one order shows no loading message, and errors are left entirely to
        // HttpSubscriber.
        addSubscription(retrofitHelper.querySecurityOrder(options).compose(RxUtils.applySchedulers()).compose(RxUtils.<SecurityCheckOrder>handleHttpResult())
                .subscribe(new HttpSubscriber<SecurityCheckOrder>(view) {
                    @Override
                    protected void handleData(SecurityCheckOrder order) {
                        view.showDetail(order);
                    }
                }));
    }

}
