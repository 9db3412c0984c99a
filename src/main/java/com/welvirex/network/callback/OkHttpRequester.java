/*
 * Sends HTTP requests on one OkHttpClient and hands each result to GetCallback or PostCallback,
 * which post it to the main handler. GETs carry the stored token; POSTs also carry a persistent
 * device id and a JSON summary of device details. Each request replaces the stored Call, so
 * getCall gives the latest one.
 */
package com.welvirex.network.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.data.DeviceInfo;
import com.welvirex.utils.PreferenceUtils;

import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求 OkHttp
 */

public class OkHttpRequester implements com.welvirex.network.callback.HttpRequester {
    private OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper. Every result task is posted here, so callbacks run on the main
     * thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;
    private static int requestSeq = 0;
    /**
     * Package-visible so the callback tasks can use it to toast, read preferences and launch
     * activities.
     */
    Context context;
    private String PhoneUuid;

    public OkHttpRequester(Context context) {
        this.context = context;
    }

    /**
     * @param url      get请求地址
     * @param callback get请求回调
     */
    @Override
    public void getMethod(String url, final Map<String, Object> params, final ResponseCallback callback) {
        // The token is read fresh from preferences on every request, so a token cleared after a
        // 105 result is seen by the next call.
        String token = new AppPreferences(context).getToken();
        final Request request = new Request.Builder().header("token", token).url(url).get().build();
        call = client.newCall(request);

        // Returns at once; the response arrives on an OkHttp worker thread in GetCallback.
        call.enqueue(new GetCallback(this, callback));
    }

    /**
     * @param url         post请求地址
     * @param callback    post请求回调
     * @param requestBody 请求实体 RequestBody
     */
    @Override
    public void   postFormBody(final String url, final ResponseCallback callback, RequestBody requestBody) {
        JSONObject jsonObject = new JSONObject();
        PhoneUuid = (String) PreferenceUtils.get(PrefKeys.KEY_IMEI, "");
        // An empty stored id means none was saved yet; a random UUID is created once and stored,
        // so later requests reuse the same id.
        if (TextUtils.isEmpty(PhoneUuid)) {
            PhoneUuid = UUID.randomUUID().toString();
            PreferenceUtils.put(PrefKeys.KEY_IMEI, PhoneUuid, false);
        }

        try {
            jsonObject.put("rom", DeviceInfo.getRom());
            jsonObject.put("ram", DeviceInfo.getRam(context));
            jsonObject.put("ver", DeviceInfo.getVersion());
            jsonObject.put("model", DeviceInfo.getModel());
            jsonObject.put("imei", PhoneUuid);
            jsonObject.put("brand", DeviceInfo.getBrand());
            jsonObject.put("sdk", DeviceInfo.getSdkVersion());
            jsonObject.put("av", DeviceInfo.getAvailableMemory(context));
            jsonObject.put("scs", DeviceInfo.getStorageCapacity(context));
        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        String token = new AppPreferences(context).getToken();
        Request request = new Request.Builder().header("PhoneUuid", PhoneUuid).header("token", token).header("info", jsonObject.toString()).url(url).post(requestBody).build();
        call = client.newCall(request);
        call.enqueue(new PostCallback(this, callback, url));
    }

    @Override
    public Call getCall() {
        if (call != null) {
            return call;
        } else {
            return null;
        }
    }
}
