/*
 * Holds the attached view and a CompositeSubscription that is created lazily. Every request
 * registered through addSubscription is cancelled together when detachView runs.
 */
package com.hg365.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseView> implements Presenter<T> {
    protected T view;
    protected CompositeSubscription subscriptions;
    /**
     * Uses the runtime subclass name, not BasePresenter.
     */
    protected String tag = getClass().getName();

    public BasePresenter() {
    }

    /**
     * With RxJava 1, a CompositeSubscription that has been unsubscribed also unsubscribes anything
     * added to it later, straight away.
     */
    public void unsubscribeAll() {
        if(subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        unsubscribeAll();
    }
}
