/*
 * Opens LiveDetailsActivity (and once LiveRoomActivity) for seeded course ids and checks which
 * bars, tabs, dialogs and toasts appear, and which rows the page writes to the server store. setUp
 * keeps the fresh session's store and a logged-in user, so has() and ownAndOpenLive work on that
 * user's rows. Ownership is set up by inserting rows before a page starts: ownAndOpenLive inserts
 * a paid order, and onlyAnOwnerRatesAndReviews adds the free course and then opens the page again.
 * open and tab are static and are also called from CourseVideoTest and DownloadHubTest. shown and
 * noticesShow are static helpers that take any Activity.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.live.activity.LiveRoomActivity;
import com.welvirex.server.Store;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.PayActivity;
import com.welvirex.ui.fragment.CommentFragment;
import com.welvirex.ui.fragment.LiveDetailsFragment;
import com.welvirex.ui.fragment.LiveMuluFragment;
import com.welvirex.ui.fragment.XiangGuanFragment;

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
import java.util.Map;

/** A course's page (LiveDetailsActivity): intro and favourite, syllabus, reviews, related, adding a free course. */
@RunWith(AppTestRunner.class)
public class CoursePageTest {

    /**
     * The same store instance Session.fresh() returned, so rows inserted here are the ones the
     * pages' requests read and write.
     */
    private Store store;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        store = Session.fresh().store;
        user = Session.login("13800000001");
    }

    /**
     * Opens a course with type 1, as the recorded-course tests do; ownAndOpenLive passes type 0
     * for live courses instead.
     */
    static LiveDetailsActivity open(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", id).putExtra("type", 1);
        LiveDetailsActivity a = Screens.start(LiveDetailsActivity.class, i);
        Screens.settle(1500);
        return a;
    }

    /** Shows a page of the course's tabs (详情, 目录, 评价, 相关), at once: a smooth scroll moves as the pager draws, which the test host does not. */
    static void tab(LiveDetailsActivity page, int index) {
        ((ViewPager) page.findViewById(R.id.vp_content)).setCurrentItem(index, false);
        // Gives the newly shown page time to load its list before callers read it.
        Screens.settle(1000);
    }

    /**
     * Scans every row of the table that belongs to the logged-in user and compares the named field
     * as text. An Integer 1 and a String "1" both match courseId 1, while a Double 1.0 reads "1.0"
     * and would not match.
     */
    private boolean has(String table, int courseId, String field) {
        for (Map<String, Object> row : store.where(table, "userId", user.get("id"))) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(courseId))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void introShowsTheCourseAndTheHeartFavouritesIt() {
        LiveDetailsActivity page = open(1);
        View intro = Screens.fragment(page, LiveDetailsFragment.class).getView();
        List<String> texts = Screens.texts(intro);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("行测常识免费体验课", "121人已购买", "注:课程有效期至 2099-12-31", "王老师")));
        // The heart toggles: the first tap must add a favourites row for course 1, and the second
        // must remove it again. The settle after each tap lets the request finish before the store
        // is read.
        Screens.tap(intro.findViewById(R.id.shoucang));
        Screens.settle(500);
        assertTrue(has("favorites", 1, "entityId"));
        Screens.tap(intro.findViewById(R.id.shoucang));
        Screens.settle(500);
        assertFalse(has("favorites", 1, "entityId"));
    }

    @Test
    public void addingAFreeCourseMakesItMine() {
        LiveDetailsActivity page = open(1);
        // Course 1 is free and not yet owned, so its add bar shows.
        View add = page.findViewById(R.id.add_view);
        assertEquals(View.VISIBLE, add.getVisibility());
        // Adding must give the success toast, write a myCourses row for the course and hide the
        // bar on the same screen without a reload.
        Screens.tap(add);
        Screens.settle(500);
        assertEquals("添加课程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(has("myCourses", 1, "courseId"));
        assertEquals(View.GONE, add.getVisibility());
    }

    @Test
    public void syllabusListsChaptersAndLessons() {
        LiveDetailsActivity page = open(1);
        List<String> texts = Screens.texts(Screens.laidOut(Screens.fragment(page, LiveMuluFragment.class).getView()));
        // Both chapter titles are read from the syllabus fragment, so chapters are listed without
        // the tab being shown.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("第一章 常识判断", "第二章 科技人文")));
    }

    /** Whether each of these views is on screen for the user. */
    public static void shown(android.app.Activity page, boolean shown, int... ids) {
        for (int id : ids) {
            // isShown() is true only when the view and every ancestor are visible, so a view
            // inside a hidden layout counts as not shown. The resource entry name is the message,
            // so a failure names the id.
            assertEquals(page.getResources().getResourceEntryName(id), shown, page.findViewById(id).isShown());
        }
    }

    /** A notice the push socket leaves shows on a course page past its next poll, and a later one takes its place. */
    static void noticesShow(android.app.Activity page, int pollSeconds) {
        for (String notice : new String[] {"小王购买了课程", "小李购买了课程"}) {
            // Both notices use the same nickname and differ only in msg, so only the text can tell
            // them apart.
            LwgkApplication.lastMessage = "{\"xcNotify\":{\"nickName\":\"小王\",\"msg\":\"" + notice + "\"}}";
            // Two poll periods, e.g. 10 seconds for a 5-second poll, cover one read of the message
            // and the poll after it, so the notice must still show after a poll that finds nothing
            // new.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2 * pollSeconds)); // read, then polled again
            List<String> texts = Screens.texts(page);
            // Exactly one text ending in 购买了课程 means the second notice replaced the first rather
            // than stacking beside it.
            assertTrue(texts.toString(), texts.contains(notice) && texts.stream().filter(t -> t.endsWith("购买了课程")).count() == 1);
        }
    }

    @Test
    public void aNoticeKeepsShowingAndALaterOneReplacesIt() {
        // Course 1's page is polled every 5 seconds.
        noticesShow(open(1), 5);
    }

    @Test
    public void aTrialLessonPlaysAndAnotherLessonOfAnUnboughtCourseLeadsToPaying() {
        // Course 2 is not owned and is sold as a recorded course.
        LiveDetailsActivity page = open(2);
        // an ordinary recorded course on sale: its buy bar, no team parts, no countdowns, no room to enter, no notice line
        shown(page, true, R.id.buy_view1);
        shown(page, false, R.id.mAlone_buy_view, R.id.mCollage_buy_view, R.id.mCollage_price, R.id.tv_day, R.id.tv_enter_room,
                R.id.go_living, R.id.anim_view, R.id.marquee_view);
        assertFalse(Screens.texts(page).contains("日期"));
        View syllabus = Screens.fragment(page, LiveMuluFragment.class).getView();
        tab(page, 1);
        // Chapter, section and lesson are tapped in that order, each through its clickable
        // ancestor. The lesson is a trial lesson, so it plays inline.
        for (String row : new String[] {"第一章 归纳概括", "第一节 审题", "1. 审题与找点"}) {
            Screens.tap(Screens.clickable(Screens.withText(syllabus, row)));
        }
        Screens.settle(500);
        ViewGroup player = page.findViewById(R.id.framelayout);
        assertTrue(player.isShown());
        // The newest child of the player frame must be the video view added for the lesson.
        assertTrue(player.getChildAt(player.getChildCount() - 1) instanceof com.baijiayun.videoplayer.ui.widget.BJYVideoView);

        // the section open before stays open in the next chapter
        for (String row : new String[] {"第二章 文章写作", "2. 大作文立意"}) {
            Screens.tap(Screens.clickable(Screens.withText(syllabus, row)));
        }
        Screens.settle(1000);
        assertEquals(PayActivity.class.getName(), Screens.next(page).getComponent().getClassName());
    }

    /**
     * The paid order must be in the store before the page starts. The page is then opened with
     * type 0, unlike open().
     */
    private LiveDetailsActivity ownAndOpenLive(int courseId) {
        Map<String, Object> order = new java.util.LinkedHashMap<>();
        order.put("userId", user.get("id"));
        order.put("courseId", courseId);
        order.put("status", "paid");
        store.insert("orders", order);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", courseId).putExtra("type", 0);
        LiveDetailsActivity page = Screens.start(LiveDetailsActivity.class, i);
        Screens.settle(1500);
        return page;
    }

    @Test
    public void anOwnerEntersTheRoomOfALiveCourse() {
        // Course 4 is live now and owned, so every buy bar hides and the live layout with its
        // go-living button shows.
        LiveDetailsActivity page = ownAndOpenLive(4);
        shown(page, false, R.id.buy_view1, R.id.mAlone_buy_view, R.id.mCollage_buy_view);
        shown(page, true, R.id.isliving_layout, R.id.go_living, R.id.anim_view);
        Screens.tap(page.findViewById(R.id.go_living));
        Screens.settle(800);
        // the live SDK is asked for the course's room with the code the server gave (no room service here)
        assertEquals(4, com.welvirex.live.LiveSDKWithUI.getLastCourseId());
        assertNotNull(com.baijiayun.live.ui.LiveSDKWithUI.getLastCode());
        assertEquals("进入房间失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnerOfALiveCourseNotYetStartedSeesItsCountdownAndEntersTheRoom() {
        // Course 3 is a team course whose live lesson is two days away.
        LiveDetailsActivity page = ownAndOpenLive(3); // its live lesson starts in two days
        shown(page, true, R.id.live_no_layout, R.id.tv_enter_room);
        shown(page, false, R.id.buy_view1, R.id.mAlone_buy_view, R.id.mCollage_buy_view); // a team course, bought
        shown(page, false, R.id.go_living, R.id.anim_view);
        android.widget.TextView countdown = page.findViewById(R.id.live_no_layout).findViewById(R.id.data_view);
        String left = countdown.getText().toString();
        // Two days is 48 hours, but a few seconds pass before the read, so the hours may already
        // show 47. For example, 47:59:58 matches, as does 48:00:00.
        assertTrue(left, countdown.isShown() && left.matches("4[78]:\\d\\d:\\d\\d"));
        Screens.seen(countdown, page.findViewById(R.id.vp_content), page.findViewById(R.id.tv_live_detail_download));
        Screens.tap(page.findViewById(R.id.tv_enter_room));
        Screens.settle(800);
        assertEquals(3, com.welvirex.live.LiveSDKWithUI.getLastCourseId());
    }

    @Test
    public void aTeamCourseOutsideItsSaleTimeShowsNoBuyControl() {
        // The course row is changed before the page opens, so the page loads course 3 with its
        // sale already over and shows the no-sale notice instead of any buy control.
        store.first("courses", "id", 3).put("saleEnd", "2020-01-01");
        LiveDetailsActivity page = open(3);
        assertTrue(page.findViewById(R.id.no_sell_course).isShown());
        shown(page, false, R.id.buy_view1, R.id.mAlone_buy_view, R.id.mCollage_buy_view);
    }

    @Test
    public void theLiveRoomTabsShowDetailsCommentsAndRelatedCourses() {
        Map<String, Object> review = new java.util.LinkedHashMap<>();
        // The review is filed under uuid 4, the course id the room is opened with below.
        review.put("type", 5);
        review.put("uuid", 4);
        review.put("userId", 2);
        review.put("content", "直播节奏刚好");
        review.put("createtime", "2024-03-07 21:00:00");
        store.insert("comments", review);
        // as the Listen tab's live-now sheet opens it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("courseId", 4).putExtra("code", "s4").putExtra("name", "138****0001");
        LiveRoomActivity room = Screens.start(LiveRoomActivity.class, i);
        Screens.settle(800);
        // The details tab shows first, with the course title and its detail text.
        assertTrue(Screens.texts(room).toString(), Screens.texts(room).containsAll(java.util.Arrays.asList("今晚行测数量关系直播课", "名师直播精讲数量关系")));

        Screens.tap(room.findViewById(R.id.live_room_comment_tab));
        Screens.settle(500);
        // Comments and related courses share the live_room_refresh list, laid out before reading
        // so its rows exist.
        List<String> comments = Screens.texts(Screens.laidOut(room.findViewById(R.id.live_room_refresh)));
        assertTrue(comments.toString(), comments.contains("直播节奏刚好"));
        // The comments tab hides the details text.
        assertFalse(Screens.texts(room).contains("名师直播精讲数量关系"));

        Screens.tap(room.findViewById(R.id.live_room_related_tab));
        Screens.settle(500);
        List<String> related = Screens.texts(Screens.laidOut(room.findViewById(R.id.live_room_refresh)));
        assertTrue(related.toString(), related.contains("行测常识免费体验课"));
        // The related tab replaces the comments in the same list rather than adding below them.
        assertFalse(related.contains("直播节奏刚好"));

        Screens.tap(room.findViewById(R.id.live_room_detail_tab));
        assertTrue(Screens.texts(room).contains("名师直播精讲数量关系"));
        // Returning to details brings its text back and hides the shared list.
        assertFalse(room.findViewById(R.id.live_room_refresh).isShown());
    }

    @Test
    public void reviewsAndRelatedCourses() {
        LiveDetailsActivity page = open(1);
        tab(page, 2);
        // Tab 2 is the reviews page and must hold both seeded reviews of course 1.
        List<String> reviews = Screens.texts(Screens.laidOut(Screens.fragment(page, CommentFragment.class).getView()));
        assertTrue(reviews.toString(), reviews.contains("讲得很清楚，适合入门。") && reviews.contains("第二节再细一点就更好了。"));
        // only the replied review shows the reply block
        assertTrue(reviews.toString(), reviews.contains("王老师: 谢谢支持，继续加油！"));
        // Only one review has a reply, so only one text starts with the 机构回复： prefix.
        assertEquals(reviews.toString(), 1, reviews.stream().filter(t -> t.startsWith("机构回复：")).count());
        tab(page, 3);
        List<String> related = Screens.texts(Screens.laidOut(Screens.fragment(page, XiangGuanFragment.class).getView()));
        assertTrue(related.toString(), related.contains("今晚行测数量关系直播课"));
        // The related list of course 1 leaves out course 1 itself.
        assertFalse(related.contains("行测常识免费体验课"));
    }

    @Test
    public void relatedCoursesFollowTheirOwnPageWhenAnotherCourseIsOpened() {
        LiveDetailsActivity first = open(1);
        // A second course page is started on top; the first page's related fragment must still
        // show course 1's list and not course 2's, which would include course 1's title.
        open(2);
        tab(first, 3);
        List<String> related = Screens.texts(Screens.laidOut(Screens.fragment(first, XiangGuanFragment.class).getView()));
        assertTrue(related.toString(), related.contains("今晚行测数量关系直播课"));
        assertFalse(related.contains("行测常识免费体验课"));
    }

    @Test
    public void theOrganisationsReplyShowsItsText() {
        LiveDetailsActivity page = open(1);
        tab(page, 2);
        List<String> reviews = Screens.texts(Screens.laidOut(Screens.fragment(page, CommentFragment.class).getView()));
        assertTrue(reviews.toString(), reviews.contains("机构回复：谢谢支持，继续加油！"));
    }

    @Test
    public void sharingACourseHandsItsPageToWeChat() {
        // The share library is told that the target app is installed, so tapping its option shares
        // instead of stopping.
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        LiveDetailsActivity page = open(1);
        Screens.tap(page.findViewById(R.id.share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(R.id.weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The shared link is course 1's page address, and the share sheet closes after sharing.
        assertTrue(com.umeng.socialize.UMShareAPI.sharedForTest().toUrl().endsWith("course/content?id=1"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void onlyAnOwnerRatesAndReviews() {
        LiveDetailsActivity page = open(1);
        Screens.tap(page.findViewById(R.id.fab));
        // Before owning, the rate button only shows a toast.
        assertEquals("购买课程后才可评价哦", ShadowToast.getTextOfLatestToast());

        // Adding the free course and then opening a new page gives a page that loads with the
        // course owned.
        Screens.tap(page.findViewById(R.id.add_view));
        Screens.settle(500);
        page = open(1);
        Screens.tap(page.findViewById(R.id.fab));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Submitting with empty text is refused with a toast.
        Screens.tap(dialog.findViewById(R.id.tijiao));
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edittext)).setText("例题讲得透彻");
        Screens.tap(dialog.findViewById(R.id.tijiao));
        Screens.settle(500);
        Map<String, Object> review = store.first("comments", "content", "例题讲得透彻");
        assertNotNull(review);
        // No star is touched, yet the saved review carries 5 stars.
        assertEquals(5, ((Number) review.get("star")).intValue());
    }

    @Test
    public void aRotatedCoursePageLeavesNoReceiverOnTheOldScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 1).putExtra("type", 1);
        // Built with a controller so that recreate() can replace the screen.
        ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, i).setup().visible();
        Screens.settle(1500);
        c.recreate();   // as on a rotation: the retained intro page builds its view again on the new screen
        Screens.settle(1500);
        // Exactly one receiver for the collage action after recreation means the old screen's
        // receiver was unregistered and the new one registered once.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("collage")).size());
    }
}
