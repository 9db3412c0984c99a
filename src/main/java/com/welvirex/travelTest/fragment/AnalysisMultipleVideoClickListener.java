/*
 * Posts the current question's video id as the form field "id" to ApiUrls.baseUrl plus
 * "intro/video" and hands the reply to AnalysisMultipleVideoCallback, which reaches the fragment
 * through this listener.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;

import okhttp3.FormBody;

/**
 * 观看视频
 */
class AnalysisMultipleVideoClickListener implements View.OnClickListener {

	final AnalysisMultipleFragment fragment;

	AnalysisMultipleVideoClickListener(AnalysisMultipleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// currentData itself must be non-null; only its video is checked, and without one nothing
		// is sent.
		if (fragment.currentData.getVideo() != null) {
			String url = ApiUrls.baseUrl + "intro/video";
			FormBody requestBody = new FormBody.Builder()
					.add("id", fragment.currentData.getVideo().getId() + "")
					.build();
			HttpClient.getInstance().post(url, new AnalysisMultipleVideoCallback(this), requestBody);
		}
	}
}
