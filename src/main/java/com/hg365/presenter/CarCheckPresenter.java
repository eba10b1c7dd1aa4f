/*
 * Drives the car-check screens. Each public method turns its input into a single retrofitHelper
 * request, passes the stream through RxUtils.applySchedulers and then RxUtils.handleHttpResult,
 * and registers the resulting subscription with addSubscription. Results reach the view through
 * onResult, showList or onStringListLoaded, depending on the call. uploadImage is the only method
 * that builds its own parameters: it turns a local image file into a URL-encoded Base64 string,
 * wrapped in a JSON array, before sending it.
 */
package com.hg365.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.CarCheckOrder;
import com.hg365.model.bean.CarCheckResult;
import com.hg365.model.bean.CarCheckRightsTicket;
import com.hg365.model.bean.CarCheckSupplementaryResult;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.ImageUtils;
import com.hg365.util.common.RxUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method sends one request through retrofitHelper and hands the result to a single
 * CarCheckContract view callback.
 */
public class CarCheckPresenter extends BasePresenter<CarCheckContract.CarCheckView> implements CarCheckContract.CarCheckPresenter {
    /**
     * Source of every request in this class. Each method passes it either the caller's map
     * unchanged or, in uploadImage, a map built locally.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public CarCheckPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    @Override
    public void submitSupplementary(Map<String, String> params) {
        // The result goes to onResult. onError and onCompleted only call super, so
        // they behave like HttpSubscriber's own handling.
        addSubscription(retrofitHelper.submitSupplementary(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<CarCheckSupplementaryResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void handleData(CarCheckSupplementaryResult result) {
                        view.onResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }

    @Override
    public void queryCarCheckOrderDetail(Map<String, String> params) {
        // The order detail arrives as a CarCheckOrder and goes to onResult. The supplementary,
        // pre-check, submit and cancel results also use onResult, so that one callback receives
        // several result types.
        addSubscription(retrofitHelper.queryCarCheckOrderDetail(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<CarCheckOrder>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void handleData(CarCheckOrder order) {
                        view.onResult(order);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }

    @Override
    public void queryCarCheckOrderList(Map<String, String> params) {
        // Both this order list and the rights-ticket list go to showList, with CarCheckOrder and
        // CarCheckRightsTicket elements respectively.
        addSubscription(retrofitHelper.queryCarCheckOrderList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<CarCheckOrder>>(view) {
                    @Override
                    protected void handleData(List<CarCheckOrder> orders) {
                        view.showList(orders);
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
    public void cancelCarCheckOrder(Map<String, String> params) {
        // Cancellation reuses PeccancyCreateOrderResult and the same onResult callback as
        // submitOrder, so the view receives both results through one method.
        addSubscription(retrofitHelper.cancelOrdrCarCheck(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {
                    @Override
                    public void onStart() {
                        // super.onStart runs first, so HttpSubscriber's own start handling still
                        // happens before the loading text appears.
                        super.onStart();
                        view.showLoading("提交中...");
                    }

                    @Override
                    protected void handleData(PeccancyCreateOrderResult result) {
                        view.onResult(result);
                    }

                }));
    }

    @Override
    public void queryCarCheckPre(Map<String, String> params) {
        // The pre-check result goes straight to onResult. Errors are left to
        // HttpSubscriber's default onError.
        addSubscription(retrofitHelper.carCheckPre(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<CarCheckResult>(view) {
                    @Override
                    protected void handleData(CarCheckResult checkResult) {
                        view.onResult(checkResult);
                    }

                }));
    }

    @Override
    public void uploadImage(String path, String key) {
        // Holds a single entry, under the caller's key, whose value is the JSON array built below.
        Map<String, String> params = new HashMap<>();

        // A one-element array, so that Gson writes the single encoded image as a JSON array, for
        // example ["ab%2B%2F%3D"].
        String[] p = new String[1];
        // The image is decoded with 521 by 521 as the sampling bounds. This call sits outside the
        // try, so an exception thrown here does not lead to the error message below.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, 521, 521);
        try {
            String base64 = ImageUtils.bitmapToBase64(bitmap);
            // A null Base64 string stops the upload: the view gets an error, and no request is
            // made.
            if (base64 == null) {
                view.showError("图片加载失败！");
                return;
            }

            // URLEncoder turns the Base64 characters +, / and = into %2B, %2F and %3D, while
            // letters and digits pass unchanged. For example, "ab+/=" becomes "ab%2B%2F%3D".
            p[0] = URLEncoder.encode(base64, "UTF-8");

        } catch (Exception e) {
            // Any exception from Base64 conversion or URL encoding is printed and reported with
            // the same message as the null case. The method then ends without sending a request.
            e.printStackTrace();
            view.showError("图片加载失败！");
            return;
        }

        // The stored value is the JSON text of the array, for example ["ab%2B%2F%3D"], not the
        // bare encoded string.
        params.put(key, new Gson().toJson(p));

        addSubscription(retrofitHelper.uploadImgs(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<String>>(view) {

                    @Override
                    protected void handleData(List<String> strings) {
                        // Only the returned strings reach the view; the key used for the upload is
                        // not passed along.
                        view.onStringListLoaded(strings);
                    }
                }));
    }


    @Override
    public void submitOrder(Map<String, String> params) {
        // Submission reports through onResult. Its onError override only calls super, so errors
        // get HttpSubscriber's default handling.
        addSubscription(retrofitHelper.orderSubmit(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {

                    @Override
                    protected void handleData(PeccancyCreateOrderResult result) {
                        view.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }

    /** The car-check tickets (/carCheck/item) for ActSelectorCarCheckTicket, shown through showList. */
    public void queryCarCheckRightsTicket(Map<String, String> params) {
        // Errors and completion are left to HttpSubscriber, since only handleData is overridden.
        addSubscription(retrofitHelper.queryCarCheckRightsTicket(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<CarCheckRightsTicket>>(view) {
                    @Override
                    protected void handleData(List<CarCheckRightsTicket> tickets) {
                        view.showList(tickets);
                    }
                }));
    }

}
