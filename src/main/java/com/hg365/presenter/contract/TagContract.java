package com.hg365.presenter.contract;

import java.util.List;

/**
 * showTags takes strings, while showList takes an untyped list.
 */
public interface TagContract extends com.hg365.base.Presenter {
    interface TagView extends com.hg365.base.BaseView {
        void showList(List tagList);

        void showData(Object x);

        void showTags(List<String> list);
    }

    interface TagPresenter extends com.hg365.base.Presenter {
    }
}
