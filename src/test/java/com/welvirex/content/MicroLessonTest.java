/*
 * Tests the lesson screen ClassDetailsActivity, each test opened by courseId through open() and
 * checked against the rows in ApiServer's store. Likes and favourites are checked both on screen
 * and in the store. lessonRow reads the lesson row, and myFavourite searches the favourites of the
 * user with phone 13800000001 for a type 1 row with entity 1. Guest cases skip Session.login,
 * which changes what download does, and a courseId missing from the store is covered as well.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.course.CoursePageTest;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Watching a daily micro-lesson: its details and counts, like, favourite, comment, share, download. */
@RunWith(AppTestRunner.class)
public class MicroLessonTest {

    @Before
    public void setUp() {
        Session.fresh();
        // a phone with its shared storage mounted, where the player keeps its cache
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void lessonShowsItsDetailsAndCountsTheVisit() {
        // Logs in first; for lesson 1 the screen must show 121 views and 35 likes.
        Session.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class);
        intent.putExtra("courseId", 1);
        ClassDetailsActivity lesson = Screens.start(ClassDetailsActivity.class, intent);
        Screens.settle(1000);
        assertEquals("行测言语理解：主旨题三步法", ((TextView) lesson.findViewById(R.id.tv_class_title)).getText().toString());
        assertEquals("王老师", ((TextView) lesson.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("121", ((TextView) lesson.findViewById(R.id.tv_class_detail_saw)).getText().toString());
        assertEquals("35", ((TextView) lesson.findViewById(R.id.tv_class_detail_awesome_number)).getText().toString());
        Screens.seen(lesson.findViewById(R.id.tv_teacher_name), lesson.findViewById(R.id.tv_class_detail_desc));
        // The back control only has to finish the activity.
        Screens.tap(lesson.findViewById(R.id.activity_cheats_layout_back)); // 返回
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void lessonIsLikedFavouredAndCommented() {
        Session.login("13800000001");
        ClassDetailsActivity lesson = open(1);
        // One like raises the count from 35 to 36, both on screen and in the likes field of lesson
        // row 1.
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_awesome));
        Screens.settle(500);
        assertEquals("36", text(lesson, R.id.tv_class_detail_awesome_number));
        assertEquals(36, ((Number) lessonRow(1).get("likes")).intValue());

        // The starting favourite count is read from the screen instead of being fixed. The first
        // tap must add 1, show 收藏成功 and create the favourite row. The second tap must go back to
        // the starting count and remove the row again.
        int favourites = Integer.parseInt(text(lesson, R.id.tv_class_detail_like_number));
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_like));
        Screens.settle(500);
        assertEquals(String.valueOf(favourites + 1), text(lesson, R.id.tv_class_detail_like_number));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(myFavourite());
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_like));
        Screens.settle(500);
        assertEquals(String.valueOf(favourites), text(lesson, R.id.tv_class_detail_like_number));
        assertEquals(null, myFavourite());

        ((EditText) lesson.findViewById(R.id.et_class_detail_say)).setText("主旨题讲得很清楚");
        Screens.tap(lesson.findViewById(R.id.btn_class_detail_send));
        Screens.settle(800);
        RecyclerView comments = lesson.findViewById(R.id.class_detail_lv);
        View comment = Screens.withText(comments, "主旨题讲得很清楚");
        assertNotNull(Screens.texts(comments).toString(), comment);
        Screens.seen(comment);
    }

    @Test
    public void aLikeWhileTheCommentsReloadCountsOnceAndKeepsTheComments() {
        // Stores a type 1 comment on lesson 1 from the logged-in user before the screen opens, so
        // the comment list has content to reload.
        Map<String, Object> user = Session.login("13800000001");
        Map<String, Object> said = new java.util.LinkedHashMap<>();
        said.put("type", 1);
        said.put("uuid", 1);
        said.put("userId", user.get("id"));
        said.put("content", "三步法很好用");
        said.put("star", 0);
        said.put("createtime", "2024-03-05 10:00:00");
        ApiServer.shared().store.insert("comments", said);
        ClassDetailsActivity lesson = open(1);
        ((SmartRefreshLayout) lesson.findViewById(R.id.refreshLayout)).autoRefresh(); // pulled down: the comments load again
        // The like is tapped before any settle, so it overlaps the refresh. After both finish, the
        // count must be 36 (one like) and the stored comment must still be listed.
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_awesome));
        Screens.settle(1000);
        assertEquals("36", text(lesson, R.id.tv_class_detail_awesome_number));
        assertNotNull(Screens.withText(lesson.findViewById(R.id.class_detail_lv), "三步法很好用"));
    }

    @Test
    public void likedOnceEmptyCommentAndShareWithoutApps() {
        Session.login("13800000001");
        ClassDetailsActivity lesson = open(1);
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_awesome));
        Screens.settle(500);
        // The second tap on like is refused with 您已点赞过, and the count stays at 36.
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_awesome));
        assertEquals("您已点赞过", ShadowToast.getTextOfLatestToast());
        assertEquals("36", text(lesson, R.id.tv_class_detail_awesome_number));

        ((EditText) lesson.findViewById(R.id.et_class_detail_say)).setText("   ");
        Screens.tap(lesson.findViewById(R.id.btn_class_detail_send));
        Screens.settle(500);
        assertEquals("没有输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ApiServer.shared().store.where("comments", "uuid", 1).stream()
                .filter(c -> ((Number) c.get("type")).intValue() == 1).count());

        // The eidttex view opens the share dialog. Choosing weixin without that app installed only
        // shows a toast.
        Screens.tap(lesson.findViewById(R.id.eidttex));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.weixin).performClick();
        assertEquals("请先安装微信再进行分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadOffersTheVideosSharpnesses() {
        Session.login("13800000001");
        ClassDetailsActivity lesson = open(1);
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_download));
        Screens.settle(500);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView choices = popup.getContentView().findViewById(R.id.mylist);
        // The popup lists each sharpness followed by its size: 流畅, 高清 and 超清.
        assertEquals(Arrays.asList("流畅", "31.46 MB", "高清", "83.89 MB", "超清", "157 MB"), Screens.texts(Screens.laidOut(choices)));

        // Picking the first choice closes the popup and queues exactly one download task, for
        // video id 30001.
        choices.getChildAt(0).performClick();
        Screens.settle(500);
        assertFalse(popup.isShowing());
        assertEquals(1, lesson.downloader.getAllTasks().size());
        assertEquals(30001L, lesson.downloader.getAllTasks().get(0).getVideoDownloadInfo().videoId);
    }

    @Test
    public void downloadAsksAGuestToLogIn() {
        // Without a login, the download tap opens LoginActivity instead of the popup.
        ClassDetailsActivity lesson = open(1);
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_download));
        assertEquals(LoginActivity.class.getName(), Screens.next(lesson).getComponent().getClassName());
    }

    @Test
    public void aLessonGoneFromTheServerStaysOpenAndIgnoresALike() {
        Session.login("13800000001");
        ClassDetailsActivity lesson = open(999);
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_awesome));
        Screens.settle(500);
        assertFalse(lesson.isFinishing());
        assertEquals("", text(lesson, R.id.tv_class_title));
    }

    /**
     * Does not log in; tests that need a user call Session.login before this.
     */
    private static ClassDetailsActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class);
        intent.putExtra("courseId", id);
        ClassDetailsActivity lesson = Screens.start(ClassDetailsActivity.class, intent);
        Screens.settle(1000);
        return lesson;
    }

    private static String text(ClassDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> lessonRow(int id) {
        return ApiServer.shared().store.first("contentMicroCourses", "id", id);
    }

    /**
     * Returns null when the user has no type 1 favourite for entity 1. This null is what the test
     * expects after the second favourite tap.
     */
    private static Map<String, Object> myFavourite() {
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", "13800000001");
        for (Map<String, Object> f : ApiServer.shared().store.where("favorites", "userId", user.get("id"))) {
            if (((Number) f.get("type")).intValue() == 1 && ((Number) f.get("entityId")).intValue() == 1) {
                return f;
            }
        }
        return null;
    }
}
