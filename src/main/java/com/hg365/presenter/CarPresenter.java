/*
 * Handles car requests for a MyCarView: image upload, listing, and add, edit, delete and
 * set-default writes, each registered with addSubscription. uploadImage decodes the image, encodes
 * it as Base64 and then URL-encodes it, wraps it in a JSON array of one string, and posts it under
 * a parameter name the caller chooses. The upload and list calls deliver typed results through
 * HttpSubscriber. The write calls report onSubmitSuccess, or the server message with the code
 * ignored.
 */
package com.hg365.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.MyCar;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.MyCarContract.MyCarPresenter;
import com.hg365.presenter.contract.MyCarContract.MyCarView;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.ImageUtils;
import com.hg365.util.common.RxUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPresenter extends BasePresenter<MyCarView> implements
        MyCarPresenter {

    private RealmHelper realmHelper;
    private RetrofitHelper retrofitHelper;

    public CarPresenter(RetrofitHelper retrofitHelper,
                           RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;

    }

    /**
     * path is the local image file; filePathParam becomes the only key in the request map.
     */
    public void uploadImage(String path, String filePathParam) {
        Map<String, String> params = new HashMap<String, String>();
        // The processing dialog covers the decode and encode steps, which run on the calling
        // thread; every exit path below hides it.
        view.showLoading("处理中...");
        // A String array makes Gson write a JSON array; for example, an encoded value abc becomes
        // ["abc"].
        String[] strArr = new String[1];

        // The bitmap is requested at 1024 by 768 before encoding.
        Bitmap bmpBitmap = ImageUtils.decodeSampledBitmap(path, 1024, 768);
        try {

            String dataString = ImageUtils.bitmapToBase64(bmpBitmap);
            // A null encoding is treated as a failure, so no request is sent.
            if (dataString == null) {

                view.hideLoading();
                view.showError("图片加载失败！");
                return;
            }
            // URL-encoding in UTF-8 turns the Base64 characters +, / and = into %2B, %2F and %3D.
            strArr[0] = URLEncoder.encode(dataString, "UTF-8");

        } catch (Exception e) {
            // If encoding throws, the error is shown and no request is sent.
            e.printStackTrace();
            view.hideLoading();
            view.showError("图片加载失败！");
            return;
        }
        // The processing dialog closes here; onStart then opens the upload dialog once the request
        // is subscribed.
        view.hideLoading();
        params.put(filePathParam, new Gson().toJson(strArr));
        addSubscription(retrofitHelper.uploadImgs(params)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleHttpResult()).subscribe(new HttpSubscriber<List<String>>(view) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscription begins, so this dialog appears as the
                        // upload starts.
                        view.showLoading("上传中...");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On completion the upload dialog is hidden after the base subscriber's
                        // handling.
                        view.hideLoading();
                    }

                    @Override
                    protected void handleData(List<String> list) {
                        // The strings the server returns are passed to the view unchanged.
                        view.onUploadSuccess(list);
                    }

                }));
    }

    /**
     * Same flow as the address list query: schedulers, then handleHttpResult, then a typed list
     * sent to onLoadCarsSuccess.
     */
    public void queryCars(Map<String, String> data) {
        addSubscription(retrofitHelper.queryMyCars(data)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult()).subscribe(new HttpSubscriber<List<MyCar>>(view) {

                    @Override
                    protected void handleData(List<MyCar> list) {
                        view.onLoadCarsSuccess(list);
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
    public void setDefaultCar(Map<String, String> data) {
        addSubscription(retrofitHelper.setDefaultMyCar(data)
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
     * The four car writes share onSubmitSuccess, so the view cannot tell from the callback which
     * one succeeded.
     */
    public void deleteCar(Map<String, String> data) {
        addSubscription(retrofitHelper.delMyCar(data)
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
     * Same success and failure handling as setDefaultCar.
     */
    public void addCar(Map<String, String> data) {
        addSubscription(retrofitHelper.addMyCar(data)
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
     * Same success and failure handling as setDefaultCar.
     */
    public void editCar(Map<String, String> data) {
        addSubscription(retrofitHelper.editMyCar(data)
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
