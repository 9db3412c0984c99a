/*
 * Keeps link navigation inside the contest page's WebView. Each requested URL is loaded into the
 * same view, and returning true marks the request as handled here.
 */
package com.welvirex.travelTest.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DryRunHomeWebViewClient extends WebViewClient {
    final DryRunHomeCallback homeCallback;

    DryRunHomeWebViewClient(DryRunHomeCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
