/*
 * Close-button handler for the report screen. When the stored user id is 0 it writes true under
 * the "loginPopwindow" preference key, and in every case it then finishes the activity.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.session.AppPreferences;

class FreshenProblemReportCloseClickListener implements View.OnClickListener {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportCloseClickListener(FreshenProblemReportActivity
            freshenProblemReportActivity) {
        this.activity = freshenProblemReportActivity;
    }

    @Override
    public void onClick(View view) {
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(activity);
        AppPreferences appPreferences = new AppPreferences(activity);
        int userId = appPreferences.getUserId();
        // Any non-zero user id skips the write, leaving whatever value the key already holds.
        if (userId == 0) {
            sharePreferenceUtil.putBoolean("loginPopwindow", true);
        }
        activity.finish();
    }
}
