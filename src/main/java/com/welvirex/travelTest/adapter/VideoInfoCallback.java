/*
 * Handles the server's answer to a video request made by AnasycVideoClickListener. Result code
 * "200" passes the returned vid and token to the adapter's playVideo. Codes 6000000001 and
 * 6000000002 both start a purchase lookup through requestBuyInfo. Any other code, or a null parse
 * result, is ignored, and onError shows the message as a toast.
 */
package com.welvirex.travelTest.adapter;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ShenlunAnasycSelfInfo;
import com.welvirex.travelTest.data.bean.AnasycVideoInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class VideoInfoCallback implements ResponseCallback {
    final AnasycVideoClickListener parentListener;

    VideoInfoCallback(AnasycVideoClickListener anasycVideoClickListener) {
        this.parentListener = anasycVideoClickListener;
    }

    @Override
    public void onSuccess(String str) {
        AnasycVideoInfo anasycVideoInfo = JsonStorageUtils.fromJson(str, AnasycVideoInfo.class);
        if (anasycVideoInfo != null) {
            if (anasycVideoInfo.getResultCode().equals("200")) {
                this.parentListener.adapter.playVideo(anasycVideoInfo.getData().getVid(), anasycVideoInfo.getData().getToken(), this.parentListener.holder);
            } else if (anasycVideoInfo.getResultCode().equals("6000000001")) {
                // The item is read again when the response arrives, using the position captured at
                // click time, so its video must still be non-null. That video's id and price go to
                // requestBuyInfo.
                this.parentListener.adapter.requestBuyInfo(((ShenlunAnasycSelfInfo) this.parentListener.adapter.items.get(this.parentListener.position)).getVideo().getId(), this.parentListener.holder, ((ShenlunAnasycSelfInfo) this.parentListener.adapter.items.get(this.parentListener.position)).getVideo().getPrice());
            } else if (anasycVideoInfo.getResultCode().equals("6000000002")) {
                this.parentListener.adapter.requestBuyInfo(((ShenlunAnasycSelfInfo) this.parentListener.adapter.items.get(this.parentListener.position)).getVideo().getId(), this.parentListener.holder, ((ShenlunAnasycSelfInfo) this.parentListener.adapter.items.get(this.parentListener.position)).getVideo().getPrice());
            }
        }
    }

    @Override
    public void onError(String str, int i) {
        ToastUtils.showToastMessage(this.parentListener.adapter.context, str);
    }
}
