/*
 * Sends address list, add, edit, delete and set-default requests through RetrofitHelper and
 * reports the results to the attached AddressView. Every call applies the shared schedulers
 * transformer. Only the list query also applies handleHttpResult and receives typed data through
 * HttpSubscriber. The four write calls use HttpRspSubscriber, which reports success through
 * onSubmitSuccess or shows the server message through showError.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.MyAddress;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.AddressContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * Address presenter built on the address contract. Every request is added to the subscriptions so
 * detachView cancels it.
 */
public class AddressPresenter extends BasePresenter<AddressContract.AddressView> implements
        AddressContract.AddressPresenter {

    private RealmHelper realmHelper;
    private RetrofitHelper retrofitHelper;

    public AddressPresenter(RetrofitHelper retrofitHelper,
                           RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;

    }

    /**
     * data is passed on unchanged as the request parameters; the loaded list goes to onListLoaded.
     */
    public void queryAddresses(Map<String, String> data) {
        addSubscription(retrofitHelper.queryMyAddress(data)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult()).subscribe(new HttpSubscriber<List<MyAddress>>(view) {

                    @Override
                    protected void handleData(List<MyAddress> list) {
                        // This reads the presenter's current view field; detachView both clears it
                        // and cancels this subscription.
                        view.onListLoaded(list);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * HttpRspSubscriber chooses between onSuccess and onFailure based on the response.
     */
    public void setDefaultAddress(Map<String, String> data) {
        addSubscription(retrofitHelper.setDefaultAddress(data)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {

                    @Override
                    protected void onSuccess() {

                        view.onSubmitSuccess();

                    };

                    @Override
                    protected void onFailure(int code, String message) {
                        // The failure code is ignored, and only the server message reaches the
                        // view.
                        view.showError(message);
                    };
                }));
    }

    /**
     * Handled like setDefaultAddress, and all four writes share onSubmitSuccess, so the view
     * cannot tell from the callback which one succeeded.
     */
    public void deleteAddress(Map<String, String> data) {
        addSubscription(retrofitHelper.delMyAddress(data)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {

                    @Override
                    protected void onSuccess() {
                        view.onSubmitSuccess();
                    };

                    @Override
                    protected void onFailure(int code, String message) {
                        view.showError(message);
                    };
                }));
    }

    /**
     * Same success and failure handling as the other write calls.
     */
    public void addAddress(Map<String, String> data) {
        addSubscription(retrofitHelper.addMyAddress(data)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {

                    @Override
                    protected void onSuccess() {
                        view.onSubmitSuccess();
                    };

                    @Override
                    protected void onFailure(int code, String message) {
                        view.showError(message);
                    };
                }));
    }

    /**
     * Same success and failure handling as the other write calls.
     */
    public void editAddress(Map<String, String> data) {
        addSubscription(retrofitHelper.editMyAddress(data)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {

                    @Override
                    protected void onSuccess() {
                        view.onSubmitSuccess();
                    };

                    @Override
                    protected void onFailure(int code, String message) {
                        view.showError(message);
                    };
                }));
    }

}
