/*
 * Ends the app guide. It records in the guide preferences that the current user has seen it, under
 * "main" plus the user id, commits that, then opens SelectActivity and finishes the guide screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.utils.UserUtils;

/**
 *
 * 点击应用引导事件
 */

class AppGuideStartClickListener implements View.OnClickListener {
    final AppGuideActivity activity;
    AppGuideStartClickListener(AppGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor = activity.guidePrefs.edit();
        activity.prefsEditor.putBoolean("main" + UserUtils.getUserId(), true);
        activity.prefsEditor.commit();
        activity.startActivity(new Intent(activity, SelectActivity.class));
        activity.finish();
    }
}
