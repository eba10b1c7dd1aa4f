package com.hg365.presenter.contract;

import java.util.List;

/**
 * Addresses come as a raw list, and onSubmitSuccess reports a saved change.
 */
public interface StoreContract extends com.hg365.base.Presenter {
    interface StoreView extends com.hg365.base.BaseView {
        void onListLoaded(List addressList);

        void onSubmitSuccess();
    }

    interface StorePresenter extends com.hg365.base.Presenter<StoreView> {
    }
}
