package com.welvirex.base;

import rx.cn_2;
import rx.j.c;

/**
 * Presenter基类
 */

public class BasePresenter<V extends BaseView, M extends BaseModel> {

    public V view;

    protected M model;

    private c subscriptions;


    public void addSubscription(cn_2 subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new c();
        }
        this.subscriptions.a(subscription);
    }


    public void detachView() {
        if (view != null) {
            this.view = null;
        }

        if (subscriptions != null && subscriptions.b()) {
            subscriptions.a();
        }
    }


}
