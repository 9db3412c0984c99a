package com.welvirex.travelTest.shenlun.voice;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Speech-to-text for the answer screens. Speech recognition is a device/SDK service that this
 * build does not have: this is a plain stand-in that accepts the calls, keeps its state and, when
 * asked to listen, reports at once that it is idle with the note that no recognition is available.
 * No text is ever recognized.
 */
public class VoiceRecognizer {

    public static final String NOT_AVAILABLE = "语音识别不可用";

    private final Context context;
    private final VoiceListener listener;
    private final Map<String, Object> params = new HashMap<>();
    private boolean listening;
    private boolean paused;
    private boolean released;

    public VoiceRecognizer(Context context, VoiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Speech recognition is never available in this build. */
    public boolean isAvailable() {
        return false;
    }

    public void init(Map<String, Object> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void start(Map<String, Object> params) {
        init(params);
        if (released) {
            return;
        }
        listening = false;
        paused = false;
        report(VoiceListener.STATUS_NONE, NOT_AVAILABLE);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        if (released) {
            return;
        }
        paused = false;
        report(VoiceListener.STATUS_NONE, NOT_AVAILABLE);
    }

    public void stop() {
        listening = false;
    }

    public void cancel() {
        listening = false;
        paused = false;
    }

    public void release() {
        cancel();
        released = true;
    }

    public boolean isListening() {
        return listening;
    }

    public boolean isPaused() {
        return paused;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    private void report(int status, String text) {
        if (listener != null) {
            listener.onStatus(status, text);
        }
    }
}
