package com.hg365.presenter.contract;

import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;

import java.util.List;
import java.util.Map;

/**
 * The step reached, the detail, the ticket list and the record list each have a separate, typed
 * view call. The outer interface extends nothing.
 */
public interface RightsTicketReplacementContract {
    interface RightsTicketReplacementView extends com.hg365.base.BaseView {
        void onResult(int count);

        void onDetailLoaded(RightsTicketReplacementDetail detail);

        void onTicketsLoaded(List<RightsTicketReplacement> list);

        void onRecordsLoaded(List<RightsTicketReplacementRecord> recordList);
    }

    interface RightsTicketReplacementPresenter extends com.hg365.base.Presenter<RightsTicketReplacementView> {
        void requestVerifyCode(Map<String, String> phone);

        void loadReplacementList(Map<String, String> params);

        void loadReplacementRecords(Map<String, String> params);

        void loadReplacementRecordDetail(Map<String, String> params);
    }
}
