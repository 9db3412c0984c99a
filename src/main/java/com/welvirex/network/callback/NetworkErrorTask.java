/*
 * Main-thread report for a POST that failed at the transport level: it checks connectivity through
 * the application context and picks one of two messages, both with code 404.
 */
package com.welvirex.network.callback;

import com.welvirex.LwgkApplication;
import com.welvirex.utils.NetworkUtils;

class NetworkErrorTask implements Runnable {
    final PostCallback owner;

    NetworkErrorTask(PostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(LwgkApplication.appContext);
        if (networkAvailable) {
            owner.callback.onError("网络请求异常，请稍后重试", 404);
        } else {
            owner.callback.onError("你的网络不给力，请检查网络设置", 404);
        }
    }
}
