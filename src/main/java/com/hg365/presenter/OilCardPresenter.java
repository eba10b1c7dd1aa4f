/*
 * Saves oil cards for an OilCardView. Adding posts a RequestAddOilCards object, while editing
 * posts a string map with the keys userId, oilCardNum and id. Both calls apply the shared
 * schedulers and use HttpRspSubscriber.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.request.RequestAddOilCards;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.OilCardContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the oil card contract's view and presenter types. Each request is registered so detachView
 * cancels it.
 */
public class OilCardPresenter extends BasePresenter<OilCardContract.OilCardView> implements
        OilCardContract.OilCardPresenter {

    private RealmHelper realmHelper;
    private RetrofitHelper retrofitHelper;

    public OilCardPresenter(RetrofitHelper retrofitHelper,
                           RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;

    }

    /**
     * Sends the user id and card number as a request object. Success is reported through
     * onOilCardSaved; failure shows the server message.
     */
    public void addOilCard(String userId,String oilCardNum) {
        // A new request object is built for each call from the arguments, with no checks on them.
        RequestAddOilCards addOilCards = new RequestAddOilCards();
        addOilCards.setUserId(userId);
        addOilCards.setOilCardNum(oilCardNum);
        addSubscription(retrofitHelper.addOilCard(addOilCards)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {

                        view.onOilCardSaved();

                    };

                    @Override
                    protected void onFailure(int code, String message) {
                        // The failure code is ignored here.
                        view.showError(message);
                    };
                }));
    }

    /**
     * id selects the card to update; unlike addOilCard, the values are sent as a map, not as a
     * request object.
     */
    public void editOilCard(String userId, String oilCardNum,String id) {
        // HashMap accepts null values, so a null argument is sent as given.
        Map<String, String> data = new HashMap<String, String>();
        data.put("userId", userId);
        data.put("oilCardNum", oilCardNum);
        data.put("id", id);
        addSubscription(retrofitHelper.editOilCard(data)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {

                        // Add and edit share this callback, so the view cannot tell from it which
                        // operation succeeded.
                        view.onOilCardSaved();

                    };

                    @Override
                    protected void onFailure(int code, String message) {
                        // The failure code is ignored, and only the server message is shown.
                        view.showError(message);
                    };
                }));
    }

}
