/*
 * Exercises the tool bar of a random self-test paper. setUp reaches the paper through Home's 行测
 * tab and its random self-test tile. Each test then taps one tool and checks the outcome: the
 * toast, the in-memory ApiServer store, the saved text size, or the scratch-paper undo and redo
 * state. The paper field is the state that setUp hands to each test.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The tools of the 行测 practice screen: mark, favourite, text size, scratch paper. */
@RunWith(AppTestRunner.class)
public class PaperToolsTest {

    /**
     * Assigned anew in setUp, so each test works on its own paper.
     */
    private RandomSelfTestActivity paper;

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // Reuses PracticeHomeTest's helper to open the first bank page and tap its tile. It then
        // starts the very intent Home fired, so paper is the activity that tap asked for.
        Screens.tap(PracticeHomeTest.xingce(home, 0).getView().findViewById(R.id.mRandom_self_test_Layout));
        paper = (RandomSelfTestActivity) Screens.start(Screens.next(home));
        Screens.settle(1500);
    }

    @Test
    public void theQuestionShownIsMarkedFavouritedAndUnfavourited() {
        Screens.tap(paper.findViewById(R.id.mRandom_sign));
        Screens.settle(300);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> exercise = ApiServer.shared().store.table("practiceExercises").get(0);
        // The mark lands on the first item of the first stored exercise, which is the question
        // shown when the paper opens.
        assertEquals(1, ((Map<?, ?>) ((List<?>) exercise.get("items")).get(0)).get("mark"));

        Screens.tap(paper.findViewById(R.id.mRandom_Collection));
        Screens.settle(300);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiServer.shared().store.first("practiceFavs", "owner", "u1") != null);
        // A second tap on the same icon toggles the favourite off, and the owner's row disappears
        // from practiceFavs.
        Screens.tap(paper.findViewById(R.id.mRandom_Collection));
        Screens.settle(300);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertNull(ApiServer.shared().store.first("practiceFavs", "owner", "u1"));
    }

    @Test
    public void largeTextRebuildsThePaperOnTheSameQuestion() {
        ((ViewPager) paper.findViewById(R.id.mRandom_self_ViewPager)).setCurrentItem(1);
        Screens.settle(300);
        Screens.tap(paper.findViewById(R.id.mRandom_more));
        // The more menu is the newest popup, so it is taken from the end of the list.
        View more = Screens.popups().get(Screens.popups().size() - 1);
        Screens.tap(more.findViewById(R.id.mLarge_Text));
        Screens.settle(1500);
        // Large text replaces the paper with a new RandomSelfTestActivity, so the top of the stack
        // must be a different instance of that class.
        Activity again = ActivityStack.topActivity();
        assertTrue(again != paper && again instanceof RandomSelfTestActivity);
        assertEquals(3, LwgkApplication.preferences.getInt("textSize", 0));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.mRandom_self_ViewPager)).getCurrentItem());
    }

    @Test
    public void scratchPaperDrawsAndUndoesAStroke() {
        Screens.tap(paper.findViewById(R.id.mRandom_Draft_paper));
        Activity draft = Screens.start(Screens.next(paper));
        View palette = draft.findViewById(R.id.palette);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // With ACTION_DOWN 0, ACTION_UP 1 and ACTION_MOVE 2, x runs 10, 50, 30 along y 10.
            // This makes one stroke with a move between down and up.
            palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 10, 0));
        }
        // One stroke makes undo available. Undoing it leaves nothing more to undo and one step to
        // redo.
        assertTrue(draft.findViewById(R.id.undo).isEnabled());
        Screens.tap(draft.findViewById(R.id.undo));
        assertFalse(draft.findViewById(R.id.undo).isEnabled());
        assertTrue(draft.findViewById(R.id.redo).isEnabled());
    }
}
