/*
 * Receives the OkHttp reply whose body RandomSelfTestResponseTask processes. OkHttp calls these
 * methods off the main thread, so both paths post their view work to the UI thread through
 * runOnUiThread.
 */
package com.welvirex.travelTest.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RandomSelfTestHttpCallback implements Callback {

    final RandomSelfTestActivity activity;

    RandomSelfTestHttpCallback(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new RandomSelfTestFailureToast(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.hideLoading();
        // body().string() reads the whole body once on the network thread, so only the finished
        // String is passed to the UI thread.
        String resultJson = response.body().string();
        activity.runOnUiThread(new RandomSelfTestResponseTask(this, resultJson));
    }
}
