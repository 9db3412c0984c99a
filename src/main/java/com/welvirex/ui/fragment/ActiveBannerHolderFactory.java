/*
 * Supplies the banner view with its page holders: each call builds a new BannerViewHolder tied to
 * the fragment held by the stored callback.
 */
package com.welvirex.ui.fragment;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class ActiveBannerHolderFactory implements MZHolderCreator {
    final ActiveListCallback callback;

    ActiveBannerHolderFactory(ActiveListCallback callback) {
        this.callback = callback;
    }

    @Override
    public MZViewHolder createViewHolder() {
        return newHolder();
    }

    public ActiveFragment.BannerViewHolder newHolder() {
        // BannerViewHolder is created through an existing ActiveFragment instance, so it can reach
        // that fragment's state.
        return callback.activeFragment.new BannerViewHolder();
    }
}
