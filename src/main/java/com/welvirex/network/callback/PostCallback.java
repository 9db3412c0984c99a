/*
 * Handles a POST's outcome on OkHttp's worker thread, parses the body as BaseTModel and, in each
 * handled branch, posts one result task to the main handler. Transport failures go to
 * NetworkErrorTask; a parsed body is routed by its result code; a missing body, a null model, a
 * missing code and malformed JSON each get their own no-result task. A 105 code clears the saved
 * token before the login handling is chosen by URL.
 */
package com.welvirex.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.bean.BaseTModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.session.AppPreferences;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PostCallback implements Callback {
    final OkHttpRequester requester;
    final ResponseCallback callback;
    /**
     * The request URL, kept only to choose how a 105 result is handled.
     */
    final String url;

    PostCallback(OkHttpRequester requester, ResponseCallback callback, String url) {
        this.requester = requester;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        OkHttpRequester.mainHandler.post(new NetworkErrorTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String s = null;
        if (response.body() != null) {
            s = response.body().string();
        }

        if (s != null) {
            try {
                Gson gson = new Gson();
                // Gson returns null for empty body text, which leads to EmptyResultTask rather
                // than to a parse error.
                final BaseTModel baseTModel = gson.fromJson(s, BaseTModel.class);
                if (baseTModel == null) {
                    OkHttpRequester.mainHandler.post(new EmptyResultTask(this));
                } else {
                    if (baseTModel.getResultCode() != null) {
                        if (baseTModel.getResultCode().equals("105")) {
                            // Runs before any task is posted, so the token is already empty when
                            // the caller's onError runs and when the next request is built.
                            new AppPreferences(requester.context).setToken("");
                            if (url.equals(AppConfig.BASE_URL + "app/user/mine")) {
                                OkHttpRequester.mainHandler.post(new UserMineLoginTask(this));
                            } else if (url.equals(AppConfig.BASE_URL + "app/course/myUserId")) {
                                // This branch only reports the error on mainHandler; no login screen
                                // is opened.
                                OkHttpRequester.mainHandler.post(() -> callback.onError("请先登录", 0));

                            } else {
                                OkHttpRequester.mainHandler.post(new SessionExpiredTask(this));
                            }
                        } else if (baseTModel.getResultCode().equals("500")) {
                            OkHttpRequester.mainHandler.post(new ResultErrorTask(this, baseTModel));
                        } else {
                            // Every code other than 105 and 500 counts as success; for example
                            // "200" and "104" both reach onSuccess.
                            final String finalS = s;
                            // The raw body text is forwarded, not the parsed model, so callers
                            // receive the whole response including its result code.
                            OkHttpRequester.mainHandler.post(new ResultBodyTask(this, finalS));
                        }
                    } else {
                        OkHttpRequester.mainHandler.post(new NoResultTask(this));
                    }
                }
            } catch (com.google.gson.JsonSyntaxException e) {
                OkHttpRequester.mainHandler.post(new ParseErrorTask(this));
            }
        } else {
            OkHttpRequester.mainHandler.post(new NullBodyTask(this));
        }
    }
}
