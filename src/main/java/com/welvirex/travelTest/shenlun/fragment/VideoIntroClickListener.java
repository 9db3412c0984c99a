/*
 * Posts the detail's video id as form field id to the intro/video endpoint when a click arrives
 * and the detail has a video; clicks on a detail without one are ignored.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;

import okhttp3.FormBody;

// 点击后在有视频时请求视频信息
class VideoIntroClickListener implements View.OnClickListener {
    /**
     * Package-private so VideoIntroCallback can read the fragment and detail for playback or a
     * purchase.
     */
    final CorrectInfoFragment fragment;
    final CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean;

    VideoIntroClickListener(CorrectInfoFragment fragment, CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean) {
        this.fragment = fragment;
        this.detailBean = detailBean;
    }

    @Override
    public void onClick(View v) {
        if (detailBean.getVideo() != null) {
            String url = ApiUrls.baseUrl + "intro/video";
            FormBody formBody = new FormBody.Builder()
                    .add("id", detailBean.getVideo().getId() + "")
                    .build();
            HttpClient.getInstance().post(url, new VideoIntroCallback(this), formBody);
        }
    }
}
