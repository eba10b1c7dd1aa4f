/*
 * Pairs a view that is told once a card is saved with a presenter that adds no methods.
 */
package com.hg365.presenter.contract;

public interface OilCardContract extends com.hg365.base.Presenter {
    interface OilCardView extends com.hg365.base.BaseView {
        void onOilCardSaved();
    }

    interface OilCardPresenter extends com.hg365.base.Presenter<OilCardView> {
    }
}
