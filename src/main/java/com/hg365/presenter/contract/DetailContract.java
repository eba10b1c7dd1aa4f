/*
 * Three loaders take a user id string, and three security-check order calls take string maps. The
 * view receives results only as a raw list or as an Object, and the outer interface extends
 * nothing.
 */
package com.hg365.presenter.contract;

import java.util.List;
import java.util.Map;

public interface DetailContract {
    interface DetailView extends com.hg365.base.BaseView {
        void showList(List goodsList);

        void showDetail(Object detail);
    }

    interface DetailPresenter extends com.hg365.base.Presenter<DetailView> {
        void loadSecurityCheckOrders(String userId);

        void loadOilCardRecords(String userId);

        void loadRoadSideRescueOrders(String userId);

        void cancelSecurityCheckOrder(Map<String, String> options);

        void createSecurityCheckOrder(Map<String, String> options);

        void loadSecurityCheckOrder(Map<String, String> options);
    }
}
