package com.welvirex.travelTest.shenlun.voice;

/**
 * Receives what the speech recognizer reports. Status codes: 2 idle, 3 ready, 4 speaking,
 * 5 recognizing (partial text), 6 finished (final text). volume and level hold the last input
 * loudness reported.
 */
public abstract class VoiceListener {

    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;

    /** Last loudness as reported, 0 when none was reported. */
    public volatile int volume;
    /** Last loudness level, the same reading as volume. */
    public volatile int level;

    public void onVolume(int volume) {
        this.volume = volume;
        this.level = volume;
    }

    /** A status change; text carries the partial or final result for 5 and 6, else a note or null. */
    public abstract void onStatus(int status, String text);
}
