/*
 * Handles the server reply to an activity lookup. A non-empty JSON body is parsed with the host
 * activity's gson2 into an ActiveOnBean. When the result code is "200", the data type is 1 and the
 * URL is non-empty, ActiveDetailsActivity opens with the URL, name, picture and description as
 * extras. Malformed JSON and network errors each show a toast.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ActiveOnBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.activity.ActiveDetailsActivity;
import com.welvirex.utils.ToastUtils;

class ActiveJumpCallback implements ResponseCallback {
    final ActiveActivity activity;

    ActiveJumpCallback(ActiveActivity activeActivity) {
        this.activity = activeActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                ActiveOnBean activeOnBean = this.activity.gson2.fromJson(response, ActiveOnBean.class);
                // Both conditions must hold; any other code or type leaves the screen unchanged
                // and shows no message.
                if (activeOnBean.getResultCode().equals("200") && activeOnBean.getData().getType() == 1) {
                    Intent intent = new Intent(this.activity, ActiveDetailsActivity.class);
                    String url = activeOnBean.getData().getUrl();
                    if (url == null || url.length() <= 0) {
                        activeOnBean.getData().getType();
                    } else {
                        // The receiving screen looks these values up by key, so the strings url,
                        // title, pic and descc must match on both sides.
                        intent.putExtra("url", url);
                        intent.putExtra("title", activeOnBean.getData().getName());
                        intent.putExtra("pic", activeOnBean.getData().getPic());
                        intent.putExtra("descc", activeOnBean.getData().getDescc());
                        this.activity.startActivity(intent);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResId(this.activity, R.string.json_error);
        }
    }

    @Override
    public void onError(String response, int code) {
        ToastUtils.showToastResId(this.activity, R.string.net_error);
    }
}
