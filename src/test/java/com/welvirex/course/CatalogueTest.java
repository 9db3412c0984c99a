/*
 * Drives the Listen tab of HomeActivity under Robolectric against the in-process API server's
 * seeded courses. Each test opens the tab, reads texts from its three list fragments or from a
 * popup, taps a row and checks the Intent that the tap starts. setUp resets the session and the
 * agreement preference before every test. Tests that need an account call Session.login before the
 * screen starts, except myCoursesNeedsALogin, which logs in midway to show that the same tap then
 * leads elsewhere. Filtering always goes through the condition popup, and the last view returned
 * by Screens.popups() is taken as the popup just opened.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.live.activity.LiveRoomActivity;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.MyCourseActivity;
import com.welvirex.ui.fragment.ListenerOneFragment;
import com.welvirex.ui.fragment.ListenerThreeFragment;
import com.welvirex.ui.fragment.ListenerTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Listen tab: the catalogue, its filter, the live-now sheet and "my courses". */
@RunWith(AppTestRunner.class)
public class CatalogueTest {

    @Before
    public void setUp() {
        Session.fresh();
        // The agreement-shown flag is stored as false before each test, so every test starts with
        // the same value whatever an earlier test left.
        new AppPreferences(RuntimeEnvironment.getApplication()).setAgreementShown(false);
    }

    /**
     * Shared entry for most tests: start home, let its first loads run, switch to the third bottom
     * tab, then wait longer so all three list fragments receive their data before callers read
     * them.
     */
    private static HomeActivity listenTab() {
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1000);
        Screens.tap(home.findViewById(R.id.radio_three));
        Screens.settle(1500);
        return home;
    }

    @Test
    public void catalogueRowOpensTheCourse() {
        Session.login("13800000001");
        HomeActivity home = listenTab();
        // List one is kept because its row is tapped below; lists two and three are only checked
        // for one seeded title each, which shows that all three lists loaded.
        View one = Screens.fragment(home, ListenerOneFragment.class).getView();
        assertTrue(Screens.texts(one).contains("行测常识免费体验课"));
        assertTrue(Screens.texts(Screens.fragment(home, ListenerTwoFragment.class).getView()).contains("今晚行测数量关系直播课"));
        assertTrue(Screens.texts(Screens.fragment(home, ListenerThreeFragment.class).getView()).contains("公考笔试拼团特训营"));
        // The free trial course's row must start LiveDetailsActivity with that course's id extra
        // (1 here), and the -1 default makes a missing extra fail the check.
        Screens.tapRow(one, "行测常识免费体验课");
        Intent next = Screens.next(home);
        assertEquals(LiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", -1));
    }

    @Test
    public void filterBySubjectReloadsTheLists() {
        HomeActivity home = listenTab();
        Screens.tap(home.findViewById(R.id.tv_condition));
        // Popups accumulate, so the newest one, at the end of the list, is the condition popup
        // opened by the tap just above.
        List<View> shown = Screens.popups();
        assertFalse(shown.isEmpty());
        View popup = shown.get(shown.size() - 1);
        // Subject, price band and exam kind options all live in this one popup, so one containsAll
        // covers each group.
        assertTrue(Screens.texts(popup).containsAll(java.util.Arrays.asList("行测", "申论", "1-200元", "省考")));
        // Only 申论 is chosen before confirming. List one must then hold the 申论 course and no longer
        // hold the 行测 trial, which shows that the list was replaced rather than appended to.
        Screens.tapRow(popup, "申论");
        Screens.tap(popup.findViewById(R.id.tv_ok));
        Screens.settle(1000);
        List<String> one = Screens.texts(Screens.fragment(home, ListenerOneFragment.class).getView());
        assertTrue(one.toString(), one.contains("申论高分系统班"));
        assertFalse(one.contains("行测常识免费体验课"));
    }

    @Test
    public void filterReloadsTheListsAfterTheScreenIsRecreated() {
        // Built with an ActivityController rather than listenTab, because recreate() needs the
        // controller.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        Screens.settle(1000);
        // as on a rotation: the tabs come back restored by the fragment manager
        c.recreate();
        // After recreate the controller holds the new activity; the instance from before must not
        // be used for view lookups.
        HomeActivity home = c.get();
        Screens.settle(1000);
        Screens.tap(home.findViewById(R.id.radio_three));
        Screens.settle(1500);
        // The same filter steps as in filterBySubjectReloadsTheLists, now on fragments the manager
        // restored, so the reload has to reach those restored instances.
        Screens.tap(home.findViewById(R.id.tv_condition));
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        Screens.tapRow(popup, "申论");
        Screens.tap(popup.findViewById(R.id.tv_ok));
        Screens.settle(1000);
        List<String> one = Screens.texts(Screens.fragment(home, ListenerOneFragment.class).getView());
        assertTrue(one.toString(), one.contains("申论高分系统班"));
        assertFalse(one.contains("行测常识免费体验课"));
    }

    @Test
    public void aFilterThatFindsNothingSuggestsCourses() {
        HomeActivity home = listenTab();
        Screens.tap(home.findViewById(R.id.tv_condition));
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        // 公基 matches no seeded course, so list one is expected to show its relative block with a
        // suggested course (the 行测 trial) instead of an empty list.
        Screens.tapRow(popup, "公基");
        Screens.tap(popup.findViewById(R.id.tv_ok));
        Screens.settle(1500);
        View one = Screens.laidOut(Screens.fragment(home, ListenerOneFragment.class).getView());
        assertEquals(View.VISIBLE, one.findViewById(R.id.relative).getVisibility());
        assertTrue(Screens.texts(one).toString(), Screens.texts(one).contains("行测常识免费体验课"));
    }

    @Test
    public void liveNowSheetOpensTheRoomOfABoughtCourse() {
        Map<String, Object> user = Session.login("13800000001");
        // A paid order row for course 4, inserted before the screen starts, makes that live course
        // one the user owns.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", user.get("id"));
        order.put("courseId", 4);
        order.put("status", "paid");
        ApiServer.shared().store.insert("orders", order);
        HomeActivity home = listenTab();
        // the sheet shows when the tab is visited again
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.tap(home.findViewById(R.id.radio_three));
        Screens.settle(1000);
        List<View> shown = Screens.popups();
        assertFalse(shown.isEmpty());
        View sheet = shown.get(shown.size() - 1);
        // The sheet's rows carry a "课程:" prefix before the course title, so the exact row text is
        // matched and then tapped.
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).containsAll(java.util.Arrays.asList("正在直播", "课程:今晚行测数量关系直播课")));
        Screens.tapRow(sheet, "课程:今晚行测数量关系直播课");
        Intent next = Screens.next(home);
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        // The room gets the logged-in user's masked phone as its display name, plus a non-null
        // room code.
        assertEquals("138****0001", next.getStringExtra("name"));
        assertNotNull(next.getStringExtra("code"));
    }

    @Test
    public void myCoursesNeedsALogin() {
        HomeActivity home = listenTab();
        // Without a login, the my-courses entry leads to LoginActivity.
        Screens.tap(home.findViewById(R.id.fragment_listener_myclass));
        assertEquals(LoginActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        Session.login("13800000001");
        // The same tap on the same screen, after Session.login, now leads to MyCourseActivity, so
        // the login is checked when tapped and not when the tab loaded.
        Screens.tap(home.findViewById(R.id.fragment_listener_myclass));
        assertEquals(MyCourseActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }
}
