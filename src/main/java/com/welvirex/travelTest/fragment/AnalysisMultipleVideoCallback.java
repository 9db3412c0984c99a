/*
 * Handles the reply to the intro/video request sent by AnalysisMultipleVideoClickListener. Code
 * "200" stores the returned vid and token on the fragment, sets LwgkApplication.playType to 3 and
 * starts playback. Codes "6000000001" and "6000000002" both call requestBuyInfo with the current
 * video's id and price. A null parse result or any other code does nothing, and onError shows the
 * error as a toast.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.LwgkApplication;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.AnasycVideoInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class AnalysisMultipleVideoCallback implements ResponseCallback {

	final AnalysisMultipleVideoClickListener outer;

	AnalysisMultipleVideoCallback(AnalysisMultipleVideoClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(String value) {
		AnasycVideoInfo videoInfo = JsonStorageUtils.fromJson(value, AnasycVideoInfo.class);
		if (videoInfo != null) {
			if (videoInfo.getResultCode().equals("200")) {
				// videoId and token are assigned first so they are in place when startPlayback
				// runs.
				outer.fragment.videoId = videoInfo.getData().getVid();
				outer.fragment.token = videoInfo.getData().getToken();
				LwgkApplication.playType = 3;
				outer.fragment.startPlayback();
			} else if (videoInfo.getResultCode().equals("6000000001")) {
				// The id and price are read from currentData when the reply arrives, so
				// currentData must still hold a video then.
				outer.fragment.requestBuyInfo(outer.fragment.currentData.getVideo().getId(), outer.fragment.currentData.getVideo().getPrice());
			} else if (videoInfo.getResultCode().equals("6000000002")) {
				outer.fragment.requestBuyInfo(outer.fragment.currentData.getVideo().getId(), outer.fragment.currentData.getVideo().getPrice());
			}
		}
	}

	@Override
	public void onError(String error, int code) {
		ToastUtils.showToastMessage(outer.fragment.getContext(), error);
	}
}
