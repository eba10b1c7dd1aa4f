package com.hg365.presenter.contract;

import com.hg365.model.bean.BankCard;

import java.util.List;

/**
 * Refresh and load-more each have their own finish callback, kept apart from the error and empty
 * states.
 */
public interface BankCardContract extends com.hg365.base.Presenter {
    interface BankCardView extends com.hg365.base.BaseView {
        void showBankCards(List<BankCard> bankCards);

        void onRefreshFinish();

        void onLoadMoreFinish();

        void showError();

        void showEmpty();
    }

    interface BankCardPresenter extends com.hg365.base.Presenter {
    }
}
