/*
 * Receives the string value that a WebView JavaScript evaluation returns and hands it straight to
 * handleJsResult, holding ActiveDetailsActivity for that handler.
 */
package com.welvirex.ui.activity;

import android.webkit.ValueCallback;

class ActiveDetailsJsCallback implements ValueCallback<String> {

    final ActiveDetailsActivity activity;

    ActiveDetailsJsCallback(ActiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        handleJsResult(value);
    }

    public void handleJsResult(String value) {

    }
}
