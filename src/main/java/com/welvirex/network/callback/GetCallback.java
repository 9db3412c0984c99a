/*
 * Receives OkHttp's GET outcome on a worker thread and hands it to the main thread through the
 * shared main handler, as GetFailureTask or GetSuccessTask.
 */
package com.welvirex.network.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class GetCallback implements Callback {
    final OkHttpRequester requester;
    final ResponseCallback callback;

    GetCallback(OkHttpRequester requester, ResponseCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        OkHttpRequester.mainHandler.post(new GetFailureTask(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body here, off the main thread, so the main thread only gets a
        // finished string.
        final String s = response.body().string();
        OkHttpRequester.mainHandler.post(new GetSuccessTask(this, s));
    }
}
