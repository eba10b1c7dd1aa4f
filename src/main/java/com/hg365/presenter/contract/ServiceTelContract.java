package com.hg365.presenter.contract;

import com.hg365.model.http.ResponseListener;

/**
 * The one call of ServiceTelPresenter, on top of Presenter.
 */
public interface ServiceTelContract extends com.hg365.base.Presenter<BaseView> {
    void loadServiceTel(ResponseListener listener);
}
