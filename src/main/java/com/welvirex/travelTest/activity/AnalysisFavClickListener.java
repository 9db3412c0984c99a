/*
 * Handles the un-favourite action on the analysis screen. When the view with id R.id.concel
 * reports a change, it picks an endpoint and a form body from the activity's sortMode and
 * downloadMode. It then posts the request through the shared HttpClient with an
 * AnalysisUnFavCallback, which updates the pager once the server replies. Any other view id only
 * reaches the superclass.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;

import okhttp3.FormBody;

class AnalysisFavClickListener extends ValueChangeListener {
    final AnalysisActivity activity;

    AnalysisFavClickListener(AnalysisActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        // Only this view id sends a request, and the id sent is the question id of the page shown
        // now.
        if (viewId == R.id.concel) {
            int qId = activity.currentData.getQId();
            // This default endpoint is kept when sortMode matches neither branch below, or when
            // downloadMode is neither of the listed values.
            String url = ApiUrls.baseUrl + "fav/unFav";
            FormBody favBody = new FormBody.Builder()
                    .add("id", "" + qId)
                    .build();
            if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                if (activity.downloadMode == AppConfig.CATEGORY_NONE) {
                    url = ApiUrls.xingceUnFavUrl;
                } else if (activity.downloadMode == AppConfig.CATEGORY_SHENLUN) {
                    url = ApiUrls.shenlunUnFavUrl;
                }
            } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                // This mode needs a body that also carries subjectType, taken from networkMode, so
                // the body built above is replaced.
                url = ApiUrls.subjectUnFavUrl;
                favBody = new FormBody.Builder()
                        .add("id", "" + qId)
                        .add("subjectType", String.valueOf(activity.networkMode))
                        .build();
            }
            // The loading indicator is shown only when a request is actually sent, and
            // AnalysisUnFavCallback hides it on both success and error.
            if (activity.isNetworkAvailable()) {
                activity.showLoading();
                HttpClient.getInstance().post(url, new AnalysisUnFavCallback(this), favBody);
            } else {
                Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
