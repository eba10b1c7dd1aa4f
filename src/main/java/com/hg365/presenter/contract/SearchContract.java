package com.hg365.presenter.contract;

import java.util.List;

/**
 * History is a list of strings, and clearHistory takes no arguments.
 */
public interface SearchContract extends com.hg365.base.Presenter {
    interface SearchView extends com.hg365.base.BaseView {
        void showHistory(List<String> list);

        void clearHistory();
    }

    interface SearchPresenter extends com.hg365.base.Presenter {
    }
}
