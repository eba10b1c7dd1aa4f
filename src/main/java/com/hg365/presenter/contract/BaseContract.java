package com.hg365.presenter.contract;

/**
 * This is a marker interface that adds nothing to Presenter.
 */
public interface BaseContract extends com.hg365.base.Presenter {
}
