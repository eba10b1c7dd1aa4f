package com.hg365.presenter.contract;

import com.hg365.model.bean.OilOrderResult;

import java.util.List;

/**
 * One OilOrderResult goes to showResult. Lists and the empty case each have their own call.
 */
public interface OilOrderContract extends com.hg365.base.Presenter {
    interface OilOrderView extends com.hg365.base.BaseView {
        void showResult(OilOrderResult result);

        void showList(List list);

        void showEmpty();
    }

    interface OilOrderPresenter extends com.hg365.base.Presenter {
    }
}
