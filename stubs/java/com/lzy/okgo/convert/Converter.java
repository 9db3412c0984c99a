// Stand-in for OkGo 3 (com.lzy.okgo) convert.Converter: turns the raw OkHttp response into T
// (runs on the network thread).
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
