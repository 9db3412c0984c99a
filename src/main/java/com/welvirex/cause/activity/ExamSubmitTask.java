package com.welvirex.cause.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 交卷请求的回调：OkHttp 在工作线程回调，结果交给界面线程处理。
 */
class ExamSubmitTask implements Callback {
    final CauseRandomActivity activity;

    ExamSubmitTask(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new ErrorToastRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once; its text is parsed on the UI thread.
        String message = response.body().string();
        activity.runOnUiThread(new SubmitResultRunnable(this, message));
    }
}
