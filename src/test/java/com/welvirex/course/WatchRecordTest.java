/*
 * Exercises the recently watched list, which lives in the app's local database reached through
 * WatchRecordActivity.dbHelper. Watching course 1's first lesson and leaving the page gives a
 * listed record, and tapping it resumes the lesson at the stored position. Clearing empties both
 * the list and the database, and a lesson watched after clearing shows again when the list screen
 * returns. watchCourseOne drives LiveDetailsActivity through setup, pause and stop with an
 * ActivityController. recentlyWatched reaches the list as a user would, through the home screen's
 * mine tab. playerOf searches the view tree for the video view so its player's position can be
 * read.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.WatchRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Recently watched: a lesson watched on a course page is listed, resumes where it stopped, and can be cleared. */
@RunWith(AppTestRunner.class)
public class WatchRecordTest {

    @Before
    public void setUp() {
        Session.fresh();
        // Owning course 1 gives the page a lesson to play for this user.
        Session.ownCourse(Session.login("13800000001").get("id"), 1);
    }

    /** Watches the course's first lesson on its page and leaves the page. */
    private static void watchCourseOne() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 1).putExtra("type", 1);
        // A controller is used so that the page's lifecycle can be stepped by hand.
        ActivityController<LiveDetailsActivity> page = Robolectric.buildActivity(LiveDetailsActivity.class, i).setup();
        // 1.5 s of settling lets the lesson start and move past position 0 before the page is
        // left.
        Screens.settle(1500);
        // Pause comes before stop, in lifecycle order, which is how the page is left.
        page.pause().stop();
        // The short settle lets work posted on leaving finish before the records are read.
        Screens.settle(300);
    }

    private static WatchRecordActivity recentlyWatched() {
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(800);
        // The mine tab is selected first so that the recent-watch entry is on screen to tap.
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.tap(home.findViewById(R.id.tv_recent_watch));
        Screens.settle(800);
        // The list screen is started from the intent the home screen produced.
        Activity a = Screens.start(Screens.next(home));
        return (WatchRecordActivity) a;
    }

    @Test
    public void aWatchedLessonIsListedAndResumes() {
        watchCourseOne();
        WatchRecordActivity records = recentlyWatched();
        View list = Screens.laidOut(records.findViewById(R.id.listview));
        List<String> texts = Screens.texts(list);
        // The expected text holds two spaces and must match the row exactly.
        assertTrue(texts.toString(), texts.contains("上次播放到  《行测常识免费体验课》"));
        assertEquals(View.GONE, records.findViewById(R.id.no_data_view).getVisibility());

        @SuppressWarnings("unchecked")
        VideoWatchModel stored = ((List<VideoWatchModel>) records.dbHelper.queryAll(VideoWatchModel.class)).get(0);
        Screens.tapRow(list, "上次播放到  《行测常识免费体验课》");
        Intent resume = Screens.next(records);
        assertEquals(LiveDetailsActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(1, resume.getIntExtra("id", -1));
        // The video id goes as a string, next to its token and the stored position as vtime.
        assertEquals("3100001", resume.getStringExtra("vId"));
        assertEquals("vt3100001", resume.getStringExtra("vtk"));
        assertEquals(stored.getPlayvideoduration(), resume.getLongExtra("vtime", -1));

        // the lesson's player starts where it stood, not at 0
        LiveDetailsActivity page = Robolectric.buildActivity(LiveDetailsActivity.class, resume).setup().get();
        Screens.settle(1500);
        BJYVideoView player = playerOf(page.getWindow().getDecorView());
        // Position must be above 0 and at least the stored one; "at least" allows for play going
        // on during the settle.
        assertTrue(stored.getPlayvideoduration() + " then " + player.getPlayer().getCurrentPosition(),
                stored.getPlayvideoduration() > 0 && player.getPlayer().getCurrentPosition() >= stored.getPlayvideoduration());
    }

    @Test
    public void aLessonLeftWithTheHomeKeyResumesWhereItWasLeft() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 1).putExtra("type", 1);
        ActivityController<LiveDetailsActivity> page = Robolectric.buildActivity(LiveDetailsActivity.class, i).setup();
        Screens.settle(1500);
        IBJYVideoPlayer player = playerOf(page.get().getWindow().getDecorView()).getPlayer();
        // The player is taken before leaving, and its position is read after stop.
        page.pause().stop();
        int left = player.getCurrentPosition();
        assertTrue(left > 0);
        // 40 s of main looper time pass while the page is stopped; the position must not move
        // meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        page.restart().resume();
        // After restart and resume the player stands exactly where it was left.
        assertEquals(left, player.getCurrentPosition());
    }

    /**
     * Depth first, this returns the first video view found, or null when the tree has none; the
     * loop condition ends at once for a view that is not a ViewGroup.
     */
    private static BJYVideoView playerOf(View v) {
        if (v instanceof BJYVideoView) {
            return (BJYVideoView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            BJYVideoView found = playerOf(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void clearingEmptiesTheList() {
        watchCourseOne();
        WatchRecordActivity records = recentlyWatched();
        // The clear button asks first; tapping the dialog's concel button is what clears the list
        // in this test.
        Screens.tap(records.findViewById(R.id.clear_video));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(R.id.concel));
        assertEquals(View.VISIBLE, records.findViewById(R.id.no_data_view).getVisibility());
        // Clearing empties the database as well as the screen.
        assertTrue(records.dbHelper.queryAll(VideoWatchModel.class).isEmpty());
        assertFalse(Screens.texts(Screens.laidOut(records.findViewById(R.id.listview))).contains("上次播放到  《行测常识免费体验课》"));

        // With nothing left, clearing again shows a toast instead of a dialog.
        Screens.tap(records.findViewById(R.id.clear_video));
        assertEquals("暂无最近观看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLessonWatchedAfterClearingTheListShowsOnReturn() {
        watchCourseOne();
        // A controller lets the list screen be stopped and restarted around a second watch.
        ActivityController<WatchRecordActivity> records = Robolectric.buildActivity(WatchRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchRecordActivity.class)).setup();
        Screens.settle(300);
        Screens.tap(records.get().findViewById(R.id.clear_video));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        assertEquals(View.VISIBLE, records.get().findViewById(R.id.no_data_view).getVisibility());

        // The list screen is stopped before the new watch, so the new record is written while it
        // is in the background.
        records.pause().stop();
        watchCourseOne();
        // Coming back must reload the list, since the record arrived while the screen was stopped.
        records.restart().resume();
        Screens.settle(300);
        assertEquals(View.GONE, records.get().findViewById(R.id.no_data_view).getVisibility());
        assertTrue(Screens.texts(Screens.laidOut(records.get().findViewById(R.id.listview))).contains("上次播放到  《行测常识免费体验课》"));
    }
}
