/*
 * The inner presenter declares nothing of its own. MaintainOrderPresenter feeds showData three
 * different bean types, so implementers must check the runtime type.
 */
package com.hg365.presenter.contract;

import java.util.List;

public interface MaintainOrderContract extends com.hg365.base.Presenter {

    interface MaintainOrderView extends com.hg365.base.BaseView {
        void showList(List list);

        void showData(Object x);

        void onCancelSuccess();
    }

    interface MaintainOrderPresenter extends com.hg365.base.Presenter<MaintainOrderView> {

    }
}
