/*
 * Groups the callback interfaces that the player uses to reach the screens above it. Only
 * OnTextListener and OnProgressListener extend the empty Listener, which is the type
 * ListenerRegistry accepts. The playback, control and video interfaces stand alone and are not
 * held by that registry.
 */
package com.welvirex.common.listeners;

import com.welvirex.bean.TextBean;

/**
 * 播放器中回调到上层界面的listener
 */

public class PlayerCallbacks {
    /**
     * Has no methods; it serves as the shared parameter type for ListenerRegistry.
     */
    public interface Listener {
    }

    //展示现在播放文本内容的回调
    public interface OnTextListener extends Listener {

        /**
         * @param text 现在要展示的字幕
         */
        void onText(String text);
    }

    //展示当前播放进度的回调
    public interface OnProgressListener extends Listener {

        /**
         * @param current 播放进度
         */
        void onProgress(int current);
    }

    /**
     * Reports a change of the shown segment, with its index and the paging direction, or a reset.
     */
    public interface OnPlaybackListener {

        /**
         * @param index  当前展示的片段
         * @param direct   翻页方向
         */
        void onChanged(int index, boolean direct);

        void onReset();
    }

    public interface  OnControlListener {
        void onShow();

        void onHide();

        void onSeekStart();

        void  onSeekEnd();
    }

    public interface OnVideoListener {
        void onPlay();
        void onStop();
        <T extends TextBean>  void onVideoChanged(T studentCourses);

        void onError(String Message);

        void onPause();
    }
}
