/*
 * Turns a long press on an option's child view into a message with what 1 and long 1 for the
 * fragment's delayHandler. This is sent only when dryRunFlag is true and the type is not 2.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

class OptionChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    final SingleElectionFragment fragment;
    final int type;
    final SharePreferenceUtil util;

    OptionChildLongClickListener(SingleElectionFragment fragment, int type, SharePreferenceUtil util) {
        this.fragment = fragment;
        this.type = type;
        this.util = util;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // For type 2, the long press is reported as consumed, but nothing is sent and dryRunFlag
        // is not read.
        if (type == 2) {
            return true;
        }
        fragment.dryRunFlag = util.getBooleanValue("dryRunFlag", true);
        if (fragment.dryRunFlag) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("position", position);
            bundle.putInt("long", 1);
            Message message = new Message();
            message.what = 1;
            message.obj = bundle;
            fragment.delayHandler.sendMessage(message);
        }
        // Returning true on every path marks the long press as consumed.
        return true;
    }
}
