/*
 * Checks the My courses screen against rows written straight into the shared test Store, which
 * decide what its paid, free and favourite tabs list. setUp gives each test a fresh store and a
 * logged-in user, and own() adds one order or added-course row for that user. Tests read each tab
 * through its fragment, and switch the ViewPager to the third page to reach favourites. Favourites
 * are also paged past an offline and a failed load-more without losing a page. With nothing
 * bought, the paid tab shows its empty hint.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.Store;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyCourseActivity;
import com.welvirex.ui.fragment.CourseCollectFragment;
import com.welvirex.ui.fragment.CourseFreeFragment;
import com.welvirex.ui.fragment.CoursePayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** My courses: bought, free (added) and favourited, each opening the course. */
@RunWith(AppTestRunner.class)
public class MyCoursesTest {

    /**
     * The fresh Session's store; rows inserted here are what the screen's requests read back.
     */
    private Store store;
    /**
     * The logged-in user's map; its "id" becomes the userId of every seeded row.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        store = Session.fresh().store;
        user = Session.login("13800000001");
    }

    /**
     * Builds one row for the current user and course, and adds a status only when one is given, so
     * an added course (null) is stored without a status key.
     */
    private void own(String table, int courseId, String status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.get("id"));
        row.put("courseId", courseId);
        if (status != null) {
            row.put("status", status);
        }
        store.insert(table, row);
    }

    @Test
    public void paidFreeAndFavouredTabsListTheirCourses() {
        // A paid order, an unpaid order and one added free course: the paid tab must list only the
        // paid one's course.
        own("orders", 4, "paid");
        own("orders", 2, "unpaid");
        own("myCourses", 1, null);
        MyCourseActivity mine = Screens.start(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        Screens.settle(1000);
        assertTrue(Screens.texts(mine).containsAll(java.util.Arrays.asList("付费课程", "免费课程", "收藏课程")));
        View paid = Screens.fragment(mine, CoursePayFragment.class).getView();
        List<String> paidTexts = Screens.texts(paid);
        assertTrue(paidTexts.toString(), paidTexts.contains("今晚行测数量关系直播课"));
        assertFalse(paidTexts.contains("申论高分系统班"));
        Screens.tapRow(paid, "今晚行测数量关系直播课");
        Intent next = Screens.next(mine);
        assertEquals(LiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The paid row opens course 4, the course of the paid order.
        assertEquals(4, next.getIntExtra("id", -1));
        // The free tab lists the course added through the myCourses row.
        assertTrue(Screens.texts(Screens.laidOut(Screens.fragment(mine, CourseFreeFragment.class).getView())).contains("行测常识免费体验课"));
        ((ViewPager) mine.findViewById(R.id.vp_content)).setCurrentItem(2);
        // Settling lets the favourites page, reached by moving to pager item 2, load before it is
        // read.
        Screens.settle(1000);
        View fav = Screens.laidOut(Screens.fragment(mine, CourseCollectFragment.class).getView());
        // This test inserts no favourites, so the listed course comes from the data Session.fresh
        // provides.
        assertTrue(Screens.texts(fav).toString(), Screens.texts(fav).contains("申论高分系统班"));
    }

    @Test
    public void favouredCoursesSkipNoPageAfterAnOfflineOrAFailedLoadMore() {
        // 25 favourites of type 5 cycle over entity ids 1 to 5: i = 7 gives 1 + 7 % 5 = 3.
        for (int i = 0; i < 25; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("type", 5);
            row.put("entityId", 1 + i % 5);
            row.put("createdate", "2024-03-03 09:30");
            store.insert("favorites", row);
        }
        MyCourseActivity mine = Screens.start(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        Screens.settle(1000);
        ((ViewPager) mine.findViewById(R.id.vp_content)).setCurrentItem(2);
        Screens.settle(1000);
        View fav = Screens.laidOut(Screens.fragment(mine, CourseCollectFragment.class).getView());
        // The first helper tries a load-more while offline and then online; the second makes a
        // load-more fail on the favorites table and then tries again.
        Screens.loadMoreOfflineThenOnline(fav);
        Screens.loadMoreFailingThenAgain(fav, store.table("favorites"));
        // 26 is the 25 inserted rows plus the favourite the fresh store already holds, so a
        // skipped or repeated page would change the count.
        assertEquals(26, ((ListView) fav.findViewById(R.id.listviews)).getAdapter().getCount());
    }

    @Test
    public void nothingBoughtShowsTheEmptyHint() {
        MyCourseActivity mine = Screens.start(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        Screens.settle(1000);
        View paid = Screens.fragment(mine, CoursePayFragment.class).getView();
        // No order rows were written, so the paid tab's empty hint shows.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.refresh_nodata).getVisibility());
    }
}
