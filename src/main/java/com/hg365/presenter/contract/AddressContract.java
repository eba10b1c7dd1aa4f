package com.hg365.presenter.contract;

import java.util.List;

/**
 * Addresses come as a raw list, and onSubmitSuccess reports a saved change.
 */
public interface AddressContract extends com.hg365.base.Presenter {
    interface AddressView extends com.hg365.base.BaseView {
        void onListLoaded(List addressList);

        void onSubmitSuccess();
    }

    interface AddressPresenter extends com.hg365.base.Presenter<AddressView> {
    }
}
