/*
 * Receives the course-info reply. On success, unless the activity is finishing, it hides loading
 * and passes the raw response to parseCourseInfo. On error it hides loading and shows the message.
 */
package com.welvirex.ui.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class LiveInfoCallback implements ResponseCallback {
        final LiveDetailsActivity activity;
        LiveInfoCallback(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void onSuccess(String response) {
            if (activity.isFinishing()) {
                return;
            }
            activity.hideLoading();
            activity.parseCourseInfo(response);
        }

        @Override
        public void onError(String message, int code) {
            activity.hideLoading();
            ToastUtils.showToastText(message);
        }
    }
