/*
 * Handles a tap on the SelectActivity list. It logs an analytics event for positions 0 to 2 and
 * saves the position under two preference keys. It then opens HomeActivity and finishes, so back
 * does not return here.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.constants.EventKeys;
import com.welvirex.constants.PrefKeys;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

class SelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SelectActivity activity;

    SelectItemClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions past 2 log no event but are still saved.
        if (position == 0) {
            MobclickAgent.onEvent(activity, EventKeys.CAUSE_APP);
        } else if (position == 1) {
            MobclickAgent.onEvent(activity, EventKeys.XINGCE_APP);
        } else if (position == 2) {
            MobclickAgent.onEvent(activity, EventKeys.SHENLUN_APP);
        }
        // KEY_SELECT_INDEX and KEY_HOME_MORE both receive the same position.
        PreferenceUtils
                .put(PrefKeys.KEY_SELECT_INDEX, position, false);
        PreferenceUtils
                .put(PrefKeys.KEY_HOME_MORE, position, false);
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
