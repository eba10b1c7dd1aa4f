/*
 * Supports the personal-info screen: it submits profile edits and uploads images.
 * updatePersonalInfo sends a caller-built map and calls view.submitFeedback when the server
 * accepts it. uploadImages processes every local image path on the calling thread before any
 * network work. Each image is compressed, Base64-encoded and URL-encoded, then all results are
 * packed as one JSON array string under fileBase64Arr and posted. The list of strings the server
 * returns goes to view.onUploadSuccess. realmHelper is stored but not read in this class.
 */
package com.hg365.user.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.hg365.base.BasePresenter;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.PersonalInfoContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.ImageUtils;
import com.hg365.util.common.RxUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.PersonalInfoView> implements PersonalInfoContract.PersonalInfoPresenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public PersonalInfoPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper=retrofitHelper;
        this.realmHelper=realmHelper;
    }

    /**
     * Sends the map as given and shows the server's message if the request fails.
     */
    @Override
    public void updatePersonalInfo(Map<String, String> queryMap) {

        addSubscription(retrofitHelper.modifyPerInfo(queryMap).compose(RxUtils.applySchedulers()).subscribe(new HttpRspSubscriber(view) {
            @Override
            protected void onSuccess() {

                view.submitFeedback();
            }

            @Override
            protected void onFailure(int code, String message) {
                view.showError(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading("提交中...");
            }
        }));
    }

    /**
     * Every image in the list must encode successfully before the upload request is made.
     */
    @Override
    public void uploadImages(List<String> params) {

        Map<String,String> sparams=new HashMap<>();
        view.showLoading("处理中...");
        // There is one slot per path, in list order. An empty list produces the JSON "[]", and the
        // request is still sent.
        String[] datas=new String[params.size()];
        // 压缩图片后转成Base64并做URL编码
        for(int i=0;i<datas.length;i++) {
            // The values 1024 and 768 are passed to ImageUtils.compressImage as its size arguments
            // for every image.
            Bitmap bitmap=ImageUtils.compressImage(params.get(i),1024,768);
            try {
                String encoded=ImageUtils.bitmapToBase64(bitmap);
                // A single image that cannot be encoded stops the whole batch, and no request is
                // sent.
                if(encoded==null){
                    view.showError("图片加载失败！");
                    return;
                }
                // URL-encoding escapes the Base64 characters that are not URL-safe. For example,
                // "+" becomes "%2B", "/" becomes "%2F" and "=" becomes "%3D".
                datas[i]= URLEncoder.encode(encoded,"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                view.showError("图片加载失败！");
                return;
            }
        }
        // Two encoded images "a" and "b" would produce the JSON string ["a","b"].
        String images_str=new Gson().toJson(datas);
        sparams.put("fileBase64Arr",images_str);

        addSubscription(retrofitHelper.uploadImgs(sparams)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<String>>(view) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading("上传中");
            }
            @Override
            protected void handleData(List<String> strings) {
                view.onUploadSuccess(strings);
            }

        }));

    }
}
