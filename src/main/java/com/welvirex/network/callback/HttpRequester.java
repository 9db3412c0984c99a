/*
 * Contract for sending a POST with a given body or a GET, each reporting through a
 * ResponseCallback, plus access to a Call.
 */
package com.welvirex.network.callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

public interface HttpRequester {
    void postFormBody(String url, ResponseCallback responseCallback, RequestBody requestBody);

    void getMethod(String url, Map<String, Object> map, ResponseCallback responseCallback);

    Call getCall();
}
