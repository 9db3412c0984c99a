// Stand-in for the Baijiayun player factory (com.baijiayun.videoplayer.VideoPlayerFactory): builds a player that
// keeps what it is given. The video service cannot be reached here, so every video set up reports to the error
// listeners that there is no video (no picture); its timeline still plays as the SDK's does once set up: until
// pause, stop or release the position (seconds) moves with the clock and is reported each second to the
// playing-time listeners; a player given a Lifecycle pauses when its page pauses or stops. With break-point play
// on, a video set up again starts where it last stood (kept per video id in the context's preferences each second
// and when it stops, as the SDK keeps it on the device).
package com.baijiayun.videoplayer;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.error.PlayerError;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerFactory {

    public static class Builder {
        private Context context;
        private boolean looping;
        private boolean backgroundAudio;
        private boolean breakPointPlay;
        private Lifecycle lifecycle;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSupportLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean backgroundAudio) {
            this.backgroundAudio = backgroundAudio;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean breakPointPlay) {
            this.breakPointPlay = breakPointPlay;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            Player player = new Player(breakPointPlay && context != null
                    ? context.getSharedPreferences("bjy_break_point", Context.MODE_PRIVATE) : null);
            if (lifecycle != null) {
                lifecycle.addObserver((GenericLifecycleObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                        player.pause();
                    }
                });
            }
            return player;
        }
    }

    static class Player implements IBJYVideoPlayer {
        private final List<OnPlayingTimeChangeListener> timeListeners = new ArrayList<>();
        private final List<OnPlayerErrorListener> errorListeners = new ArrayList<>();
        /** Where each video last stood; null when break-point play is off. */
        private final SharedPreferences breakPoints;
        private long videoId;
        private String token;
        private DownloadModel localModel;
        private int seekPosition;
        private boolean released;
        private long playingSince = -1;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                remember(getCurrentPosition());
                for (OnPlayingTimeChangeListener listener : new ArrayList<>(timeListeners)) {
                    listener.onPlayingTimeChange(getCurrentPosition(), getDuration());
                }
                if (isPlaying()) {
                    handler.postDelayed(this, 1000);
                }
            }
        };

        Player(SharedPreferences breakPoints) {
            this.breakPoints = breakPoints;
        }

        private void playing(boolean on) {
            seekPosition = getCurrentPosition();
            remember(seekPosition);
            playingSince = on && !released ? SystemClock.uptimeMillis() : -1;
            handler.removeCallbacks(tick);
            if (isPlaying()) {
                handler.postDelayed(tick, 1000);
            }
        }

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            playing(false);
            this.videoId = videoId;
            this.token = token;
            this.localModel = null;
            resume();
            reportNoVideo("video " + videoId + " is not available here");
            playing(true);
        }

        @Override
        public void setupLocalVideoWithDownloadModel(DownloadModel model) {
            playing(false);
            this.localModel = model;
            this.videoId = model == null ? 0 : model.videoId;
            resume();
            reportNoVideo("no downloaded copy of video " + videoId + " is available here");
            playing(true);
        }

        /** Keeps where the video stands, as the SDK does while it plays and when it stops. */
        private void remember(int position) {
            if (breakPoints != null && videoId > 0) {
                breakPoints.edit().putInt(String.valueOf(videoId), position).apply();
            }
        }

        /** A video just set up starts where it last stood with break-point play, else at 0. */
        private void resume() {
            seekPosition = breakPoints == null ? 0 : breakPoints.getInt(String.valueOf(videoId), 0);
        }

        private void reportNoVideo(String message) {
            PlayerError error = new PlayerError(PlayerError.ERROR_CODE_NO_VIDEO, message);
            for (OnPlayerErrorListener listener : new ArrayList<>(errorListeners)) {
                listener.onError(error);
            }
        }

        @Override
        public void play() {
            if (!released) {
                reportNoVideo("video " + videoId + " is not available here");
            }
            playing(true);
        }

        @Override
        public void pause() {
            playing(false);
        }

        @Override
        public void stop() {
            playing(false);
        }

        @Override
        public void seek(int position) {
            seekPosition = position;
            if (isPlaying()) {
                playingSince = SystemClock.uptimeMillis();
            }
        }

        @Override
        public boolean isPlaying() {
            return playingSince >= 0;
        }

        @Override
        public int getCurrentPosition() {
            return seekPosition + (isPlaying() ? (int) ((SystemClock.uptimeMillis() - playingSince) / 1000) : 0);
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
            timeListeners.add(listener);
        }

        @Override
        public void addOnPlayerErrorListener(OnPlayerErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void release() {
            released = true;
            playing(false);
            timeListeners.clear();
            errorListeners.clear();
        }
    }
}
