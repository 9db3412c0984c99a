/*
 * Keeps each link followed in AgreementActivity's WebView inside that same WebView, by loading it
 * there and returning true to mark the URL as handled.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {
    final AgreementActivity activity;

    AgreementWebViewClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
