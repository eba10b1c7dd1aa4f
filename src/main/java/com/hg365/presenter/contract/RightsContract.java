/*
 * Five ticket loaders, all keyed by a user id string, share the view's single onTicketsLoaded with
 * a raw list, so that callback alone does not say which kind of ticket arrived.
 */
package com.hg365.presenter.contract;

import java.util.List;

public interface RightsContract extends com.hg365.base.Presenter {
    interface RightsView extends com.hg365.base.BaseView {
        void  onTicketsLoaded(List rights);
    }

    interface RightsPresenter extends com.hg365.base.Presenter<RightsView> {
        void loadRightsTickets(String userId, int ticketType);

        void loadRescueTickets(String userId);

        void loadSecurityCheckTickets(String userId, String serviceProject);

        void loadSecurityCheckTicketsWithFilter(String userId, String serviceProject, String gasu);

        void loadRefuelTickets(String userId);
    }
}
