package com.hg365.presenter.contract;

import java.util.List;

/**
 * showList takes a raw List, so the element type is only agreed with callers.
 */
public interface OrderListContract extends com.hg365.base.Presenter {
    interface OrderListView extends com.hg365.base.BaseView {
        void showList(List list);

        void showData(Object x);

        void showLoading();
    }

    interface OrderListPresenter extends com.hg365.base.Presenter {
    }
}
