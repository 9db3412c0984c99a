/*
 * Opens PastDryRunActivity from ExaminationActivity, passing the activity's current position, but
 * only for a user with a stored token.
 */
package com.welvirex.cause.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.PastDryRunActivity;
import com.welvirex.ui.activity.LoginActivity;

// 跳转到往期模拟
class ExamPastRunClickListener implements View.OnClickListener {
    final ExaminationActivity activity;

    ExamPastRunClickListener(ExaminationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 验证登录
        String token = new AppPreferences(LwgkApplication.context).getToken();
        // An empty or null token sends the user to LoginActivity instead and returns, so the
        // past-run screen is not opened.
        if (TextUtils.isEmpty(token)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, PastDryRunActivity.class);
        intent.putExtra("position", activity.position);
        activity.startActivity(intent);
    }
}
