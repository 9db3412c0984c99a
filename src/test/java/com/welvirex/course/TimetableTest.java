/*
 * Opens the timetable through My courses' timetable button and checks its two states. A day with a
 * lesson of a paid course lists that lesson with a status that opens the live course page. A day
 * without classes shows the no-class panel with suggested courses. timetable() is the shared
 * route: start My courses, tap the button, start the intent it produced and settle. The first test
 * also counts the requests ApiServer recorded, so opening the timetable asks for the table exactly
 * once.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyClassActiviy;
import com.welvirex.ui.activity.MyCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The timetable of my courses (from My courses' right button): opens on today's classes, or courses I may like. */
@RunWith(AppTestRunner.class)
public class TimetableTest {

    /**
     * The logged-in user; its id owns the order seeded in the first test.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        Session.fresh();
        user = Session.login("13800000001");
    }

    /**
     * The timetable is started from the intent My courses produced, so it gets whatever extras
     * that screen sets.
     */
    private static MyClassActiviy timetable() {
        MyCourseActivity mine = Screens.start(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        Screens.tap(mine.findViewById(R.id.tv_my_timetable));
        MyClassActiviy calendar = (MyClassActiviy) Screens.start(Screens.next(mine));
        Screens.settle(1000);
        return calendar;
    }

    @Test
    public void todayListsTheClassesOfMyLiveCourseAndOpensIt() {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", user.get("id"));
        order.put("courseId", 4);
        order.put("status", "paid");
        // A paid order for course 4 makes that course one of mine.
        ApiServer.shared().store.insert("orders", order);
        // Lesson 8 is moved to start now; its neighbour lesson 9 keeps its own later start.
        ApiServer.shared().store.first("lessons", "id", 8).put("startsInMinutes", 0); // on now, so today at any hour
        // The request count is taken before opening, so only requests made while opening are
        // counted.
        int before = ApiServer.shared().requests().size();
        MyClassActiviy calendar = timetable();
        List<String> asked = ApiServer.shared().requests();
        // subList keeps the requests made after the mark; a frequency of 1 means the table
        // endpoint was neither skipped nor fetched twice.
        assertEquals(1, Collections.frequency(asked.subList(before, asked.size()), "courseSys/app/course/myTables"));
        View classes = calendar.findViewById(R.id.lv_listClass);
        List<String> texts = Screens.texts(classes);
        assertTrue(texts.toString(), texts.contains("2. 行程问题") && !texts.contains("3. 排列组合")); // lesson 8 today, not lesson 9 tomorrow
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.rl_yClass).getVisibility());
        // Depending on timing, the row shows one of two status labels, so whichever is present is
        // tapped.
        View status = Screens.withText(classes, "即将开始") != null ? Screens.withText(classes, "即将开始") : Screens.withText(classes, "正在直播");
        Screens.tap(status);
        Intent next = Screens.next(calendar);
        assertEquals(LiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The status opens the page of course 4, the course that owns lesson 8.
        assertEquals(4, next.getIntExtra("id", -1));
    }

    @Test
    public void aDayWithoutClassesSuggestsCourses() {
        // No order is seeded here, so the user has no classes on any day.
        MyClassActiviy calendar = timetable();
        // Tapping the today button reloads the day and settles before the panels are checked.
        Screens.tap(calendar.findViewById(R.id.btn_calander_today));
        Screens.settle(1000);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.ll_noclass).getVisibility());
        List<String> liked = Screens.texts(Screens.laidOut(calendar.findViewById(R.id.lv_noClass)));
        assertTrue(liked.toString(), liked.contains("申论高分系统班"));
        // A course suggested or not, the class list itself stays free of the live course.
        assertFalse(Screens.texts(Screens.laidOut(calendar.findViewById(R.id.lv_listClass))).contains("今晚行测数量关系直播课"));
    }
}
