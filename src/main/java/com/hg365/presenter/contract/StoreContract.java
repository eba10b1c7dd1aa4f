package com.hg365.presenter.contract;

import java.util.List;

/**
 * Stores come as a raw list, and showEmpty reports the case where there are no stores.
 */
public interface StoreContract extends com.hg365.base.Presenter {
    interface StoreView extends com.hg365.base.BaseView {
        void showStores(List addressList);

        void showEmpty();
    }

    interface StorePresenter extends com.hg365.base.Presenter {
    }
}
