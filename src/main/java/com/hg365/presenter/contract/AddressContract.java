package com.hg365.presenter.contract;

import java.util.List;

/**
 * showNames carries plain strings, separate from the untyped address list passed to showList.
 */
public interface AddressContract extends com.hg365.base.Presenter {
    interface AddressView extends com.hg365.base.BaseView {
        void showList(List addressList);

        void showData(Object x);

        void showNames(List<String> names);
    }

    interface AddressPresenter extends com.hg365.base.Presenter {
    }
}
