package com.hg365.presenter.contract;

import java.util.List;

/**
 * The view gets an untyped list plus a single Object result. The presenter adds no methods.
 */
public interface ItemContract extends com.hg365.base.Presenter {
    interface ItemView extends com.hg365.base.BaseView {
        void showList(List itemList);

        void showData(Object x);
    }

    interface ItemPresenter extends com.hg365.base.Presenter {
    }
}
