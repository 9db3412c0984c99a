/*
 * Opens a tapped video list entry in one of two ways, chosen by the list activity's flag. With
 * flag 0 it starts AnalysisActivity directly. Otherwise it posts the question id to
 * question/intro, and AnasycVideoQuestionCallback opens the detail screen from the reply, reusing
 * this listener's intent field.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.VideoListAdapter;

import okhttp3.FormBody;

/**
 *
 * 视频列表点击事件
 */

class AnasycVideoClickListener implements VideoListAdapter.ItemClickListener {
    final AnasycVideoListActivity activity;
    /**
     * Shared with AnasycVideoQuestionCallback, which overwrites it before starting the detail
     * screen.
     */
    Intent intent;
    AnasycVideoClickListener(AnasycVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int itemPosition) {
        // Any flag other than 0 takes the network path.
        if (activity.flag == 0) {
            intent = new Intent(activity, AnalysisActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("isanasyc", true);
            // The question id is passed as text. AnalysisActivity reads it together with type 3
            // and qrcodeType STATE_IDLE (a 行测 question, as a scanned 行测 code opens it).
            intent.putExtra("id", activity.videoList.get(itemPosition).getQId() + "");
            intent.putExtra("qrcodeType", AppConfig.STATE_IDLE);
            activity.startActivity(intent);
        } else {
            final String url = ApiUrls.BASE_URL + "question/intro";
            FormBody body = new FormBody.Builder()
                    .add("id", activity.videoList.get(itemPosition).getQId() + "")
                    .build();
            HttpClient.getInstance().post(url, new AnasycVideoQuestionCallback(this, itemPosition), body);
        }
    }
}
