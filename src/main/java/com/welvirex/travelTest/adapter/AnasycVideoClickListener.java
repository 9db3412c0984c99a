/*
 * Handles a tap on a row's video placeholder image by asking the server for that item's video.
 * Items without a video do nothing. Otherwise the video id is posted as form field "id" to
 * intro/video, and VideoInfoCallback, which holds this listener to reach its adapter, holder and
 * position, decides whether to play or buy.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.been.ShenlunAnasycSelfInfo;

import okhttp3.FormBody;

class AnasycVideoClickListener implements View.OnClickListener {
    final AnasycInfoAdapter adapter;
    final int position;
    final AnasycInfoAdapter.ViewHolder holder;

    AnasycVideoClickListener(AnasycInfoAdapter adapter, int position, AnasycInfoAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.items.get(this.position).getVideo() != null) {
            String url = ApiUrls.baseUrl + "intro/video";
            HttpClient.getInstance().post(url, new VideoInfoCallback(this), new FormBody.Builder().add("id", "" + this.adapter.items.get(this.position).getVideo().getId()).build());
        }
    }
}
