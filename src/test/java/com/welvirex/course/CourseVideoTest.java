/*
 * Covers three screens: ScreenPlayActivity, which writes a watch record to its local database when
 * paused; the course page's inline player, which stops a trial lesson at its trial length; and
 * FacetoFaceActivity with its offer tab. setUp resets the session and logs in before each test.
 * The trial test reuses CoursePageTest.open and taps the same syllabus rows as CoursePageTest.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.travelTest.activity.ScreenPlayActivity;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.fragment.LiveMuluFragment;
import com.welvirex.ui.fragment.PreferentialFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Watching a course video full screen, and the face-to-face course page. */
@RunWith(AppTestRunner.class)
public class CourseVideoTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void aVideoWatchedFullScreenIsKeptAsRecentlyWatched() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScreenPlayActivity.class)
                .putExtra("vid", "3100002").putExtra("token", "vt3100002")
                .putExtra("courseId", 1).putExtra("courseName", "行测常识免费体验课");
        // setup() runs the activity to its resumed state, and pause() is what triggers the write
        // read back below.
        ActivityController<ScreenPlayActivity> play = Robolectric.buildActivity(ScreenPlayActivity.class, i).setup();
        Screens.settle(500);
        play.pause();
        @SuppressWarnings("unchecked")
        List<VideoWatchModel> records = (List<VideoWatchModel>) play.get().dbHelper.queryAll(VideoWatchModel.class);
        // Exactly one record, holding the video id, token and course name passed in the intent
        // extras.
        assertEquals(1, records.size());
        assertEquals("3100002", records.get(0).getVideoId());
        assertEquals("vt3100002", records.get(0).getVideoToken());
        assertEquals("行测常识免费体验课", records.get(0).getName());
    }

    @Test
    public void aTrialLessonStopsAtTheTrialTime() {
        LiveDetailsActivity page = CoursePageTest.open(2);
        View syllabus = Screens.fragment(page, LiveMuluFragment.class).getView();
        for (String row : new String[] {"第一章 归纳概括", "第一节 审题", "1. 审题与找点"}) {
            Screens.tap(Screens.clickable(Screens.withText(Screens.laidOut(syllabus), row)));
        }
        ViewGroup frame = page.findViewById(R.id.framelayout);
        IBJYVideoPlayer player = ((BJYVideoView) frame.getChildAt(frame.getChildCount() - 1)).getPlayer();
        // Positions are in seconds: the trial ends at 300. The lesson must be playing and short of
        // 299 before time is advanced.
        int at = player.getCurrentPosition();
        assertTrue(player.isPlaying() && at < 299);
        // Advancing to 299 seconds must leave it playing with no purchase toast yet. For example,
        // from 2 seconds the looper idles 297.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299 - at));
        assertTrue(player.isPlaying());
        assertNotEquals("购买课程，观看完整视频！", ShadowToast.getTextOfLatestToast());
        // the lesson's trial is 5 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(player.isPlaying());
        assertEquals(300, player.getCurrentPosition());
        assertEquals("购买课程，观看完整视频！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceToFacePageShowsTheOfferAndDetails() {
        // Course 5 opened as type 2, the face-to-face kind.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FacetoFaceActivity.class).putExtra("id", 5).putExtra("type", 2);
        ActivityController<FacetoFaceActivity> c = Robolectric.buildActivity(FacetoFaceActivity.class, i).setup().visible();
        Screens.settle(1500);
        // The page loads the course again on each resume. The stand-in may answer the first load before the
        // tab pages exist to take the offer's address (a device draws them first), so the test comes back once.
        c.pause().resume();
        Screens.settle(1500);
        FacetoFaceActivity page = c.get();
        List<String> texts = Screens.texts(page);
        // Both the offer's price line and the three tab titles are expected on the page.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("结构化面试封闭集训", "支付定金", "¥ 500.0 尾款需在开课当天补齐", "详情", "优惠政策", "相关")));
        Screens.tap(Screens.withText(page.findViewById(R.id.tl_tab), "优惠政策"));
        View offer = Screens.fragment(page, PreferentialFragment.class).getView();
        // The offer tab's WebView is the first child of its frame, and its last loaded address
        // must be course 5's favourable page.
        String shown = shadowOf((WebView) ((ViewGroup) offer.findViewById(R.id.fl_youhuizhengce)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(shown, shown.endsWith("course/favourable?id=5"));
    }
}
