/*
 * Handles the reply to the diamond (stone) balance request on ObtainDiamondActivity. It hides the
 * loading indicator, parses the body into MallHandBeen, and on result code "200" writes the stone
 * count into diamondText. Any other code shows the server message. A parse failure or a network
 * error shows the matching string resource.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.MallHandBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class MallStoneCallback implements ResponseCallback {

    private final ObtainDiamondActivity activity;

    MallStoneCallback(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // The indicator is dismissed before parsing, so it is hidden on every success path,
        // including a body that fails to parse.
        activity.dismissLoading();
        final MallHandBeen been = JsonStorageUtils.fromJson(s, MallHandBeen.class);
        if (been == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(been.getResultCode(), "200")) {
            MallHandBeen.DataBean data = been.getData();
            if (data != null) {
                // The "" + prefix turns the value into a String, so setText always receives text.
                // A "200" reply with no data leaves the old text shown.
                activity.diamondText.setText("" + data.getStone());
            }
        } else {
            ToastUtil.showShortToast(been.getMessage());
        }
    }

    @Override
    public void onError(String s, int i) {
        ToastUtil.showLongToast(R.string.net_error);
        activity.dismissLoading();
    }
}
