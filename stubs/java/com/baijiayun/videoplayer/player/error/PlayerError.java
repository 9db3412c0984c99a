// Stand-in for the Baijiayun player's error (com.baijiayun.videoplayer.player.error.PlayerError).
package com.baijiayun.videoplayer.player.error;

public class PlayerError {
    public static final int ERROR_CODE_NO_VIDEO = -1;

    private final int code;
    private final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
