/*
 * Confirm handler for the logout dialog in SettingsActivity. It records an analytics event and
 * resets every stored login key in SharedPrefs, then opens HomeActivity on index 0. It also
 * removes the JPush alias, signs the Umeng profile off and revokes WeChat authorization.
 * Cancelling does nothing.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class SettingsLogoutListener implements DialogUtils.DialogCallback {
    final SettingsActivity activity;

    SettingsLogoutListener(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        MobclickAgent.onEvent(activity,"systemLoginOut");
        // These are the same keys the register-login callbacks write, reset to false, empty
        // strings or 0.
        SharedPrefs.putBoolean2(activity, "isLogin", false);
        SharedPrefs.putString2(activity, "username", "");
        SharedPrefs.putString2(activity, "password", "");
        SharedPrefs.putString2(activity, "token", "");
        SharedPrefs.putInt2(activity, "id", 0);
        SharedPrefs.putString2(activity, "icon", "");
        SharedPrefs.putString2(activity, "phone", "");
        // The same index extra as after registration, but without the gift flag.
        Intent intent=new Intent(activity,HomeActivity.class);
        intent.putExtra("index",0);
        activity.startActivity(intent);
        // Passes the int stored under "alias" (0 if it is missing); that key itself is left in
        // SharedPrefs.
        JPushInterface.deleteAlias(activity.getApplicationContext(), SharedPrefs.getInt2(activity, "alias", 0));
        MobclickAgent.onProfileSignOff();
        // A null listener means the outcome of revoking the WeChat authorization is not observed.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN,null);
    }

    @Override
    public void onCancel() {

    }
}
