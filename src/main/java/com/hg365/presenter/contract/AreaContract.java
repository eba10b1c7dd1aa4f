package com.hg365.presenter.contract;

import com.hg365.model.bean.Area;

import java.util.List;

/**
 * Areas arrive as a typed list. The presenter declares nothing beyond Presenter.
 */
public interface AreaContract extends com.hg365.base.Presenter {
    interface AreaView extends com.hg365.base.BaseView {
        void showAreas(List<Area> areas);
    }

    interface AreaPresenter extends com.hg365.base.Presenter {
    }
}
