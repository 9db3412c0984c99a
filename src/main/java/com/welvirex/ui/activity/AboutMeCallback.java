/*
 * Fills the about-me text view from a server reply: a parsed result code of "200" with non-empty
 * data replaces the text, while a JSON parse failure or a network error falls back to the bundled
 * R.string.about_us text.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AboutMeDataBean;
import com.welvirex.network.callback.ResponseCallback;

class AboutMeCallback implements ResponseCallback {
    final AboutMeActivity activity;

    AboutMeCallback(AboutMeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                AboutMeDataBean meDataBean = activity.gson.fromJson(response, AboutMeDataBean.class);
                // A code other than "200", or empty data, leaves the text the view already shows;
                // only the two failure paths write the default.
                if (meDataBean.getResultCode().equals("200")) {
                    String content = meDataBean.getData();
                    if (!TextUtils.isEmpty(content)) {
                        activity.aboutMeData.setText(content);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            activity.aboutMeData.setText(activity.getResources().getText(R.string.about_us));
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.aboutMeData.setText(activity.getResources().getText(R.string.about_us));
    }
}
