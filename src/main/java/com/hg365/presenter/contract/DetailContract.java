package com.hg365.presenter.contract;

import java.util.List;

/**
 * The outer interface extends nothing. Items and the detail arrive through separate calls.
 */
public interface DetailContract {
    interface DetailView extends com.hg365.base.BaseView {
        void showItems(List goodsList);

        void showDetail(Object detail);
    }

    interface DetailPresenter extends com.hg365.base.Presenter {
    }
}
