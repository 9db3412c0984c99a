/*
 * Reads a numeric user id from the server reply and stores it as a string in preferences. A failed
 * request changes nothing.
 */
package com.welvirex.ui.fragment;

import com.welvirex.bean.BaseBean;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.PreferenceUtils;

class MyFragmentIdentifyCallback implements ResponseCallback {
    final MyFragment fragment;

    MyFragmentIdentifyCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        BaseBean baseBean = JsonStorageUtils.fromJson(json, BaseBean.class);
        // A missing body, missing data or the login-prompt text as data leaves the stored id
        // untouched.
        if (baseBean != null && baseBean.getData() != null
                && !"请登录".equals(baseBean.getData().toString())) {
            int userId;

            Object data = baseBean.getData();
            // Gson turns a JSON number in an Object field into a Double, so 42 arrives as 42.0 and
            // is stored as "42". Any non-numeric data is stored as "-1".
            if (data instanceof Double) {
                userId = Double.valueOf(data.toString()).intValue();
            } else if (data instanceof Float) {
                userId = Float.valueOf(data.toString()).intValue();
            } else if (data instanceof Integer) {
                userId = Integer.valueOf(data.toString());
            } else {
                userId = -1;
            }
            LogUtils.log("getUserIdentify", userId + " ===================");
            PreferenceUtils.put(PrefKeys.KEY_USER_ID, String.valueOf(userId), false);
        }
    }

    @Override
    public void onError(String message, int code) {
    }
}
