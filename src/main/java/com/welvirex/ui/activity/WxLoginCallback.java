/*
 * Handles the server reply to a WeChat login for LoginActivity. Result 2004 saves the WeChat name
 * as the nickname and opens BindAccountActivity with the avatar, name and unionid. Result 200
 * stores the user id and session in preferences and opens HomeActivity with index 3. Any other
 * code does nothing.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.RegistBean;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.PreferenceUtils;

import java.util.Map;

class WxLoginCallback implements ResponseCallback {
  final WxAuthListener wxListener;
  /**
   * The raw map from the auth result; its iconurl and name entries feed the binding screen.
   */
  final Map userInfo;
  final String unionId;

  WxLoginCallback(WxAuthListener wxListener, Map userInfo, String unionId) {
    this.wxListener = wxListener;
    this.userInfo = userInfo;
    this.unionId = unionId;
  }

  @Override
  public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      try {
        RegistBean registBean = wxListener.activity.gson.fromJson(response, RegistBean.class);
        // Result codes are compared as integers here, whereas the password login callback compares
        // strings.
        if (registBean.getResultCode() == 2004) {
          String iconurl = (String) userInfo.get("iconurl");
          String name = (String) userInfo.get("name");
          AppPreferences.setNickname(wxListener.activity, name);
          Intent intent = new Intent(wxListener.activity, BindAccountActivity.class);
          intent.putExtra("iconurl", iconurl);
          intent.putExtra("name", name);
          // The unionid travels under the extra name openId.
          intent.putExtra("openId", unionId);
          wxListener.activity.startActivity(intent);
        } else if (registBean.getResultCode() == 200) {
          RegistBean.DataBean data = registBean.getData();
          // On this path the id goes only to the preference key, and the token only through
          // saveUser; saveUserId and setToken are not called.
          PreferenceUtils.put(PrefKeys.KEY_USER_ID, "" + registBean.getData().getId(), false);
          //请求成功
          AppPreferences appPreferences = new AppPreferences(wxListener.activity);
          // The login flag is set before HomeActivity starts, and the login screen itself is left
          // open.
          appPreferences.setLoggedIn(true);
          appPreferences.saveUser(data.getPhone(), data.getPassword(), data.getToken());
          appPreferences.savePhone(data.getPhone());
          Intent intent = new Intent(wxListener.activity, HomeActivity.class);
          intent.putExtra("index", 3);
          wxListener.activity.startActivity(intent);

        }
      } catch (JsonSyntaxException e) {
        // A malformed body shows the json_error string.
        Toast.makeText(wxListener.activity, R.string.json_error, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    // Transport errors show the raw errorMsg as a short toast.
    Toast.makeText(wxListener.activity, errorMsg, Toast.LENGTH_SHORT).show();
  }
}
