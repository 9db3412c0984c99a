/*
 * Handles taps on a whole option row the same way ItemChildClickHandler handles taps on its child
 * views. A message 1 carrying "type", "position" and "long" goes to the fragment's tickHandler,
 * but only while the "dryRunFlag" preference (default true) is set.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemClickHandler implements BaseQuickAdapter.OnItemClickListener {
    final MaterialScienceFragment fragment;
    final SharePreferenceUtil util;
    final int type;

    ItemClickHandler(MaterialScienceFragment fragment, SharePreferenceUtil util, int type) {
        this.fragment = fragment;
        this.util = util;
        this.type = type;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        Message message;
        boolean dryRunFlag = util.getBooleanValue("dryRunFlag", true);
        // A row already marked by a long press is sent as long 1; an unmarked row is sent as long
        // 0, the ordinary selection path.
        if (fragment.options.get(position).isLoogClicke()) {
            if (dryRunFlag) {
                bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("position", position);
                bundle.putInt("long", 1);
                message = new Message();
                message.what = 1;
                message.obj = bundle;
                fragment.tickHandler.sendMessage(message);
            }
        } else if (dryRunFlag) {
            bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("position", position);
            // Creating the message before the last bundle entry is harmless, since the bundle is
            // attached to it afterwards.
            message = new Message();
            bundle.putInt("long", 0);
            message.what = 1;
            message.obj = bundle;
            fragment.tickHandler.sendMessage(message);
        }
    }
}
