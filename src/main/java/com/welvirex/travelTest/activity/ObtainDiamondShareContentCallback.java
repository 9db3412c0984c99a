/*
 * Handles the reply to the invite-share request on ObtainDiamondActivity. It hides the loading
 * indicator and parses ShareFindesBeen. On "200" with data, it stores the description, title and
 * URL on the activity, then opens a new share dialog with the activity as its listener. Other
 * result codes show the server message, and parse or network failures show the matching string
 * resource.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ShareFindesBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.ShareBottomDialog;

class ObtainDiamondShareContentCallback implements ResponseCallback {

    private final ObtainDiamondActivity activity;

    ObtainDiamondShareContentCallback(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.dismissLoading();
        ShareFindesBeen been = JsonStorageUtils.fromJson(s, ShareFindesBeen.class);
        if (been == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(been.getResultCode(), "200")) {
            ShareFindesBeen.DataBean data = been.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // The "" + prefix makes each value a String; a null field becomes the text "null"
            // rather than null.
            activity.shareDesc = "" + data.getDesc();
            activity.shareTitle = "" + data.getTitle();
            activity.shareUrl = "" + data.getUrl();
            // A fresh dialog is built for each reply, and its listener is set before show() so a
            // choice made right away is delivered.
            activity.shareHelper = new ShareBottomDialog(activity);
            activity.shareHelper.setOnShareListener(activity);
            activity.shareHelper.show();
        } else {
            ToastUtil.showShortToast(been.getMessage());
        }
    }

    @Override
    public void onError(String s, int i) {
        activity.dismissLoading();
        ToastUtil.showLongToast(R.string.net_error);
    }
}
