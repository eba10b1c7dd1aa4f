/*
 * Six presenter calls cover loading, defaulting and deleting oil cards and creating, listing and
 * cancelling oil orders. Cards are addressed by userId and oilCard strings, and the order calls
 * take string maps.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.OilOrderResult;

import java.util.List;
import java.util.Map;

/**
 * One OilOrderResult goes to onOilOrderResult. Lists and a done change each have their own call.
 */
public interface OilOrderContract extends com.hg365.base.Presenter {
    interface OilOrderView extends com.hg365.base.BaseView {
        void onOilOrderResult(OilOrderResult result);

        /**
         * This is a raw list, so this contract does not fix the element type.
         */
        void onOilCardsLoaded(List list);

        void onEmpty();
    }

    interface OilOrderPresenter extends com.hg365.base.Presenter<OilOrderView> {
        void loadOilCards(String userId, String oilCard, int usedType);

        void setDefaultOilCard(String userId, String oilCard);

        void deleteOilCard(String userId, String oilCard);

        void createOilOrder(Map<String, String> params);

        void loadOilCardRecords(Map<String, String> params);

        void cancelOilOrder(Map<String, String> params);
    }
}
