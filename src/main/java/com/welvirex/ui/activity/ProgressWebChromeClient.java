/*
 * Mirrors the WebView's load progress onto the activity's loading indicator. Any value below 100
 * shows it and 100 hides it, so showLoading runs many times during one page load.
 */
package com.welvirex.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    final OtherDetailsActivity activity;

    ProgressWebChromeClient(OtherDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress != 100) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
    }
}
