/*
 * OkHttp callback for submitting dry-run answers. Both outcomes hand their work to UI-thread
 * runnables: a network failure shows the confirmation dialog, and a response goes to the result
 * handler.
 */
package com.welvirex.travelTest.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DryRunSubmitCallback implements Callback {
    final DryRunAnswerActivity activity;

    DryRunSubmitCallback(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on a background thread, so the dialog is posted to the UI thread.
        activity.runOnUiThread(new DryRunNetworkDialogRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.dismissLoadingDialog();
        // The body is read here on the callback thread, and only the resulting string is passed to
        // the UI-thread runnable.
        String resultString = response.body().string();
        activity.runOnUiThread(new DryRunSubmitResultRunnable(this, resultString));
    }
}
