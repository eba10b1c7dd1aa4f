package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

/**
 * Uploaded pictures come as a list of URLs, and submitFeedback takes no arguments.
 */
public interface SearchContract extends com.hg365.base.Presenter {
    interface SearchView extends com.hg365.base.BaseView {
        void onUploadSuccess(List<String> list);

        void submitFeedback();
    }

    interface SearchPresenter extends com.hg365.base.Presenter<SearchView> {
        void updatePersonalInfo(Map<String, String> queryMap);

        void uploadImages(List<String> params);
    }
}
