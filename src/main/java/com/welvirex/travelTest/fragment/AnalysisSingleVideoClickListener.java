/*
 * Posts the question's video id as the form field "id" to ApiUrls.baseUrl plus "intro/video" and
 * hands the reply to AnalysisSingleVideoCallback, which reaches the fragment through this
 * listener.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;

import okhttp3.FormBody;

class AnalysisSingleVideoClickListener implements View.OnClickListener {

	final AnalysisSingleFragment fragment;

	AnalysisSingleVideoClickListener(AnalysisSingleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// dataBean itself must be non-null; only its video is checked, and without one nothing is
		// sent.
		if (fragment.dataBean.getVideo() != null) {
			String url = ApiUrls.baseUrl + "intro/video";
			FormBody requestBody = new FormBody.Builder()
					.add("id", fragment.dataBean.getVideo().getId() + "")
					.build();
			HttpClient.getInstance().post(url, new AnalysisSingleVideoCallback(this), requestBody);
		}
	}
}
