package com.welvirex.network;

import com.welvirex.LwgkApplication;
import com.welvirex.network.callback.HttpRequester;
import com.welvirex.network.callback.OkHttpRequester;
import com.welvirex.network.callback.ResponseCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * The app-wide HTTP entry point: one {@link OkHttpRequester} on the application context. post,
 * request, send and postForm all post a body; get sends a GET.
 */
public class HttpClient {

    private static HttpClient instance;

    private final HttpRequester requester;

    private HttpClient(HttpRequester requester) {
        this.requester = requester;
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient(new OkHttpRequester(LwgkApplication.appContext));
        }
        return instance;
    }

    public void post(String url, ResponseCallback callback, RequestBody requestBody) {
        requester.postFormBody(url, callback, requestBody);
    }

    public void request(String url, ResponseCallback callback, RequestBody requestBody) {
        requester.postFormBody(url, callback, requestBody);
    }

    public void send(String url, ResponseCallback callback, RequestBody requestBody) {
        requester.postFormBody(url, callback, requestBody);
    }

    public void postForm(String url, ResponseCallback callback, RequestBody requestBody) {
        requester.postFormBody(url, callback, requestBody);
    }

    public void get(String url, Map<String, Object> params, ResponseCallback callback) {
        requester.getMethod(url, params, callback);
    }

    /** The most recently started call, or null before the first request. */
    public Call getCurrentCall() {
        return requester.getCall();
    }
}
