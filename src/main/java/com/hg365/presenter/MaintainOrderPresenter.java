/*
 * Sends maintenance-order requests (cancel, list, find, create, price) through RetrofitHelper and
 * reports each result to the MaintainOrderContract view. Every call applies
 * RxUtils.applySchedulers and registers its subscription with addSubscription. All calls except
 * cancelOrder also compose RxUtils.handleHttpResult and use an HttpSubscriber whose handleData
 * receives the typed payload. findOrder, createOrder and queryPrice all report through the single
 * view.showData(Object), so the view must tell a MaintainOrder, a MaintainCreateOrderResult and a
 * MaintainPrice apart by their runtime type.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.MaintainCreateOrderResult;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.model.bean.MaintainPrice;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.MaintainOrderContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

public class MaintainOrderPresenter extends BasePresenter<MaintainOrderContract.MaintainOrderView>
        implements MaintainOrderContract.MaintainOrderPresenter {

    /**
     * Request source for every method; set once in the constructor and never reassigned.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public MaintainOrderPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    /**
     * Uses HttpRspSubscriber and skips the handleHttpResult step, so the outcome is only success
     * or failure, with no payload for the view.
     */
    public void cancelOrder(Map<String, String> map) {
        addSubscription(retrofitHelper.cancelMaintainOrder(map).compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {
                        view.onCancelSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The failure code is dropped here; only the message reaches the view.
                        view.showError(msg);
                    }
                }));
    }

    public void queryOrderList(Map<String, String> map) {
        addSubscription(retrofitHelper.queryMaintainOrderList(map).compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<MaintainOrder>>(view) {
                    @Override
                    protected void handleData(List<MaintainOrder> list) {
                        view.showList(list);
                    }

                    // These overrides only call super, so HttpSubscriber's default error and
                    // completion handling stays in effect.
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

    /**
     * The map goes to findMaintainOrder as given, and the single order found reaches showData.
     */
    public void findOrder(Map<String, String> map) {
        addSubscription(retrofitHelper.findMaintainOrder(map).compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<MaintainOrder>(view) {
                    @Override
                    protected void handleData(MaintainOrder maintainOrder) {
                        view.showData(maintainOrder);
                    }
                }));
    }

    public void createOrder(Map<String, String> map) {
        addSubscription(retrofitHelper.createMaintainOrder(map).compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<MaintainCreateOrderResult>(view) {
                    @Override
                    protected void handleData(MaintainCreateOrderResult maintainCreateOrderResult) {
                        view.showData(maintainCreateOrderResult);
                    }
                }));
    }

    /**
     * The only request in this class that takes no parameters.
     */
    public void queryPrice() {
        addSubscription(retrofitHelper.queryMaintainPrice().compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<MaintainPrice>(view) {
                    @Override
                    protected void handleData(MaintainPrice maintainPrice) {
                        view.showData(maintainPrice);
                    }
                }));
    }
}
