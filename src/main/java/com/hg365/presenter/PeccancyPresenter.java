/*
 * Handles the peccancy screens. Each method except uploadImage forwards the caller's map unchanged
 * to one retrofitHelper request, passes it through RxUtils.applySchedulers and then
 * RxUtils.handleHttpResult, and registers the subscription with addSubscription. Single results
 * from the pre-check, info, creation and pre-submit check all go to onDataLoaded, which therefore
 * receives four different types. The order list goes to onListLoaded. uploadImage first converts a
 * local image into a URL-encoded Base64 string inside a JSON array, then uploads it and reports
 * the returned strings through onStringListLoaded.
 */
package com.hg365.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.PeccancyInfo;
import com.hg365.model.bean.PeccancyOrderCheckResult;
import com.hg365.model.bean.PeccancyOrderDetail;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.PeccancyContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.ImageUtils;
import com.hg365.util.common.RxUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the PeccancyContract view: order list, pre-check, info, image upload, order creation
 * and the pre-submit check.
 */
public class PeccancyPresenter extends BasePresenter<PeccancyContract.PeccancyView> implements PeccancyContract.PeccancyPresenter {
    /**
     * Provides every request in this class.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public PeccancyPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    @Override
    public void loadPeccancyOrders(Map<String, String> params) {
        // The list's elements are PeccancyOrderDetail objects, and this is the only call that uses
        // onListLoaded.
        addSubscription(retrofitHelper.queryPeccancyOrderList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<PeccancyOrderDetail>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void handleData(List<PeccancyOrderDetail> details) {
                        view.onListLoaded(details);
                    }

                }));
    }

    @Override
    public void loadPeccancyPreCheck(Map<String, String> params) {
        // The pre-check result is a PeccancyPreCheckResult and goes to onDataLoaded.
        addSubscription(retrofitHelper.carPeccancyPre(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyPreCheckResult>(view) {
                    @Override
                    protected void handleData(PeccancyPreCheckResult result) {
                        view.onDataLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }

    @Override
    public void loadPeccancyInfo(Map<String, String> params) {
        // PeccancyInfo also goes to onDataLoaded. Its onError and onCompleted overrides only call
        // super.
        addSubscription(retrofitHelper.queryPeccancyInfo(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyInfo>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void handleData(PeccancyInfo info) {
                        view.onDataLoaded(info);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }

    @Override
    public void uploadImage(String path, String key) {
        // Gets one entry, under the caller's key, holding the JSON array text built below.
        Map<String, String> params = new HashMap<>();

        // The loading text is shown before decoding, because decoding and encoding run
        // synchronously inside this method before any request exists.
        view.showLoading("处理中...");
        String[] p = new String[1];
        // The sampling bounds here are 1024 by 768, larger than the 521 by 521 used in
        // CarCheckPresenter.uploadImage. The call is outside the try, so an exception thrown here
        // skips the error message.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, 1024, 768);
        try {
            String base64 = ImageUtils.bitmapToBase64(bitmap);
            // A null Base64 string ends the method with an error message, and no request is made.
            if (base64 == null) {
                view.showError("图片加载失败！");
                return;
            }

            // URL encoding changes +, / and = to %2B, %2F and %3D, so "ab+/=" becomes
            // "ab%2B%2F%3D".
            p[0] = URLEncoder.encode(base64, "UTF-8");

        } catch (Exception e) {
            // Any exception from conversion or encoding is printed and reported with the same
            // message, and the upload is not started.
            e.printStackTrace();
            view.showError("图片加载失败！");
            return;
        }

        // Gson turns the one-element array into JSON text such as ["ab%2B%2F%3D"], and that text
        // is the value sent.
        params.put(key, new Gson().toJson(p));
        addSubscription(retrofitHelper.uploadImgs(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<String>>(view) {

                    @Override
                    public void onStart() {
                        // super.onStart runs first, then a second loading text replaces the one
                        // shown before decoding.
                        super.onStart();
                        view.showLoading("上传中");
                    }

                    @Override
                    protected void handleData(List<String> strings) {
                        // The returned strings are passed on unchanged; the key is not included.
                        view.onStringListLoaded(strings);
                    }
                }));
    }

    @Override
    public void createOrder(Map<String, String> params) {
        // The creation result goes to onDataLoaded, as does the
        // PeccancyOrderCheckResult of submitPeccancyOrderPre.
        addSubscription(retrofitHelper.createPeccancyOrder(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyCreateOrderResult>(view) {
                    @Override
                    protected void handleData(PeccancyCreateOrderResult result) {
                        view.onDataLoaded(result);
                    }
                }));
    }

    @Override
    public void submitPeccancyOrderPre(Map<String, String> params) {
        // The pre-submit check returns a PeccancyOrderCheckResult, delivered through the same
        // onDataLoaded callback as order creation.
        addSubscription(retrofitHelper.orderSubmitPre(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<PeccancyOrderCheckResult>(view) {
                    @Override
                    protected void handleData(PeccancyOrderCheckResult result) {
                        view.onDataLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }
}
