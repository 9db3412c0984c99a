/*
 * Forwards taps on an option's child views to the fragment's tickHandler as message 1. Its bundle
 * carries "type", "position" and "long", the keys MaterialHandler reads. Nothing is sent when the
 * stored "dryRunFlag" preference is false; it defaults to true when absent.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemChildClickHandler implements BaseQuickAdapter.OnItemChildClickListener {
    final MaterialScienceFragment fragment;
    final SharePreferenceUtil util;
    final int type;

    ItemChildClickHandler(MaterialScienceFragment fragment, SharePreferenceUtil util, int type) {
        this.fragment = fragment;
        this.util = util;
        this.type = type;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        Message message;
        boolean dryRunFlag = util.getBooleanValue("dryRunFlag", true);
        // An option already marked by a long press is reported as a long press (long 1), so
        // tapping it takes the long-press path instead of selecting it; unmarked options send long
        // 0.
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
            bundle.putInt("long", 0);
            message = new Message();
            message.what = 1;
            message.obj = bundle;
            fragment.tickHandler.sendMessage(message);
        }
    }
}
