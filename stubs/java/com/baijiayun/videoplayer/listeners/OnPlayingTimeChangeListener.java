// Stand-in for the Baijiayun player's progress listener
// (com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener).
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
