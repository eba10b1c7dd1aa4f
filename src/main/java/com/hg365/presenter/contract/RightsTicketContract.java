package com.hg365.presenter.contract;

import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;

import java.util.List;

/**
 * The count, the detail, the ticket list and the record list each have a separate, typed view
 * call. The outer interface extends nothing.
 */
public interface RightsTicketContract {
    interface RightsTicketView extends com.hg365.base.BaseView {
        void showTicketCount(int count);

        void showDetail(RightsTicketReplacementDetail detail);

        void showTickets(List<RightsTicketReplacement> list);

        void showRecords(List<RightsTicketReplacementRecord> recordList);
    }

    interface RightsTicketPresenter extends com.hg365.base.Presenter {
    }
}
