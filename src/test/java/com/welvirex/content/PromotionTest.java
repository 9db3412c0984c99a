/*
 * Opens ActiveActivity, checks that the promotions list shows the newest promotion before the
 * older one, and clicks the first row. The next intent must go to ActiveDetailsActivity with that
 * promotion's title and a URL ending in activity/page?id=2.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.ActiveActivity;
import com.welvirex.ui.activity.ActiveDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Promotions: the list, newest first, and opening one's page. */
@RunWith(AppTestRunner.class)
public class PromotionTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    @Test
    public void promotionsShowAndOpenTheirPage() {
        ActiveActivity active = Screens.start(ActiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class));
        Screens.settle(800);
        ListView list = active.findViewById(R.id.fragment_active_mlv);
        List<String> texts = Screens.texts(Screens.laidOut(list));
        assertTrue(texts.toString(), texts.indexOf("申论批改体验周") >= 0);
        // Order is compared only after the first title is known to be present, since a missing
        // title would give indexOf -1.
        assertTrue(texts.toString(), texts.indexOf("申论批改体验周") < texts.indexOf("国考冲刺季 课程限时优惠"));

        View first = list.getChildAt(0);
        // Unlike the other list tests, the click passes the adapter's own item id for position 0.
        list.performItemClick(first, 0, list.getItemIdAtPosition(0));
        Screens.settle(500);
        Intent next = Screens.next(active);
        assertEquals(ActiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("申论批改体验周", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("url").endsWith("activity/page?id=2"));
    }
}
