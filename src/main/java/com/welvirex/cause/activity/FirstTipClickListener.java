package com.welvirex.cause.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.UserUtils;

/**
 * Closes a first-use tip: clears the activity's isMuchChoseFirst flag, saves false under a
 * preference key, and hides the tip layout.
 */
class FirstTipClickListener implements View.OnClickListener {
    final CauseRandomActivity activity;
    final RelativeLayout layout;

    FirstTipClickListener(CauseRandomActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.isMuchChoseFirst = false;
        // The key ends with the user id, so each account keeps its own stored value.
        PreferenceUtils.put("muchIsFirst" + UserUtils.getUserId(), Boolean.FALSE, Boolean.FALSE);
        layout.setVisibility(View.GONE);
    }
}
