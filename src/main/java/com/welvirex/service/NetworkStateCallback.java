/*
 * Logs through `LogUtils` under the tag "NetworReceiver" when a network becomes available or is
 * lost. It first runs the platform's default handling and changes no state.
 */
package com.welvirex.service;

import android.net.ConnectivityManager;
import android.net.Network;

import com.welvirex.utils.LogUtils;

class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    final NetworReceiver receiver;

    NetworkStateCallback(NetworReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        LogUtils.log("NetworReceiver", "network wifi");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        LogUtils.log("NetworReceiver", "network 失败");
    }
}
