/*
 * Receives the article-detail reply and stores its data as activity.detail. It resets the URL
 * history to that content URL and loads the URL into the activity's WebView with a
 * DetailWebViewClient attached. That client later starts the comment load when the page finishes.
 * A reply that arrives while the activity is finishing is dropped.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.XiangQingBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.ToastUtil;

class DetailCallback implements ResponseCallback {
    final OtherDetailsActivity activity;

    DetailCallback(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Stops before hideLoading or any view work on an activity that is being torn down.
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();
        try {
            if (!TextUtils.isEmpty(result)) {
                XiangQingBean bean = activity.gson.fromJson(result, XiangQingBean.class);
                if (bean.getResultCode().equals("200")) {
                    activity.detail = bean.getData();
                    // The history is cleared before the add, so after a successful load it holds
                    // exactly one entry, or none when the data is null.
                    activity.urlHistory.clear();
                    if (activity.detail != null) {
                        String url = activity.detail.getContent();
                        // 添加到历史记录中
                        activity.urlHistory.add(url + "");

                        // Appending "" turns null content into the text "null", so loadUrl never
                        // receives a null.
                        activity.webView.loadUrl(url + "");
                        activity.webView.setWebViewClient(new DetailWebViewClient(this));
                        // The WebView is attached to the container only here, after a successful
                        // detail load.
                        activity.webViewContainer.addView(activity.webView);
                    } else {
                        ToastUtil.showShortToast("页面加载失败");
                    }
                } else {
                    ToastUtil.showShortToast(bean.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int state) {
        activity.showToast(message);
        activity.hideLoading();
    }
}
