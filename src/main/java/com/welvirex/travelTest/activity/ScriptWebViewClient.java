/*
 * Keeps link navigation inside the intro WebView and dismisses the loading indicator when a page
 * finishes. The start and error overrides only defer to the base class.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class ScriptWebViewClient extends WebViewClient {
    final ScriptDataCallback scriptCallback;

    ScriptWebViewClient(ScriptDataCallback dataCallback) {
        scriptCallback = dataCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        scriptCallback.script.introWebView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        scriptCallback.script.dismissLoading();
        // Setting the current params back unchanged requests a new layout pass. The cast needs the
        // WebView's parent to give it LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scriptCallback.script.introWebView.getLayoutParams();
        scriptCallback.script.introWebView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
