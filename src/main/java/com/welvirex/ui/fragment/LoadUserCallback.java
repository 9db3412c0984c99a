package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback of MyFragment.lazyLoad. OkHttp calls it off the main thread, so the body is read
 * here and MyFragmentUserInfoRunnable applies it on the main thread.
 */
class LoadUserCallback implements Callback {
    final MyFragment myFragment;

    LoadUserCallback(MyFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The header keeps what it shows until the next onResume loads it again.
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() does blocking I/O and can be consumed only once.
        String json = response.body().string();
        new Handler(Looper.getMainLooper()).post(new MyFragmentUserInfoRunnable(this, json));
    }
}
