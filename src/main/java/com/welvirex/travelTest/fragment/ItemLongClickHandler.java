/*
 * Reports a long press on an option row to the fragment's tickHandler as message 1 with "long" set
 * to 1. It stores the fresh "dryRunFlag" preference (default true) in the fragment's field and
 * sends only when that flag is set.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemLongClickHandler implements BaseQuickAdapter.OnItemLongClickListener {
    final MaterialScienceFragment fragment;
    final SharePreferenceUtil util;
    final int type;

    ItemLongClickHandler(MaterialScienceFragment fragment, SharePreferenceUtil util, int type) {
        this.fragment = fragment;
        this.util = util;
        this.type = type;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.dryRunFlag = util.getBooleanValue("dryRunFlag", true);
        if (fragment.dryRunFlag) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("position", position);
            bundle.putInt("long", 1);
            Message message = new Message();
            message.what = 1;
            message.obj = bundle;
            fragment.tickHandler.sendMessage(message);
        }
        // Returning true marks the long press as handled, whether or not a message went out.
        return true;
    }
}
