/*
 * Fragment base for video screens that adds a player to BaseFragment. Before the shared view setup
 * it reads an id and the current orientation. Once the view exists it builds a looping player with
 * break-point resume and no background audio. On rotation it toggles fullscreen and calls
 * onLandscapeChanged, and onDestroyView frees the video view and the player after the base
 * cleanup.
 */
package com.welvirex.cause.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

public abstract class VideoBaseFragment extends BaseFragment {
    protected BJYVideoView videoView;
    public IBJYVideoPlayer player;

    protected String videoId;

    protected boolean isLandscape;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before super.onCreateView so that initViews and initData, which it calls, see these
        // values; videoId comes from the user id key, or -1 if absent.
        videoId = (String) PreferenceUtils.get(PrefKeys.KEY_USER_ID,"-1");
        // Only ROTATION_90 counts as landscape at creation; ROTATION_270 gives false.
        isLandscape = getActivity().getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The player is built after onCreateView returns, so it is still null during initViews and
        // initData.
        initPlayer();
    }

    protected void initPlayer() {
        player = new VideoPlayerFactory.Builder()
                .setContext(getContext())
                .setSupportLooping(true)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true)
                .build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onLandscapeChanged(true);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isLandscape = false;
            onLandscapeChanged(false);
        }
    }

    protected void onLandscapeChanged(boolean isLandscape) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // videoView is not assigned in this class; whatever view a subclass stores is destroyed
        // here, and both references are nulled.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
