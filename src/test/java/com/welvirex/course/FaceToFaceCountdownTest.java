/*
 * Robolectric tests of the face-to-face course page for course 5, opened as type 2, checking its
 * group-buy countdown, its buy bars and its notice line. Before the page starts, the tests change
 * the shared ApiServer store: a sale end date and a group-buy tier. Without that tier, the page
 * shows no countdown and keeps the plain buy bar.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.FacetoFaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The group-buy offer's countdown and the notice line on a face-to-face course page. */
@RunWith(AppTestRunner.class)
public class FaceToFaceCountdownTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    /**
     * Reads the day, hour, minute and second fields and combines them into total seconds; for
     * example, 02, 03, 04 and 05 give ((2*24+3)*60+4)*60+5 = 183845. A field that is not a number
     * throws NumberFormatException.
     */
    private static long shown(FacetoFaceActivity page) {
        long[] parts = new long[4];
        int[] ids = {R.id.tv_day, R.id.tv_hour, R.id.tv_minute, R.id.tv_second};
        for (int i = 0; i < 4; i++) {
            parts[i] = Long.parseLong(((TextView) page.findViewById(ids[i])).getText().toString());
        }
        return ((parts[0] * 24 + parts[1]) * 60 + parts[2]) * 60 + parts[3];
    }

    @Test
    public void theOfferCountsDownToTheEndOfTheSale() {
        // The sale ends on the date two days from now, written as a date without a time, and the
        // page then shows 02 in the day field.
        ApiServer.shared().store.first("courses", "id", 5).put("saleEnd",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 86400000L)));
        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("courseId", 5);
        tier.put("number", 3);
        tier.put("money", 1980);
        // A tier for course 5 is what makes the page offer the group buy and start the countdown.
        ApiServer.shared().store.insert("gbRules", tier);

        FacetoFaceActivity page = Screens.start(FacetoFaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FacetoFaceActivity.class).putExtra("id", 5).putExtra("type", 2));
        Screens.settle(1500);
        assertTrue(page.findViewById(R.id.mDown_Time).isShown());
        // the team bar with both choices replaces the buy bar
        CoursePageTest.shown(page, true, R.id.mAlone_buy_view, R.id.mCollage_buy_view, R.id.mCollage_price);
        CoursePageTest.shown(page, false, R.id.buy_view1);
        assertEquals("02", ((TextView) page.findViewById(R.id.tv_day)).getText().toString());
        long before = shown(page);
        Screens.settle(1000);
        // After one second the total must have gone down, but by less than 60 seconds.
        assertTrue(before + " then " + shown(page), shown(page) < before && shown(page) > before - 60);
    }

    @Test
    public void aCourseWithoutAGroupOfferShowsNoCountdown() {
        // No tier is stored, so no group offer exists.
        FacetoFaceActivity page = Screens.start(FacetoFaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FacetoFaceActivity.class).putExtra("id", 5).putExtra("type", 2));
        Screens.settle(1500);
        assertFalse(page.findViewById(R.id.mDown_Time).isShown());
        CoursePageTest.shown(page, false, R.id.mAlone_buy_view, R.id.mCollage_buy_view, R.id.mCollage_price, R.id.tv_day,
                R.id.marquee_line, R.id.marquee_view); // the buy bar stands in for the notice line
        CoursePageTest.shown(page, true, R.id.buy_view1);
    }

    @Test
    public void aNoticeKeepsShowingAndALaterOneReplacesIt() {
        // as the Listen tab opens it
        CoursePageTest.noticesShow(Screens.start(FacetoFaceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FacetoFaceActivity.class).putExtra("id", 5).putExtra("type", 2).putExtra("flag", true)), 10);
    }
}
