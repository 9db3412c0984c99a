/*
 * Keeps link navigation inside the product WebView and hides the loading indicator when a page
 * finishes. Page start and load errors fall through to the WebViewClient defaults.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class TestimonialWebViewClient extends WebViewClient {
    final TestimonialLoadCallback loadCallback;

    TestimonialWebViewClient(TestimonialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the clicked URL in the same WebView and returns true, so the system does not hand
        // the link to another app.
        loadCallback.activity.productIntroduce.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadCallback.activity.dismissLoading();
        // The layout params are read and set back unchanged, which makes the view request a new
        // layout once the page has loaded.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadCallback.activity.productIntroduce.getLayoutParams();
        loadCallback.activity.productIntroduce.setLayoutParams(linearParams);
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
