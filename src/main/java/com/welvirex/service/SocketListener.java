/*
 * Receives the BackService WebSocket's events on OkHttp's threads. Opening stores the socket in
 * the service so heartbeats can start; each non-empty text message replaces
 * LwgkApplication.lastMessage, so only the latest one is kept. Binary messages, closing, closed
 * and failure only call the base methods; reconnection comes from HeartbeatTask when a send fails.
 */
package com.welvirex.service;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

class SocketListener extends WebSocketListener {
    final BackService service;

    SocketListener(BackService service) {
        this.service = service;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        service.webSocket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // Empty text is skipped, leaving the previous message in place.
        if (!TextUtils.isEmpty(text)) {
            LwgkApplication.lastMessage = text;
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
    }
}
