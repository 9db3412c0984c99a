/*
 * Turns a tap on a whole option row into a message with what 1, carrying type, position and a long
 * flag, and sends it to the fragment's delayHandler. Nothing is sent when the stored dryRunFlag is
 * false.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

/**
 * Same message format as the child-view tap listener, but registered for item clicks on the option
 * list.
 */
class OptionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SingleElectionFragment fragment;
    final SharePreferenceUtil util;
    final int type;

    OptionItemClickListener(SingleElectionFragment fragment, SharePreferenceUtil util, int type) {
        this.fragment = fragment;
        this.util = util;
        this.type = type;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = fragment.options.get(position);
        // dryRunFlag is read again from preferences on every tap and defaults to true. The value
        // is also kept on the fragment.
        fragment.dryRunFlag = util.getBooleanValue("dryRunFlag", true);
        // If the tapped option already has its long-press mark, the message carries long 1 and is
        // handled as a long press. Otherwise it carries long 0.
        if (optionsBean.isLoogClicke()) {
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
        } else {
            if (fragment.dryRunFlag) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("position", position);
                bundle.putInt("long", 0);
                Message message = new Message();
                message.what = 1;
                message.obj = bundle;
                fragment.delayHandler.sendMessage(message);
            }
        }
    }
}
