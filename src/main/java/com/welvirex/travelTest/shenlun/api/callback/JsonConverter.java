/*
 * Turns an OkHttp response body into T with the Gson-based JsonUtils, choosing a path by the
 * target type. String, JSONObject and JSONArray are read as text, and other classes and types are
 * streamed through a JsonReader. A BaseResponse<Void> is read as a SimpleResponse and converted
 * with toLzyResponse. Any other BaseResponse is read whole as text first, so its data and
 * resultCode can be checked before parsing.
 */
package com.welvirex.travelTest.shenlun.api.callback;

import com.google.gson.stream.JsonReader;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.SimpleResponse;
import com.welvirex.travelTest.shenlun.utils.JsonUtils;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    /**
     * The no-argument form reads T from getClass().getGenericSuperclass(). That is parameterized
     * only when the converter is a subclass with a concrete type argument.
     */
    public JsonConverter() {
    }

    public JsonConverter(Type type) {
        this.type = type;
    }

    public JsonConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        // An explicit Type takes priority; the Class is used only when no Type was given.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }

        // For example, BaseResponse<Foo> arrives as a ParameterizedType and Foo as a Class. A
        // generic array or a type variable falls through to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterized(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    @SuppressWarnings("unchecked")
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // These three types are read with body.string(), which consumes and closes the body, so
        // the response is not closed separately on these paths.
        if (rawType == String.class)
            return (T) body.string();
        if (rawType == JSONObject.class)
            return (T) new JSONObject(body.string());
        if (rawType == JSONArray.class)
            return (T) new JSONArray(body.string());
        T t =  (T) JsonUtils.fromJson(jsonReader, rawType);
        response.close();
        return t;
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = JsonUtils.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    @SuppressWarnings("unchecked")
    private T parseParameterized(Response response, ParameterizedType type) throws Exception {
        if (type == null)
            return null;

        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        // For BaseResponse<List<Foo>>, rawType is BaseResponse and typeArgument is List<Foo>.
        Type rawType = type.getRawType();                   //获取最外层类型
        Type typeArgument = type.getActualTypeArguments()[0];//获取内部类


        if (rawType != BaseResponse.class) {

            T parse = (T) JsonUtils.fromJson(jsonReader, type);            //如果不是BaseResponse，直接解析，跳出方法
            response.close();
            return parse;
        }

        //有数据类型的情况下，按照BaseResponse的格式解析
        if (typeArgument == Void.class) {

            // A Void payload means only the envelope matters, so the body is parsed as
            // SimpleResponse. The result of toLzyResponse is returned as T without a further
            // check.
            SimpleResponse SimpleResponse = JsonUtils.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T)SimpleResponse.toLzyResponse();

        } else {

            // The whole body is read as one string so it can be inspected with org.json and then
            // parsed again by JsonUtils from the same text.
            String  result = body.string();

            JSONObject jsonObject = new JSONObject(result);
            String dataStr = jsonObject.optString("data");

            // optString returns an empty string when data is missing, so only a literal empty
            // object triggers this check. With data {} and resultCode 300010010, the message field
            // becomes the text of an IllegalStateException thrown from convertResponse.
            if(dataStr.equals("{}")){
                String code = jsonObject.optString("resultCode");
                String message = jsonObject.optString("message");
                if (code.equals("300010010")){
                    throw new IllegalStateException(message);
                }
            }

            // Every other combination, including other codes with empty data, is parsed normally
            // into BaseResponse.
            BaseResponse baseResponse = JsonUtils.fromJson(result, type);

            response.close();

            int resultCode = baseResponse.getResultCode();
            return (T) baseResponse;

        }

    }

}
