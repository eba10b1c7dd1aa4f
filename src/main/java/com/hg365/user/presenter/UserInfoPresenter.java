/*
 * Serves the user-info screen. It saves profile edits, uploads a new avatar, and fetches the
 * profile. uploadAvatar compresses the picked image, Base64- and URL-encodes it, and wraps it as a
 * one-element JSON array under fileBase64Arr, the same field uploadImgs receives in
 * PersonalInfoPresenter. The server's returned strings then go to view.onUploadSuccess.
 * fetchUserInfo passes the profile to the view and also stores it in App. realmHelper is stored
 * but not read in this class.
 */
package com.hg365.user.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.hg365.app.App;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.UserInfoContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.ImageUtils;
import com.hg365.util.common.RxUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public UserInfoPresenter(RetrofitHelper retrofitHelper,RealmHelper realmHelper){
        this.retrofitHelper=retrofitHelper;
        this.realmHelper=realmHelper;
    }

    /**
     * Sends the caller's map unchanged. onInfoUpdated runs on success; otherwise the server
     * message is shown.
     */
    @Override
    public void updatePersonalInfo(Map<String, String> queryMap) {
        addSubscription(retrofitHelper.modifyPerInfo(queryMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {
                        view.onInfoUpdated();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        view.showError(message);
                    }

                }));
    }

    /**
     * Image processing happens on the calling thread before the request. The avatar is sent in the
     * same array format used for multiple images, so the server sees a list of one.
     */
    @Override
    public void uploadAvatar(String imgPath) {
        Map<String,String> sparams=new HashMap<>();
        view.showLoading("处理中...");
        // With a single slot, a successful encode yields a JSON string such as ["x"].
        String[] datas=new String[1];
        // 压缩图片后转成Base64并做URL编码
        Bitmap bitmap= ImageUtils.compressImage(imgPath,1024,768);
        try {
            String encoded=ImageUtils.bitmapToBase64(bitmap);
            if(encoded==null){
                // Every early return hides the loading state before the error appears, so the
                // screen is not left busy.
                view.hideLoading();
                view.showError("图片加载失败！");
                return;
            }
            datas[0]= URLEncoder.encode(encoded,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            view.hideLoading();
            view.showError("图片加载失败！");
            return;
        }
        // The processing indicator is cleared here. onStart then shows a separate uploading
        // message once the request begins.
        view.hideLoading();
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

    /**
     * The query map comes from the caller. The view is notified before the profile is saved in
     * App.
     */
    @Override
    public void fetchUserInfo(Map<String,String> queryMap) {
        addSubscription(retrofitHelper.getUserInfo(queryMap)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<UserInfo>(view) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        view.hideLoading();
                        view.onUserInfoLoaded(userInfo);
                        App.getInstance().saveUserInfo(userInfo);
                    }
                }));
    }
}
