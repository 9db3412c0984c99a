/*
 * Derives a device identifier and parses URL query strings. getDeviceIdentifier tries the IMEI,
 * then the SIM serial, then a random UUID that getUuid keeps in SharedPreferences.
 * parseQueryParams splits a full URL at its first '?' via splitUrlQuery and maps its key=value
 * pieces.
 */
package com.welvirex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Results look like "aimei<id>", "asn<serial>" or "aid<uuid>"; any exception from the
     * telephony calls falls back to the UUID form.
     */
    public static String getDeviceIdentifier(Context context) {
        StringBuilder id = new StringBuilder();
        id.append("a");
        try {
            //IMEI（imei）
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            if (!TextUtils.isEmpty(device_id)) {
                id.append("imei");
                id.append(device_id);
                return id.toString();
            }

            //序列号（sn）
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                id.append("sn");
                id.append(sn);
                return id.toString();
            }

            //如果上面都没有，则生成一个id：随机码
            String uuid = getUuid(context);
            if (!TextUtils.isEmpty(uuid)) {
                id.append("id");
                id.append(uuid);
                return id.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            id.append("id").append(getUuid(context));
        }

        return id.toString();
    }

    private static String uuid;

    /**
     * Rereads the "uuid" key on each call; on first use a random UUID is generated and committed
     * synchronously, so later calls return the same value while the preferences last.
     */
    public static String getUuid(Context context) {
        SharedPreferences mShare = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }

        return uuid;
    }

    private static String[] splitUrlQuery(String url) {
        String[] result = new String[2];

        url = url.trim();
        int queryIndex = url.indexOf("?");
        Log.e("url==",url+"===="+queryIndex);
        if (queryIndex == -1) {
            return null;
        }

        String baseUrl = url.substring(0, queryIndex);
        String query = url.substring(queryIndex + 1,url.length());
        result[0] = baseUrl;
        result[1] = query;
        return result;
    }
    public static Map<String, String> parseQueryParams(String queryParams) {
        // Null, empty or one-char input, and URLs without '?', all give an empty map.
        if (queryParams == null || queryParams.length() <= 1) {
            return new HashMap<>();
        }

        Map<String, String> queryParamMapper = new HashMap<>();
        String[] params = splitUrlQuery(queryParams);
        if (params == null) return queryParamMapper;

        // Both the base URL and the query are scanned; pieces between '&' that contain no '=' are
        // skipped.
        for (String param : params) {
            for (String paramString : param.split("[&]")) {
                String[] paramMapper = new String[2];
                int index = paramString.indexOf("=");
                if (index != -1) {
                    // split drops trailing empty strings, so "b=" and "b==" both map b to "",
                    // while "a=b=c" maps a to "b=c" because the value starts after the first '='.
                    if (paramString.split("=").length > 1) {
                        paramMapper[0] = paramString.substring(0, index);
                        paramMapper[1] = paramString.substring(index + 1, paramString.length());

                        // A repeated key keeps its last value.
                        queryParamMapper.put(paramMapper[0], paramMapper[1]);

                    } else {
                        if (paramString.split("=").length <= 1) {
                            paramMapper[0] = paramString.substring(0, index);

                            queryParamMapper.put(paramMapper[0], "");
                        }
                    }
                }
            }
        }
        return queryParamMapper;
    }
}
