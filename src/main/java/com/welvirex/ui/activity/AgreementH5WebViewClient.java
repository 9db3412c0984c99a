/*
 * WebView client for AgreementH5Activity whose only override cancels the request on any SSL
 * certificate error, so such a page is not loaded.
 */
package com.welvirex.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementH5WebViewClient extends WebViewClient {
    final AgreementH5Activity activity;

    AgreementH5WebViewClient(AgreementH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书校验失败时停止加载
        sslErrorHandler.cancel();
    }
}
