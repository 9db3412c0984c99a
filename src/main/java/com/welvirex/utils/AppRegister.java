/*
 * Broadcast receiver that reacts to any intent it receives, without looking at it, by creating a
 * WeChat API object and registering the app id string with it.
 */
package com.welvirex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {		
        // 将该app注册到微信
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context,null);

        // 将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
