/*
 * Reports a long press on an option's child view to the fragment's tickHandler as message 1 with
 * "long" set to 1. It first refreshes the fragment's dryRunFlag field from the preference of the
 * same name, which defaults to true, and sends only while it is set.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemChildLongClickHandler implements BaseQuickAdapter.OnItemChildLongClickListener {
    final MaterialScienceFragment fragment;
    final SharePreferenceUtil util;
    final int type;

    ItemChildLongClickHandler(MaterialScienceFragment fragment, SharePreferenceUtil util, int type) {
        this.fragment = fragment;
        this.util = util;
        this.type = type;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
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
        // Returning true marks the long press as handled, even when no message was sent because
        // the flag is false.
        return true;
    }
}
