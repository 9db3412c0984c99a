// Stand-in for the Baijiayun live-class UI SDK entry (com.baijiayun.live.ui.LiveSDKWithUI): no live room service
// can be reached here, so entering a room reports onError to the listener; the last request is kept.
package com.baijiayun.live.ui;

import android.content.Context;

public class LiveSDKWithUI {
    public static final String ERROR_NOT_AVAILABLE = "live room is not available here";

    private static String lastCode;
    private static String lastName;
    private static String lastAvatar;

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    /** Enters a live room by its join code. */
    public static void enterRoom(Context context, String code, String name, String avatar,
            LiveSDKEnterRoomListener listener) {
        lastCode = code;
        lastName = name;
        lastAvatar = avatar;
        if (listener != null) {
            listener.onError(ERROR_NOT_AVAILABLE);
        }
    }

    public static String getLastCode() {
        return lastCode;
    }
}
