/*
 * Handler that runs the activity's updateCountdown for every message it receives, whatever the
 * message's what value or contents.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
        final LiveDetailsActivity activity;
        UpdateHandler(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.updateCountdown();
        }
    }
