/*
 * Foreground service that keeps a WebSocket open. onCreate posts the foreground notification on
 * Android O and later, then starts ConnectThread, which opens the socket through SocketListener
 * and schedules HeartbeatTask on the handler. HeartbeatTask sends on the stored socket and
 * reconnects when a send fails; onDestroy closes the socket and removes the notification.
 */
package com.welvirex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.welvirex.constants.AppConfig;
import com.welvirex.utils.LogUtils;

import de.tavendo.autobahn.WebSocketException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * 后台通信
 */

public class BackService extends Service {

    private final static String WEBSOCKET_URL = "ws://api.example/websocket";
    private final static long RECONNECT_INTERVAL_MS = 1000 * 3;

    private NotificationManager notificationManager;
    /**
     * Null until SocketListener.onOpen sets it; HeartbeatTask sends nothing while it is null.
     */
    WebSocket webSocket;
    Handler handler = new Handler();
    /**
     * Time of the last heartbeat attempt in epoch milliseconds; 0 lets the first check send at
     * once.
     */
    long lastSendTime = 0;

    Runnable heartbeatTask = new HeartbeatTask(this) ;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("40", "App Service", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "40")
                    .build();
            // Id 2 is the same id onDestroy cancels.
            startForeground(2, notification);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-d HH:mm:ss");

            Date dateTimes = new Date(System.currentTimeMillis());
            String times = simpleDateFormat.format(dateTimes);
            LogUtils.log("startForegroundService", times + "     ===");
        }
        // Connecting runs on its own thread rather than on the main thread, where onCreate runs.
        new ConnectThread().start();
    }

    class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                connect();
            } catch (WebSocketException e) {
                e.printStackTrace();
            }
        }
    }

    private void connect() throws WebSocketException {
        // A read timeout of 0 disables it, so an idle socket is not closed for lack of incoming
        // data.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(String.format("%s", AppConfig.host(WEBSOCKET_URL)))
                .build();
        client.newWebSocket(request, new SocketListener(this));
        // Shuts down this client's dispatcher so it takes no further calls; each reconnect builds
        // a fresh client.
        client.dispatcher().executorService().shutdown();

        // The first heartbeat check runs 3000 ms later on the handler's looper.
        handler.postDelayed(heartbeatTask, RECONNECT_INTERVAL_MS);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webSocket != null) {
            // 1000 is the normal-closure status code.
            webSocket.close(1000, null);
        }
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }
        stopForeground(true);
    }
}
