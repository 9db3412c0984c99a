package com.welvirex.shenlun;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Bundle;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.RelaTestPaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Paper lists: predicted (秘押) papers, and the area and year filters of the list (inventory 5/26, 6/26-27). */
@RunWith(AppTestRunner.class)
public class PaperListTest {

    private static final String REAL = "2023年国家公务员考试申论真题（地市级）";
    private static final String MOCK = "2024年北京申论模拟卷（一）";

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    private static List<String> open(Intent intent) {
        Activity papers = Screens.start(RelaTestPaperActivity.class, intent);
        Screens.settle(1000);
        return Screens.texts(papers);
    }

    @Test
    public void predictedPapersListTheMockPapers() {
        // as the essay home's 秘押 tile starts it
        Bundle bundle = new Bundle();
        bundle.putString("key", "秘押");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelaTestPaperActivity.class);
        intent.putExtra("key", bundle);
        List<String> texts = open(intent);
        assertTrue(texts.toString(), texts.contains("模拟试卷") && texts.contains(MOCK));
    }

    @Test
    public void theAreaAndYearFiltersNarrowTheList() {
        // as a row of the province list starts it (ZhenTiItemClickListener); the filters load with the list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelaTestPaperActivity.class);
        intent.putExtra("title", "国考");
        intent.putExtra("areaId", 1);
        Activity papers = Screens.start(RelaTestPaperActivity.class, intent);
        Screens.settle(1000);

        pick(papers, R.id.btn_guokao, "北京");
        List<String> texts = Screens.texts(papers);
        assertTrue(texts.toString(), texts.contains("北京") && texts.contains(MOCK));
        assertFalse(texts.toString(), texts.contains(REAL));

        pick(papers, R.id.btn_guokao, "国考");
        assertTrue(Screens.texts(papers).contains(REAL));
        pick(papers, R.id.btn_all_year, "2024年");
        texts = Screens.texts(papers);
        assertFalse(texts.toString(), texts.contains(REAL) || texts.contains(MOCK));
    }

    /** Opens a filter's popup and picks one of its entries. */
    private static void pick(Activity papers, int filter, String entry) {
        Screens.tap(papers.findViewById(filter));
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        Screens.laidOut(popup);
        Screens.tap(Screens.withText(popup, entry));
        Screens.settle(1000);
    }
}
