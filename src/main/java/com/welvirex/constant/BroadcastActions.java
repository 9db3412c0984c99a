package com.welvirex.constant;

/**
 * Broadcast actions sent inside the app.
 */
public class BroadcastActions {

    /** The answer sheet: the question screens send new Intent("answer"). */
    public static final String ACTION_ANSWER = "answer";
}
