/*
 * Acts as the OkHttp callback for the activity's request and hands both outcomes to the UI thread.
 * A failure posts RequestFailedRunnable; a response posts HandleResponseRunnable with the body
 * text.
 */
package com.welvirex.travelTest.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class IdiomRequestCallback implements Callback {
    final IdiomActivity activity;

    IdiomRequestCallback(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new RequestFailedRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.hideLoading();
        // The body is read here on the OkHttp thread, because string() performs blocking I/O, and
        // only the text is posted.
        String json = response.body().string();
        activity.runOnUiThread(new HandleResponseRunnable(this, json));
    }
}
