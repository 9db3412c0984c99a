/*
 * Starts a mock run when the user confirms the start prompt. It posts the exercise id to the begin
 * endpoint, hands the reply to DryRunBeginCallback, and records the click time in nowTime.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;

import okhttp3.FormBody;

class DryRunStartKnowClickListener implements View.OnClickListener {
    final DryRunAnswerActivity activity;
     DryRunStartKnowClickListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onClick(View v) {
            String url = ApiUrls.BASE_URL + "mocks/begin";


                    // The generic mocks/begin URL is kept unless the sort mode is xingce. In that
                    // mode, downloadMode picks the none or shenlun category begin URL, and any
                    // other downloadMode value keeps the generic URL.
                    if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                        if (activity.downloadMode == AppConfig.CATEGORY_NONE) {
                            url = ApiUrls.XINGCE_MOCK_BEGIN_URL;
                        } else if (activity.downloadMode == AppConfig.CATEGORY_SHENLUN) {
                            url = ApiUrls.SHENLUN_MOCK_BEGIN_URL;
                        }
                    } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                    }

            FormBody body = new FormBody.Builder()
                    .add("id", "" + activity.exerciseId)
                    .build();
            HttpClient.getInstance().post(url, new DryRunBeginCallback(this), body);

            activity.nowTime = System.currentTimeMillis();
        }
    }
