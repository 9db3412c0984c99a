/*
 * Login-gated entry to past dry runs. With no stored token it opens LoginActivity; otherwise it
 * opens PastDryRunActivity with the activity's position.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.LoginActivity;

class NewDryRunLoginClickListener implements View.OnClickListener {

    final NewDryRunActivity activity;

    NewDryRunLoginClickListener(NewDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty token counts as logged out, since TextUtils.isEmpty treats both alike.
        if (TextUtils.isEmpty(new AppPreferences(LwgkApplication.appContext).getToken())) {

            activity.startActivity(new Intent(activity, LoginActivity.class));

        } else {

            Intent intent = new Intent(activity, PastDryRunActivity.class);
            intent.putExtra("position", activity.position);
            activity.startActivity(intent);

            // NewDryRunActivity closes itself only when the "close" preference is true, and that
            // preference defaults to false.
            if (activity.prefs.getBooleanValue("close", false)) {
                activity.finish();
            }
        }
    }
}
