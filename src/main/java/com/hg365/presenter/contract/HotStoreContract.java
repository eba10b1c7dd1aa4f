/*
 * One RequestHotStores object drives the presenter call, and the view gets typed HotStore entries;
 * unlike most contracts here, the outer interface extends nothing.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.request.RequestHotStores;

import java.util.List;

public interface HotStoreContract {
    interface HotStoreView extends com.hg365.base.BaseView {
        void showStores(List<HotStore> hotStores);
    }

    interface HotStorePresenter extends com.hg365.base.Presenter<HotStoreView> {
        void loadHotStores(RequestHotStores req);
    }
}
