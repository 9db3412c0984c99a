/*
 * Drives HomeActivity through its tab bar and pager, the more dialog, the first-visit guide
 * pop-ups and the back key, checking what each action shows or which Intent it fires. Each test
 * starts from Session.fresh() with consent recorded. Tests that depend on the exam type write
 * KEY_HOME_MORE before Home is started. Navigation is checked on the Intent reported by
 * Screens.next, without starting the target screen.
 */
package com.welvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ControlScrollViewPager;
import com.welvirex.travelTest.activity.FreshenProblemActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.fragment.MoreDialog;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Home itself: the four tabs, the "more" menu, the double-back exit. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Session.fresh();
        HomeScreen.consentGiven();
    }

    @Test
    public void tabsSwitchThePages() {
        HomeActivity home = HomeScreen.start();
        ViewPager pager = home.findViewById(R.id.ctabcontent);
        assertEquals(4, pager.getAdapter().getCount());
        // Tab ids in page order, so tabs[i] is expected to select page i.
        int[] tabs = {R.id.radio_one, R.id.radio_two, R.id.radio_three, R.id.radio_mine};
        // Runs from the last tab down, from i=3 (radio_mine, page 3) to i=0, so each tap after the
        // first asks for a page other than the one the pager is on.
        for (int i = tabs.length - 1; i >= 0; i--) {
            Screens.tap(home.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
        // No Session.login here, so the mine page shows the not-logged-in prompt.
        Screens.tap(home.findViewById(R.id.radio_mine));
        assertTrue(Screens.texts(home).contains("您还未登录哦~"));
    }

    /** Home's pages change only from its tabs; its pager, once told to scroll, turns a page on a swipe. */
    @Test
    public void homesPagerTurnsOnASwipeOnlyWhenToldToScroll() {
        HomeActivity home = HomeScreen.start();
        ControlScrollViewPager pager = home.findViewById(R.id.ctabcontent);
        // Page 3 is set through its tab, so a swipe right has page 2 to turn to.
        Screens.tap(home.findViewById(R.id.radio_mine));
        // Scrolling has not been enabled, so the swipe must leave the pager on page 3.
        swipeRight(pager);
        assertEquals(3, pager.getCurrentItem());
        // Turns swipe paging on, and the same gesture now moves the pager from page 3 to page 2.
        pager.setScanScroll(true);
        swipeRight(pager);
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Drags a finger rightwards across the middle of the view: down at x=step, moves at i*step for
     * i=2..12, 10 ms apart, and up at 12*step at 130 ms. For a 400 px wide view step is 20, so the
     * finger travels from 20 to 240 px.
     */
    private static void swipeRight(View v) {
        long down = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f, step = v.getWidth() / 20f;
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, step, y, 0));
        for (int i = 2; i <= 12; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, i * step, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, 12 * step, y, 0));
        Screens.settle(500);
    }

    @Test
    public void returningHomeWithAnIndexShowsThatTab() {
        // Built through a controller rather than HomeScreen.start because newIntent needs the
        // controller of the running Home.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                new Intent()).setup().visible();
        Screens.settle(1000);
        // Delivers the index extra to the same running instance, not to a new Home.
        c.newIntent(new Intent().putExtra("index", 2));
        Screens.settle(500);
        HomeActivity home = c.get();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.ctabcontent)).getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.radio_three)).isChecked());
        assertFalse(((RadioButton) home.findViewById(R.id.radio_one)).isChecked());
    }

    @Test
    public void moreMenuFollowsTheExamType() {
        // Exam type 2 is written before Home starts, and the menu entries asserted below are the
        // ones expected for it.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 2, false);
        HomeActivity home = HomeScreen.start();
        Screens.tap(home.findViewById(R.id.linearLayout));
        MoreDialog more = more(home);
        assertTrue(Screens.texts(more.getView()).containsAll(Arrays.asList("刷题记录", "错题汇总", "我的收藏", "试卷下载")));
        Screens.tap(more.getView().findViewById(R.id.mRecord_Layout));
        assertEquals(FreshenProblemActivity.class.getName(), Screens.next(home).getComponent().getClassName());

        // my collection needs a logged-in user
        Screens.settle(1000);
        Screens.tap(home.findViewById(R.id.linearLayout));
        more = more(home);
        Screens.tap(more.getView().findViewById(R.id.mCollection_Layout));
        assertEquals(LoginActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    /**
     * Returns the first MoreDialog among Home's fragments, or null. Callers use the result at
     * once, so a missing dialog fails the test with a NullPointerException.
     */
    private static MoreDialog more(HomeActivity home) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreDialog) {
                return (MoreDialog) f;
            }
        }
        return null;
    }

    @Test
    public void firstVisitShowsTheGuideOverTheTabsThenOverTheMoreIconOnce() {
        // 事业单位: Home without the 行测 page and its own tour
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_INSTITUTION, false);
        HomeActivity home = HomeScreen.start();
        List<View> guide = guides();
        assertEquals(1, guide.size());
        // shown once Home's window is there, over that window, which it dims
        assertNotNull(home.getWindow().getDecorView().getWindowToken());
        assertEquals(home.getWindow().getDecorView().getWindowToken(),
                ((WindowManager.LayoutParams) guide.get(0).getLayoutParams()).token);
        // The dimming is read as the window alpha: 0.3 while a guide shows, and back to 1 once the
        // last one closes.
        assertEquals(0.3f, home.getWindow().getAttributes().alpha, 0.001f);

        Screens.tap(guide.get(0).findViewById(R.id.mknow_btn));
        guide = guides();
        assertEquals(1, guide.size());
        assertNotNull(guide.get(0).findViewById(R.id.iv_more));
        Screens.tap(guide.get(0).findViewById(R.id.mknow_btn));
        assertTrue(guides().isEmpty());
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0.001f);

        // A second Home start on the same session shows no guide, so the guides are recorded as
        // seen.
        HomeScreen.start();
        assertTrue(guides().isEmpty());
    }

    /** The guide pop-ups showing (each has its "got it" button). */
    private static List<View> guides() {
        // Keeps only the pop-ups holding mknow_btn, so other pop-ups Home shows are not counted as
        // guides.
        List<View> out = new java.util.ArrayList<>();
        for (View v : Screens.popups()) {
            if (v.findViewById(R.id.mknow_btn) != null) {
                out.add(v);
            }
        }
        return out;
    }

    @Test
    public void backTwiceLeavesTheApp() {
        HomeActivity home = HomeScreen.start();
        home.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second press follows at once, with no settle in between.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
