package com.hg365.presenter.contract;

import java.util.List;

/**
 * Messages are strings. showEmpty and showData are separate view calls.
 */
public interface MessageContract extends com.hg365.base.Presenter {
    interface MessageView extends com.hg365.base.BaseView {
        void showData(Object x);

        void showMessages(List<String> list);

        void showEmpty();
    }

    interface MessagePresenter extends com.hg365.base.Presenter {
    }
}
