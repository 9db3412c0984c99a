/*
 * Receives the result of WeChat authorization through the UMeng social SDK. On completion it posts
 * the returned unionid to the WeChat login endpoint, and WxLoginCallback handles the reply. An
 * error or a cancel each shows a toast.
 */
package com.welvirex.ui.activity;

import android.widget.Toast;

import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.RequestBody;

class WxAuthListener implements UMAuthListener {
  final LoginActivity activity;

  WxAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

  @Override
  public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
    // The unionid from the auth map is sent in the request body and is also passed to the callback
    // for account binding.
    String unionid = map.get("unionid");
    String url = AppConfig.BASE_URL + "app/login/wx/android/login";
    RequestBody body = RequestBodies.openIdBody(unionid);
    // The whole auth map goes to the callback so that its avatar and name entries can reach the
    // binding screen.
    HttpClient.getInstance().post(url, new WxLoginCallback(this, map, unionid), body);
  }

  @Override
  public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
    Toast.makeText(activity, "微信登录失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media, int action) {
    Toast.makeText(activity, "微信登录已取消", Toast.LENGTH_SHORT).show();
  }
}
