/*
 * Catches every link the page tries to open and loads one fixed page in the same WebView instead.
 * Returning true tells WebView that the navigation was handled.
 */
package com.welvirex.ui.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CollageProcessWebViewClient extends WebViewClient {
   final CollageProcessActivity activity;

   CollageProcessWebViewClient(CollageProcessActivity activity) {
      this.activity = activity;
   }

   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      view.loadUrl("http://api.courses.example/h5/gb/");
      return true;
   }
}
