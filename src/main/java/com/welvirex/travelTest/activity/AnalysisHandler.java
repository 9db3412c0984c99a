package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the feedback result popup of AnalysisActivity: what 1 comes from AnalysisDelayRunnable and what 2 from
 * AnalysisFailDelayRunnable, each 3 seconds after the popup was shown.
 */
class AnalysisHandler extends Handler {
    final AnalysisActivity activity;

    AnalysisHandler(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
            case 2:
                if (activity.resultPopup != null && activity.resultPopup.isShowing()) {
                    activity.resultPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
