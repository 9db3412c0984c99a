/*
 * Opens the random self-test, CauseRandomActivity, from the teacher home through practise() and
 * drives its tool buttons. The tests check toasts, the Intents fired and the records kept in
 * ApiServer.shared().store. Tests that log in get their rows stored under owner u1, which the
 * assertions query. The feedback and records screens are started from the Intents the practice
 * fires. A result is handed back by hand with receiveResult.
 */
package com.welvirex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.DraftPaperActivity;
import com.welvirex.travelTest.activity.FeedbackActivity;
import com.welvirex.travelTest.activity.FreshenProblemActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.travelTest.utils.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The tools of the 教资 practice screen: favourite, mark, error report, scratch paper, text size, share, resume. */
@RunWith(AppTestRunner.class)
public class PractiseToolsTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    /** The 教资 random self-test, opened from the teacher home. */
    static CauseRandomActivity practise() {
        // Opens the teacher home for EXAM_TEACHER. The self-test tile then fires the practice's
        // Intent, which is started here.
        Activity home = TeacherPracticeTest.home(AppConfig.EXAM_TEACHER);
        Screens.tap(home.findViewById(R.id.mRandom_self_test_Layout));
        // The cast fails with a ClassCastException if the tile opens any other screen.
        CauseRandomActivity random = (CauseRandomActivity) Screens.start(Screens.next(home));
        Screens.settle(500);
        return random;
    }

    @Test
    public void favouriteAndMarkAreKept() {
        Session.login("13800000001");
        CauseRandomActivity random = practise();
        Screens.tap(random.findViewById(R.id.mRandom_Collection));
        Screens.settle(300);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The first favourite tap stores one jz.practiceFavs row for the user.
        assertNotNull(ApiServer.shared().store.first("jz.practiceFavs", "owner", "u1"));
        Screens.tap(random.findViewById(R.id.mRandom_sign));
        Screens.settle(300);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> paper = ApiServer.shared().store.first("jz.practiceExercises", "owner", "u1");
        // The mark is kept on the first item of the stored practice paper, so
        // items.get(0).get("mark") must be 1.
        assertEquals(1, ((Map<?, ?>) ((List<?>) paper.get("items")).get(0)).get("mark"));
        // A second tap on the same button turns the favourite off and deletes the row, so first()
        // returns null.
        Screens.tap(random.findViewById(R.id.mRandom_Collection));
        Screens.settle(300);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertNull(ApiServer.shared().store.first("jz.practiceFavs", "owner", "u1"));
    }

    @Test
    public void favouriteWhenLoggedOutAsksForLogin() {
        CauseRandomActivity random = practise();
        Screens.tap(random.findViewById(R.id.mRandom_Collection));
        // Logged out, the favourite tap opens login instead of showing a toast.
        assertEquals(LoginActivity.class.getName(), Screens.next(random).getComponent().getClassName());
    }

    @Test
    public void errorReportIsSentAndConfirmed() {
        Session.login("13800000001");
        CauseRandomActivity random = practise();
        Screens.tap(random.findViewById(R.id.mFeedback_icom));
        Intent open = Screens.next(random);
        Activity feedback = Screens.start(open);
        assertTrue(feedback instanceof FeedbackActivity);
        Screens.tap(feedback.findViewById(R.id.mFeedback_comite_btn));
        // An empty report is refused with a toast and the screen stays open.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.mFeedback_edit_text)).setText("答案有误");
        Screens.tap(feedback.findViewById(R.id.mFeedback_comite_btn));
        Screens.settle(500);
        assertTrue(feedback.isFinishing());
        Map<String, Object> sent = ApiServer.shared().store.first("practiceFeedback", "owner", "u1");
        // The stored report carries the track teacherMiddle next to the typed text.
        assertEquals("teacherMiddle", sent.get("track"));
        assertEquals("答案有误", sent.get("feedback"));

        // The two screens were started separately, so the feedback screen's result code and Intent
        // are handed to the practice by hand, as the system would deliver them on finish.
        shadowOf(random).receiveResult(open, shadowOf(feedback).getResultCode(), shadowOf(feedback).getResultIntent());
        Screens.settle(300);
        assertTrue(Screens.popups().stream().anyMatch(p -> Screens.texts(p).contains("提交成功，感谢您的反馈")));
        // 3500 ms later the pop-up has gone by itself, with no tap on it.
        Screens.settle(3500);
        assertFalse(Screens.popups().stream().anyMatch(p -> Screens.texts(p).contains("提交成功，感谢您的反馈")));
    }

    @Test
    public void scratchPaperAndTextSizeKeepThePractice() {
        Session.login("13800000001");
        CauseRandomActivity random = practise();
        Screens.tap(random.findViewById(R.id.mRandom_Draft_paper));
        Intent draft = Screens.next(random);
        assertEquals(DraftPaperActivity.class.getName(), draft.getComponent().getClassName());
        assertFalse(Screens.start(draft).isFinishing());

        ((ViewPager) random.findViewById(R.id.mRandom_self_ViewPager)).setCurrentItem(1);
        Screens.settle(300);
        Screens.tap(random.findViewById(R.id.mRandom_more));
        // The more menu is the newest pop-up, the last in Screens.popups().
        View more = Screens.popups().get(Screens.popups().size() - 1);
        Screens.tap(more.findViewById(R.id.mLarge_Text));
        Screens.settle(500);
        // The large-text choice recreates the practice, so the top screen is a new
        // CauseRandomActivity. 2/3 shows it reopened on page 1 of 3 rather than at the start.
        Activity again = ActivityStack.topActivity();
        assertTrue(again != random && again instanceof CauseRandomActivity);
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).contains("2/3"));
    }

    @Test
    public void shareWithoutWeChatSaysSo() {
        CauseRandomActivity random = practise();
        Screens.tap(random.findViewById(R.id.image_share));
        Dialog share = ShadowDialog.getLatestDialog();
        Screens.tap(share.findViewById(R.id.weixin));
        assertEquals("请先安装微信再进行分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void halfDonePracticeIsResumedFromTheRecords() {
        Session.login("13800000001");
        CauseRandomActivity random = practise();
        ViewPager pager = (ViewPager) random.findViewById(R.id.mRandom_self_ViewPager);
        // The options list of the first question. Tapping its first row answers it.
        RecyclerView options = (RecyclerView) pager.getChildAt(0).findViewById(R.id.mAnswer_Recycler);
        Screens.tap(options.getChildAt(0));
        Screens.settle(1500);
        random.onBackPressed();
        Screens.settle(300);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(leave).contains("退出后未完成的练习会保存在刷题记录中"));
        // concel is the button that leaves, and the practice then finishes.
        Screens.tap(leave.findViewById(R.id.concel));
        assertTrue(random.isFinishing());

        // The records screen is started directly, not from a tap.
        FreshenProblemActivity records = Screens.start(FreshenProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemActivity.class));
        Screens.settle(1000);
        RecyclerView list = records.findViewById(R.id.fresh_recycler);
        assertTrue(Screens.rows(list).toString(), Screens.rows(list).contains("随机自测"));
        Screens.tap(list.getChildAt(0).findViewById(R.id.problem_items));
        Activity resumed = Screens.start(Screens.nextScreen(records));
        assertTrue(resumed instanceof CauseRandomActivity);
        Screens.settle(500);
        // 1/3 shows the resumed practice on its first question, the one that was answered.
        assertTrue(Screens.texts(resumed).toString(), Screens.texts(resumed).contains("1/3"));
        // the answer given before leaving shows chosen again
        ViewPager again = (ViewPager) resumed.findViewById(R.id.mRandom_self_ViewPager);
        RecyclerView chosen = (RecyclerView) again.getChildAt(0).findViewById(R.id.mAnswer_Recycler);
        View mask = chosen.getChildAt(0).findViewById(R.id.mAnswer_Text);
        // The chosen option is recognised by the drawable its background was created from.
        assertEquals(R.drawable.answer_selection_bg, shadowOf(mask.getBackground()).getCreatedFromResId());
        Map<String, Object> paper = ApiServer.shared().store.first("jz.practiceExercises", "owner", "u1");
        // Resuming reuses the stored paper, so there is still one jz.practiceExercises row for the
        // user.
        assertEquals(1, ApiServer.shared().store.where("jz.practiceExercises", "owner", "u1").size());
        // Its status is the string "0", where a submitted paper in RealPaperTest reads "2".
        assertEquals("0", paper.get("status"));
    }
}
