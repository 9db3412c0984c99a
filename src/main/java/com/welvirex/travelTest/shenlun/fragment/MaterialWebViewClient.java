/*
 * Web view client for the material page that hands page-finished events straight to the default
 * WebViewClient behaviour and does nothing more.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 材料页的 WebViewClient
class MaterialWebViewClient extends WebViewClient {
    private final ExamMaterialFragment fragment;

    MaterialWebViewClient(ExamMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);
    }
}
