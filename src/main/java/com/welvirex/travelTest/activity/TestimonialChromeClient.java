/*
 * Ties the product WebView's load progress to the activity's loading indicator. Any progress other
 * than 100 shows it while the activity is not destroyed; reaching 100, or a destroyed activity,
 * hides it.
 */
package com.welvirex.travelTest.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TestimonialChromeClient extends WebChromeClient {
    final TestimonialLoadCallback loadCallback;

    TestimonialChromeClient(TestimonialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress != 100 && !loadCallback.activity.isDestroyed()) {
            loadCallback.activity.showLoading();
        } else {
            loadCallback.activity.dismissLoading();
        }
    }
}
