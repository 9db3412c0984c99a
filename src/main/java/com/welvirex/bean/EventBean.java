/*
 * Bundles a LiveDetalisFragmentModel with a GroupPurchaseBean.DataBean in one object, and each can
 * be replaced through its setter.
 */
package com.welvirex.bean;

public class EventBean {
    private LiveDetalisFragmentModel model;
    /**
     * Package-private, unlike model, so classes in this package can reach it without the getter.
     */
    GroupPurchaseBean.DataBean dataBean;

    public EventBean(LiveDetalisFragmentModel model, GroupPurchaseBean.DataBean dataBean) {
        this.model = model;
        this.dataBean = dataBean;
    }

    public LiveDetalisFragmentModel getModel() {
        return model;
    }

    public void setModel(LiveDetalisFragmentModel model) {
        this.model = model;
    }

    public GroupPurchaseBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(GroupPurchaseBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
