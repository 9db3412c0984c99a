/*
 * WebViewClient for the description WebView. Every link is loaded in the same view, and returning
 * true stops the system from handling the link elsewhere.
 */
package com.welvirex.travelTest.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 加载网页
 */
class DryRunWebViewClient extends WebViewClient {
    final DryRunXingceHomeCallback homeCallback;

    DryRunWebViewClient(DryRunXingceHomeCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
