/*
 * Loads each link the WebView follows into that same view; returning true tells WebView the
 * navigation is already handled.
 */
package com.welvirex.travelTest.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SameViewWebClient extends WebViewClient {

    final DryRunHomeCallback callback;

    SameViewWebClient(DryRunHomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
