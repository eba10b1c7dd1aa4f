package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * Uploaded pictures come as a list of URLs, and submitFeedback takes no arguments.
 */
public interface PersonalInfoContract extends com.hg365.base.Presenter {
    interface PersonalInfoView extends com.hg365.base.BaseView {
        void onUploadSuccess(List<String> list);

        void submitFeedback();
    }

    interface PersonalInfoPresenter extends com.hg365.base.Presenter<PersonalInfoView> {
        void updatePersonalInfo(Map<String, String> queryMap);

        void uploadImages(List<String> params);
    }
}
