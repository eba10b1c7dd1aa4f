/*
 * Declares seven bank-card operations on the presenter and five view callbacks, of which only
 * onListLoaded carries data; showError and showEmpty take no arguments. Loading cards uses a user
 * id string, while adding a card and setting the default take string maps.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.BankCard;

import java.util.List;
import java.util.Map;

public interface BankCardContract extends com.hg365.base.Presenter {
    interface BankCardView extends com.hg365.base.BaseView {
        void onListLoaded(List<BankCard> bankCards);

        void onRefreshComplete();

        void onLoadMoreComplete();

        void showError();

        void showEmpty();
    }

    interface BankCardPresenter extends com.hg365.base.Presenter<BankCardView> {
        void loadBankCards(String userId);

        void addBankCard(Map<String, String> options);

        void deleteBankCard(String bankCardId);

        void verifyVCode(String phone, String vcode, String type);

        void setDefaultBankCard(Map<String, String> options);

        void sendVerificationCode(String mobile, String type);

        void saveRightsRecovery(Map<String, String> options);
    }
}
