package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * Uploaded pictures come as URL strings. onInfoUpdated and onUserInfoLoaded are separate view calls.
 */
public interface MessageContract extends com.hg365.base.Presenter {
    interface MessageView extends com.hg365.base.BaseView {
        void onUserInfoLoaded(Object x);

        void onUploadSuccess(List<String> list);

        void onInfoUpdated();
    }

    interface MessagePresenter extends com.hg365.base.Presenter<MessageView> {
        void updatePersonalInfo(Map<String, String> queryMap);

        void uploadAvatar(String imgPath);

        void fetchUserInfo(Map<String,String> queryMap);
    }
}
