/*
 * Base screen for video playback and lesson downloads. onCreate reads saved positions and a user
 * id from preferences, sets the fullscreen flag from the start rotation, and builds the player and
 * the downloader. On pause, the current position is written to preferences under the numeric video
 * id, and when extraInfo is present a watch record is upserted into the database by video id.
 * Orientation changes and the back key drive the fullscreen flag and the onFullscreenChanged hook.
 */
package com.welvirex.live.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.component.ControllerComponent;
import com.baijiayun.videoplayer.ui.listener.IComponent;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.R;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.bean.WatchExtra;
import com.welvirex.cause.base.BaseActivity;
import com.welvirex.common.database.DatabaseHelper;
import com.welvirex.common.database.VideoInfoPrefs;
import com.welvirex.constants.PrefKeys;
import com.welvirex.live.download.VideoDownloadListener;
import com.welvirex.live.download.VideoDownloader;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.CacheManager;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

public class VideoBaseActivity extends BaseActivity {

    protected BJYVideoView videoView;
    protected IBJYVideoPlayer player;

    /**
     * Supplies the user id written into each watch record.
     */
    public AppPreferences networkMonitor;
    /**
     * Id of the video being played. Stored positions are keyed by it, and onPause turns null into
     * "0", so nothing is saved.
     */
    protected String videoId;
    public VideoDownloader downloader;
    public DatabaseHelper dbHelper;
    protected ExtraInfo extraInfo;
    protected VideoWatchModel watchModel;
    /**
     * Seek position restored for the current video
     */
    protected int seekPosition;
    /**
     * Saved playback positions, keyed by video id
     */
    protected Map<String, String> watchedPositions;

    /**
     * True while in landscape. It is set at start from the display rotation, then by configuration
     * changes, and the back key checks it.
     */
    protected boolean fullscreen;

    protected int savedIndex;

    protected int currentIndex;

    private List<VideoDefinition> definitions;

    protected DownloadModel downloadModel;

    /**
     * Holds the value read under the user id key, with "-1" as the default, and is passed to the
     * downloader as its user id.
     */
    protected String lessonId;

    protected String modelKey = "videoModel";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Day mode is set before super.onCreate, so the activity is created with day resources
        // whatever the system setting.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        networkMonitor = new AppPreferences(this);
        lessonId = (String) PreferenceUtils.get(PrefKeys.KEY_USER_ID, "-1");
        // ROTATION_90 and ROTATION_270 both count as fullscreen at start.
        int startRotation = getWindowManager().getDefaultDisplay().getRotation();
        fullscreen = startRotation == Surface.ROTATION_90 || startRotation == Surface.ROTATION_270;
        // Positions come back as a JSON map from video id to position string, e.g. {"42":"15000"}.
        // If parsing yields null, an empty map is used instead.
        watchedPositions = JsonStorageUtils.fromJson(
                (String) PreferenceUtils.get(PrefKeys.KEY_CURRENT_POSITION, ""), Map.class);
        if (watchedPositions == null)
            watchedPositions = new HashMap<>();
        dbHelper = new DatabaseHelper<>(this);
        // Creates the player and the downloader. onPause and restorePosition use player without a
        // null check, so an override must still set it.
        initPlayer();
    }

    /**
     * Looks up the component registered as "controller_component" and disables its views if it is
     * a ControllerComponent. Nothing happens if the video view or the component is absent.
     */
    protected void disableController() {
        if (videoView != null) {
            IComponent component = videoView.getComponentMap().get("controller_component");
            if (component != null && component instanceof ControllerComponent) {
                (((ControllerComponent) component)).enabledView(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null id becomes "0", which fails the > 0 test below, so no position is saved.
        if (videoId == null) videoId = "0";
        // Long.valueOf throws on an id that is not a number. That case only shows a toast, and the
        // watch record below is still written.
        try {
            if (Long.valueOf(videoId) > 0) {
                // Example: id "42" at position 15000 gives the entry "42" -> "15000", and the
                // whole map is then stored again as JSON.
                watchedPositions.put(videoId, String.valueOf(player.getCurrentPosition()));
                String json = JsonStorageUtils.toJsonObject(watchedPositions);
                PreferenceUtils.put(PrefKeys.KEY_CURRENT_POSITION, json, false);
            }
        } catch (Exception e) {
            ToastUtils.showToastText(" videoId is String");
        }
        // Without extraInfo there is no course, vid or token to record, so no watch record is
        // made.
        if (extraInfo == null) return;
        // Video type ONE is stored as "1" in the extra JSON and every other type as "5", next to
        // the course id.
        watchModel = new VideoWatchModel(
                extraInfo.getCourseName(),
                networkMonitor.getUserId() + "",
                player.getDuration(),
                player.getCurrentPosition(),
                extraInfo.getVid() + "",
                extraInfo.getToken(),
                JsonStorageUtils.toJsonObject(
                        new WatchExtra(extraInfo.getCourseId() + "",
                                extraInfo.getVideoType() == ExtraInfo.VideoType.ONE ? "1" : "5")
                )
        );
        saveWatchModel();
    }

    /**
     * Drops the saved position of a finished download and deletes its task, skipping each step
     * whose object is null. The stored preferences copy changes only on the next pause.
     */
    public void onDownloadFinished(String id, DownloadTask task) {
        if (watchedPositions == null) return;
        watchedPositions.remove(id);
        if (downloader == null) return;
        downloader.deleteTask(task);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Upserts by video id. With one match, that row's id is copied and the row updated. With none,
     * a row is inserted. With several, all are deleted before one insert. Synchronized so that
     * concurrent saves on this activity do not interleave the query and the writes.
     */
    private synchronized void saveWatchModel() {
        List<VideoWatchModel> models = dbHelper.query(VideoWatchModel.class, "videoId", watchModel.getVideoId());
        if (models.size() == 1) {
            VideoWatchModel stored = models.get(0);
            watchModel.setId(stored.getId());
            dbHelper.update(watchModel);
        } else if (models.size() == 0) {
            dbHelper.create(watchModel);
        } else {
            for (VideoWatchModel m : models) {
                dbHelper.delete(VideoWatchModel.class, m.getId());
            }
            dbHelper.create(watchModel);
        }
    }

    /**
     * Restore the seek position of the given video id
     */
    protected void restorePosition(String videoId) {
        // A missing or empty entry leaves the player where it is, and a non-numeric entry makes
        // Integer.valueOf throw.
        String position = watchedPositions.get(videoId);
        if (position != null && !TextUtils.isEmpty(position)) {
            player.seek(Integer.valueOf(position));
            // Keeps the restored value, e.g. "15000" becomes 15000.
            seekPosition = Integer.valueOf(position);
        }
    }

    /**
     * Initialize an instance of the player and video downloader
     */
    protected void initPlayer() {
        // Looping and breakpoint play are on and background audio is off, and the activity
        // lifecycle is handed to the player.
        player = new VideoPlayerFactory.Builder()
                .setContext(this)
                .setSupportLooping(true)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true)
                .setLifecycle(getLifecycle())
                .build();
        // Files go to the cache video directory with a trailing separator. The preferred
        // definitions are read once here, so a later setDefinitions reaches downloads only through
        // startDownload.
        downloader = new VideoDownloader.Builder()
                .setTargetFolder(CacheManager.getInstance().getVideoDir().toString() + File.separator)
                .setPreferredDefinitions(getDefinitions())
                .setUserId(lessonId)
                .build();
    }

    /**
     * Download a lesson with default video definition
     */
    public void downloadLesson(ExtraInfo info, VideoDownloadListener listener) {
        // Logs an analytics event, then downloads with definition index 0, the first entry of the
        // list.
        MobclickAgent.onEvent(this, "everyLessonDetailDownload");
        downloadLesson(info, listener, 0);
    }

    /**
     * Download a lesson with given video definition index
     */
    public void downloadLesson(ExtraInfo info, VideoDownloadListener listener, int definitionIndex) {
        // Offline, no download starts and only an error toast is shown. Online, the vid is
        // recorded in VideoInfoPrefs before the download starts.
        if (NetworkUtils.isNetworkAvailable(this)) {
            VideoInfoPrefs.addVideo(String.valueOf(info.getVid()));
            downloader.startDownload(
                    info.getName(),
                    Long.valueOf(info.getVid()),
                    info.getToken(),
                    JsonStorageUtils.toJsonObject(info),
                    getDefinitions(),
                    listener,
                    definitionIndex);
        } else {
            ToastUtils.showToastResIdOnly(R.string.net_error);
        }
    }

    /**
     * Without a set list, a new default list is built on every call and is not cached.
     */
    public List<VideoDefinition> getDefinitions() {
        if (definitions == null)
            return new VideoDefinitionList(this);
        return definitions;
    }

    public void setDefinitions(List<VideoDefinition> definitions) {
        this.definitions = definitions;
    }

    @Override
    public void onBackPressed() {
        // In fullscreen the back key rotates to portrait and leaves fullscreen instead of closing
        // the screen.
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            onFullscreenChanged(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape means fullscreen: the window hides the status bar and the hook is told. Any
        // other orientation clears both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onFullscreenChanged(fullscreen);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullscreen = false;
            onFullscreenChanged(fullscreen);
        }
    }

    protected void onRotationChanged(int rotation) {

    }

    /**
     * Hook run on every orientation change and on back in fullscreen, with the new state.
     */
    protected void onFullscreenChanged(boolean fullscreen) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloader != null) {
            // The downloader lives as long as the activity and is released with it.
            downloader.release();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Whenever focus returns, density is recomputed for a 375 design size, matched to the
        // screen width in portrait and to the height in landscape.
        if (hasFocus) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSize.autoConvertDensity(this, 375.0f, false);
            } else {
                AutoSize.autoConvertDensity(this, 375.0f, true);
            }
        }
    }

}
