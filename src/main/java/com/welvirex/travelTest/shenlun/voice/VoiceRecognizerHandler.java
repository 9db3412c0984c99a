package com.welvirex.travelTest.shenlun.voice;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards the recognizer's reports to the answer screen's handler as messages: what is the
 * status code and obj the text.
 */
public class VoiceRecognizerHandler extends VoiceListener {

    private final Handler handler;

    public VoiceRecognizerHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onStatus(int status, String text) {
        if (handler == null) {
            return;
        }
        Message message = Message.obtain(handler, status, text);
        handler.sendMessage(message);
    }
}
