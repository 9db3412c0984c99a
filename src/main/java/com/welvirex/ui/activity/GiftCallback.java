/*
 * Handles the gift lookup response for the splash screen. A successful parse with result code 200
 * and non-null data updates the stored gift state only for tip types 3 and 4. An empty body is
 * ignored, malformed JSON shows the json_error toast, and a request error toasts the server's
 * message.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.GiftBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class GiftCallback implements ResponseCallback {
    GiftCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if(!TextUtils.isEmpty(result)) {
            try {
                // Parsing goes through JsonStorageUtils rather than a Gson instance on the
                // activity. Only JsonSyntaxException is caught here.
                GiftBean giftBean = JsonStorageUtils.fromJson(result, GiftBean.class);
                if(giftBean != null && giftBean.getResultCode() == 200 && giftBean.getData() != null) {
                    GiftBean.Gift giftNormal = giftBean.getData();
                    int tipType = giftNormal.getTipType();
                    giftNormal.getTipEntity();
                    // For example, a tipType of 3 or 4 stores gift state 1, while a tipType of 1
                    // leaves the stored state as it was.
                    switch(tipType) {
                        case 3: 
                        case 4: {
                            AppPreferences.setGiftState(1);
                            break;
                        }
                    }
                }
            }
            catch(JsonSyntaxException e) {
                ToastUtils.showToastResId(activity,R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        ToastUtils.showToastMessage(activity, errorMessage);
    }

    final SplashActivity activity;
}
