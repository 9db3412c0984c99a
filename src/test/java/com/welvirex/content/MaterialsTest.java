/*
 * Drives the materials and notices lists in HighScoreDataActivity, and the materials list in
 * MoreGfzlActivity, with each test starting from Session.fresh(). Screens are opened with title,
 * url and type extras; open builds that intent for HighScoreDataActivity. choose taps a filter
 * tab, takes the newest popup window and clicks the row showing the wanted name. Checks read the
 * texts of the laid-out rows, so order is compared through indexOf positions. Opening an item is
 * checked through the class and extras of the next started intent.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.HighScoreDataActivity;
import com.welvirex.ui.activity.MoreGfzlActivity;
import com.welvirex.ui.activity.OtherDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Browsing and filtering the materials, notices and news lists. */
@RunWith(AppTestRunner.class)
public class MaterialsTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    @Test
    public void materialsAreFilteredByCategoryAndOpen() {
        // Type 2 with the materials URL. The list is laid out before its texts are read, so texts
        // holds the visible rows in screen order.
        HighScoreDataActivity materials = open("备考干货", "app/materials/more", 2);
        ListView list = materials.findViewById(R.id.nlistView);
        List<String> texts = Screens.texts(Screens.laidOut(list));
        // This check has to come first: if the title were missing, indexOf would give -1, and -1
        // is smaller than any real index, so the order check on the next line would pass wrongly.
        assertTrue(texts.toString(), texts.indexOf("申论范文精选") >= 0);
        assertTrue(texts.toString(), texts.indexOf("申论范文精选") < texts.indexOf("行测常识速记手册"));

        // Picking 事业单位 under btn1 must both relabel the tab with that name and drop the rows of
        // other categories.
        choose(materials, R.id.btn1, "事业单位");
        assertEquals("事业单位", ((TextView) materials.findViewById(R.id.btn1)).getText().toString());
        texts = Screens.texts(Screens.laidOut(list));
        assertTrue(texts.toString(), texts.contains("申论范文精选"));
        assertFalse(texts.toString(), texts.contains("行测常识速记手册"));

        // Clicks row 0 with position 0 and id 0. For that first row the next screen must be
        // OtherDetailsActivity with entityType 2 and entityId 2.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = Screens.next(materials);
        assertEquals(OtherDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("entityType", 0));
        assertEquals(2, next.getIntExtra("entityId", 0));
    }

    @Test
    public void noticesAreFilteredByAreaAndAnEmptyChoiceShowsNoData() {
        // Type 3 with the notice URL. Choosing 广东 keeps the provincial joint-exam notice and drops
        // the national one.
        HighScoreDataActivity notices = open("最新公告", "app/notice/more", 3);
        ListView list = notices.findViewById(R.id.nlistView);
        choose(notices, R.id.btn1, "广东");
        List<String> texts = Screens.texts(Screens.laidOut(list));
        assertTrue(texts.toString(), texts.contains("2025年省考联考公告"));
        assertFalse(texts.toString(), texts.contains("2025年国家公务员考试公告"));

        // No notice matches 江苏, so the adapter ends with 0 rows and the no_data view must be on
        // screen.
        choose(notices, R.id.btn1, "江苏");
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(notices.findViewById(R.id.no_data).isShown());
    }

    @Test
    public void moreMaterialsListShowsWithItsDropdowns() {
        // MoreGfzlActivity is opened directly with type 1. With no filter chosen, both materials
        // are listed and the first tab still shows its default label 考试类别.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreGfzlActivity.class);
        intent.putExtra("title", "备考干货");
        intent.putExtra("url", "app/materials/more");
        intent.putExtra("type", 1);
        MoreGfzlActivity more = Screens.start(MoreGfzlActivity.class, intent);
        Screens.settle(800);
        List<String> texts = Screens.texts(Screens.laidOut(more.findViewById(R.id.more_gfzl_lv)));
        assertTrue(texts.toString(), texts.contains("申论范文精选") && texts.contains("行测常识速记手册"));
        assertEquals("考试类别", ((TextView) more.findViewById(R.id.more_bt1)).getText().toString());

        Screens.tap(more.findViewById(R.id.more_bt1));
        // getLatestPopupWindow returns the popup shown most recently, which here is the dropdown
        // the tap opened.
        PopupWindow dropdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dropdown.isShowing());
        List<String> options = Screens.texts(Screens.laidOut(dropdown.getContentView()));
        assertTrue(options.toString(), options.contains("公务员") && options.contains("事业单位"));
    }

    private static HighScoreDataActivity open(String title, String url, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighScoreDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        HighScoreDataActivity screen = Screens.start(HighScoreDataActivity.class, intent);
        Screens.settle(800);
        return screen;
    }

    /** Opens a filter tab and picks the row showing this name. */
    private static void choose(HighScoreDataActivity screen, int tab, String name) {
        Screens.tap(screen.findViewById(tab));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView options = popup.getContentView().findViewById(R.id.listview);
        // A ListView has no child views until it is laid out, so without this call getChildAt
        // below would return null.
        Screens.laidOut(options);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (Screens.withText(options.getChildAt(i), name) != null) {
                options.performItemClick(options.getChildAt(i), i, i);
                Screens.settle(800);
                return;
            }
        }
        throw new AssertionError(name + " not offered: " + Screens.texts(options));
    }
}
