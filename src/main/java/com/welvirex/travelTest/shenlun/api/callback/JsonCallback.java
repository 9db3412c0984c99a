/*
 * Adapts OkGo's callback to JSON parsing. convertResponse hands the raw response to a new
 * JsonConverter, built from an explicit Class, an explicit Type, or the type argument found on the
 * subclass's generic superclass.
 */
package com.welvirex.travelTest.shenlun.api.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    /**
     * With this constructor the target type comes from the subclass declaration, so the callback
     * must be created as a subclass with a concrete T.
     */
    public JsonCallback() {

    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        if (type == null) {
            if (clazz == null) {
                // The resolved type is stored in the field, so this reflection runs only on the
                // first response. An explicit clazz is used only when no type was given.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return new JsonConverter<T>(clazz).convertResponse(response);
            }
        }

        return new JsonConverter<T>(type).convertResponse(response);

    }
}
