/*
 * Fetches the service telephone data and reports it through a caller-supplied ResponseListener
 * instead of a view callback. The request runs through RxUtils.applySchedulers and then
 * RxUtils.handleHttpResult, and the subscription is registered with addSubscription. The start,
 * error and data events are routed to the listener.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.ServiceTel;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResponseListener;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.ServiceTelContract;
import com.hg365.presenter.contract.BaseView;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

public class ServiceTelPresenter extends BasePresenter<BaseView> implements ServiceTelContract {
    private RetrofitHelper retrofitHelper;

    public ServiceTelPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadServiceTel(final ResponseListener listener) {
        // The listener must be non-null, since its methods are called without a check.
        addSubscription(retrofitHelper.getServiceTel()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<ServiceTel>(view) {
                    @Override
                    public void onStart() {
                        // super.onStart is not called, so HttpSubscriber's own start handling is
                        // replaced by the listener's onStart.
                        listener.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called either. The error becomes a CommonResponse
                        // with code -1 and the throwable's message. For example, a message
                        // "timeout" gives CommonResponse(-1, "timeout"), and a throwable without a
                        // message gives a null text.
                        listener.onFaild(new CommonResponse(-1, e.getMessage()));
                    }

                    @Override
                    protected void handleData(ServiceTel serviceTel) {
                        // The ServiceTel payload is passed to the listener unchanged.
                        listener.onSuccess(serviceTel);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }
}
