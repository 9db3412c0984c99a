/*
 * WebView client that loads every clicked link in the same WebView, by calling loadUrl and
 * returning true, instead of handing it to another app.
 */
package com.welvirex.ui.activity;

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
        //返回值是true的时候控制去WebView打开，
        // 为false调用系统浏览器或第三方浏览器
        return true;
    }
}
