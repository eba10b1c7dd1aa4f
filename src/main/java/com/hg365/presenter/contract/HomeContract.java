/*
 * Binds Presenter to the contract BaseView and adds no methods; HomePresenter implements it.
 */
package com.hg365.presenter.contract;

public interface HomeContract extends com.hg365.base.Presenter<BaseView> {
}
