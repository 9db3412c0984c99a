/*
 * Click handler set on the floating view by FloatViewInitCallback; each tap opens
 * FeedBackActivity, using the HomeActivity held by that parent callback as the starting context.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class FeedBackClickListener implements View.OnClickListener {

    final FloatViewInitCallback parent;

    FeedBackClickListener(FloatViewInitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity, FeedBackActivity.class);
        parent.activity.startActivity(intent);
    }
}
