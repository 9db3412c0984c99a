package com.welvirex.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.network.callback.ResponseCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A ResponseCallback that parses the body into T (the type argument of the subclass) with Gson.
 * The raw OkHttp request and response are not kept by the requester, so both are passed as null.
 */
public abstract class GsonCallback<T> implements ResponseCallback {

    private static final Gson GSON = new Gson();

    public abstract void onSuccess(Response response, T t);

    public abstract void onFailure(Request request, Exception e);

    @Override
    public void onSuccess(String responseMsg) {
        T result;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            result = GSON.fromJson(responseMsg, type);
        } catch (JsonSyntaxException e) {
            onFailure(null, e);
            return;
        }
        onSuccess(null, result);
    }

    @Override
    public void onError(String responseMsg, int code) {
        onFailure(null, new IOException(code + " " + responseMsg));
    }
}
