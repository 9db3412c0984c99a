/*
 * Handles the reply to a request made by ActiveFragment. A parsed ActiveOnBean opens
 * ActiveDetailsActivity only when its resultCode is "200", its data type is 1 and its url is
 * non-empty; the url, name, picture and description go along as extras. Any other successful reply
 * is ignored. Malformed JSON and network errors each show a string-resource toast.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ActiveOnBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.activity.ActiveDetailsActivity;
import com.welvirex.utils.ToastUtils;

//实现响应回调接口
class ActiveResponseCallback implements ResponseCallback {
    final ActiveFragment fragment;

    ActiveResponseCallback(ActiveFragment activeFragment) {
        fragment = activeFragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                // Reuses the fragment's Gson instance. A null or empty response skips parsing
                // entirely, so no toast appears.
                ActiveOnBean activeOnBean = fragment.gson.fromJson(response, ActiveOnBean.class);
                if (activeOnBean.getResultCode().equals("200")&&activeOnBean.getData().getType()==1) {
                    Intent intent = new Intent(fragment.context, ActiveDetailsActivity.class);
                    String url = activeOnBean.getData().getUrl();
                    if (url != null && url.length() > 0) {
                        intent.putExtra("url", url);
                        intent.putExtra("title", activeOnBean.getData().getName());
                        intent.putExtra("pic", activeOnBean.getData().getPic());
                        intent.putExtra("descc", activeOnBean.getData().getDescc());
                        fragment.startActivity(intent);
                    } else {
                        activeOnBean.getData().getType();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResId(fragment.context, R.string.json_error);
        }
    }

    @Override
    public void onError(String response, int code) {
        // The response body and code are ignored, and every failure shows the same net_error
        // message.
        ToastUtils.showToastResId(fragment.context, R.string.net_error);
    }
}
