/*
 * Watches connectivity in two ways: the constructor registers NetworkStateCallback for the default
 * network on Android N and later, and onReceive handles connectivity broadcasts. For each
 * broadcast it finds the active network, logs whether it is Wi-Fi or cellular, and posts
 * NETWORK_LISTENER_ACTION to the default EventBus whenever some network is active. With no active
 * network it only logs.
 */
package com.welvirex.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.welvirex.constants.ActionKeys;
import com.welvirex.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworReceiver extends BroadcastReceiver {
    private ConnectivityManager.NetworkCallback networkCallback;

    public NetworReceiver(Activity activity) {
        // registerDefaultNetworkCallback exists only from API 24, so older devices rely on the
        // broadcast alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new NetworkStateCallback(this);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action is handled; any other action passes through with no
        // effect.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("MissingPermission") NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
            // Below Android P the older NetworkInfo types are used; from P on, the capabilities of
            // the active network are checked instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (activeNetInfo != null) {
                    // 网络正常，仅仅只是提示一下连接信息，Log日志可以没有
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        LogUtils.log("NetworReceiver", "wifi1");
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtils.log("NetworReceiver", "mobile");
                    }
                    // Posted for any active network, including types that are neither Wi-Fi nor
                    // mobile and so produce no log line.
                    EventBus.getDefault().post(ActionKeys.NETWORK_LISTENER_ACTION);
                } else {
                    LogUtils.log("NetworReceiver", "no network1");
                }
            } else {
                Network network = connectMgr.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectMgr.getNetworkCapabilities(network);
                // Null capabilities are treated as no network, so no event is posted.
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        LogUtils.log("NetworReceiver", "wifi2");
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        LogUtils.log("NetworReceiver", "mobile2");
                    }
                    EventBus.getDefault().post(ActionKeys.NETWORK_LISTENER_ACTION);
                } else {
                    LogUtils.log("NetworReceiver", "no network2");
                }
            }
        }
    }
}
