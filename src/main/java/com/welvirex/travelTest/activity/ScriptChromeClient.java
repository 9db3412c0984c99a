/*
 * Links the intro WebView's load progress to the script screen's loading indicator. Any value
 * below 100 shows the indicator; reaching 100 dismisses it.
 */
package com.welvirex.travelTest.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ScriptChromeClient extends WebChromeClient {
    final ScriptDataCallback scriptCallback;

    ScriptChromeClient(ScriptDataCallback dataCallback) {
        scriptCallback = dataCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // showLoading can run many times during one load, for example at 10, 45 and 80, before 100
        // arrives.
        if (newProgress != 100) {
            scriptCallback.script.showLoading();
        } else {
            scriptCallback.script.dismissLoading();
        }
    }
}
