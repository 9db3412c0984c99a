/*
 * Holds a presenter's view, its model and its RxJava subscriptions. detachView drops the view and
 * unsubscribes everything added through addSubscription.
 */
package com.welvirex.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类
 */

public class BasePresenter<V extends BaseView, M extends BaseModel> {

    public V view;

    protected M model;

    private CompositeSubscription subscriptions;


    public void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }


    public void detachView() {
        if (view != null) {
            this.view = null;
        }

        // An empty composite is left subscribed. Once unsubscribed, RxJava unsubscribes anything
        // later added to it immediately.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }


}
