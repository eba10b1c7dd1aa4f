/*
 * Requests go in as a string map through loadAreas, and results come back through showAreas; the
 * outer interface extends raw Presenter.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.Area;

import java.util.List;
import java.util.Map;

/**
 * Areas arrive as a typed list.
 */
public interface AreaContract extends com.hg365.base.Presenter {
    interface AreaView extends com.hg365.base.BaseView {
        void showAreas(List<Area> areas);
    }

    interface AreaPresenter extends com.hg365.base.Presenter<AreaView> {
        void loadAreas(Map<String,String> map);
    }
}
