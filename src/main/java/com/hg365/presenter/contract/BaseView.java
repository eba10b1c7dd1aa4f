/*
 * Adds nothing to com.hg365.base.BaseView; HomePresenter's view type uses this one.
 */
package com.hg365.presenter.contract;

public abstract interface BaseView extends com.hg365.base.BaseView {
}
