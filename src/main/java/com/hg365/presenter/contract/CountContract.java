package com.hg365.presenter.contract;

/**
 * The count is a primitive int, so the view always receives a value.
 */
public interface CountContract extends com.hg365.base.Presenter {
    interface CountView extends com.hg365.base.BaseView {
        void showCount(int count);
    }

    interface CountPresenter extends com.hg365.base.Presenter {
    }
}
