package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * Uploaded pictures come as URL strings. onInfoUpdated and onUserInfoLoaded are separate view calls.
 */
public interface UserInfoContract extends com.hg365.base.Presenter {
    interface UserInfoView extends com.hg365.base.BaseView {
        void onUserInfoLoaded(Object x);

        void onUploadSuccess(List<String> list);

        void onInfoUpdated();
    }

    interface UserInfoPresenter extends com.hg365.base.Presenter<UserInfoView> {
        void updatePersonalInfo(Map<String, String> queryMap);

        void uploadAvatar(String imgPath);

        void fetchUserInfo(Map<String,String> queryMap);
    }
}
