/*
 * Supplies the MZBanner widget with a new ActiveActivity banner view holder each time it asks for
 * one.
 */
package com.welvirex.travelTest.activity;

import com.zhouwei.mzbanner.holder.MZHolderCreator;

class ActiveBannerCreator implements MZHolderCreator<ActiveActivity.BannerViewHolder> {
    final  com.welvirex.travelTest.activity.ActiveDataCallback owner;

    ActiveBannerCreator(ActiveDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public ActiveActivity.BannerViewHolder createViewHolder() {
        // BannerViewHolder is an inner class, so creating one needs an enclosing ActiveActivity
        // instance, taken from owner.activity.
        return owner.activity.new BannerViewHolder();
    }
}
