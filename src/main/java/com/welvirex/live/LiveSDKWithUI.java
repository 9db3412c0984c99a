package com.welvirex.live;

import android.content.Context;

/**
 * Enters a course's live room through the Baijiayun live UI SDK
 * ({@link com.baijiayun.live.ui.LiveSDKWithUI}); a failure is reported to the listener.
 */
public class LiveSDKWithUI {

    /** Course whose room was entered last. */
    private static int lastCourseId;

    public static void enterRoom(Context context, int courseId, String code, String name, String avatar,
                                 com.baijiayun.live.ui.LiveSDKWithUI.LiveSDKEnterRoomListener listener) {
        lastCourseId = courseId;
        com.baijiayun.live.ui.LiveSDKWithUI.enterRoom(context, code, name, avatar, listener);
    }

    public static int getLastCourseId() {
        return lastCourseId;
    }
}
