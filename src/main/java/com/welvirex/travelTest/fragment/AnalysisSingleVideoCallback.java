/*
 * Handles the reply to the intro/video request sent by AnalysisSingleVideoClickListener. Code
 * "200" stores vid and token on the fragment, sets LwgkApplication.playType to 3 and calls
 * setupVideo. Codes "6000000001" and "6000000002" both call requestBuyInfo with the video's id and
 * price. A null parse result or any other code does nothing, and onError shows the error as a
 * toast.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.LwgkApplication;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.AnasycVideoInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class AnalysisSingleVideoCallback implements ResponseCallback {

	final AnalysisSingleVideoClickListener outer;

	AnalysisSingleVideoCallback(AnalysisSingleVideoClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(String value) {
		AnasycVideoInfo videoInfo = JsonStorageUtils.fromJson(value, AnasycVideoInfo.class);
		if (videoInfo != null) {
			if (videoInfo.getResultCode().equals("200")) {
				// vid and token must be set before setupVideo runs.
				outer.fragment.vid = videoInfo.getData().getVid();
				outer.fragment.token = videoInfo.getData().getToken();
				// playType is static state on the application class, so setting it here is seen by
				// every other reader of it.
				LwgkApplication.playType = 3;
				outer.fragment.setupVideo();
			} else if (videoInfo.getResultCode().equals("6000000001")) {
				// Both purchase codes take this path, reading id and price from fragment.dataBean
				// when the reply arrives, so dataBean must still hold a video then.
				outer.fragment.requestBuyInfo(outer.fragment.dataBean.getVideo().getId(), outer.fragment.dataBean.getVideo().getPrice());
			} else if (videoInfo.getResultCode().equals("6000000002")) {
				outer.fragment.requestBuyInfo(outer.fragment.dataBean.getVideo().getId(), outer.fragment.dataBean.getVideo().getPrice());
			}
		}
	}

	@Override
	public void onError(String error, int code) {
		ToastUtils.showToastMessage(outer.fragment.getContext(), error);
	}
}
