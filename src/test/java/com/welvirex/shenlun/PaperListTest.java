/*
 * Exercises the essay home fragment and the paper lists it leads to: the predicted (秘押) list, the
 * per-area list with its area and year filter popups, the all-papers tab's province list, and
 * paging. Each list is started with the same extras its caller sends: either a Bundle under "key",
 * or "title" plus "areaId". The screen texts are then checked against one real and one mock paper
 * title that are seeded on the server. The paging tests copy a paper 15 times to get more than one
 * page, then expect all 16 rows after a load-more that is tried offline and then repeated online.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.RelaTestPaperActivity;
import com.welvirex.travelTest.activity.ShenlunActivity;
import com.welvirex.travelTest.activity.ShenlunRelaTestPaperActivity;
import com.welvirex.travelTest.fragment.RelaTestPaperFragment;
import com.welvirex.travelTest.fragment.ShenLunAllZhenTiFragment;
import com.welvirex.travelTest.fragment.ShenlunFragment;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.activity.mine.MyCorrectActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The essay home's rows and tiles; paper lists: predicted (秘押), by province, area and year filters. */
@RunWith(AppTestRunner.class)
public class PaperListTest {

    /**
     * Titles of a real paper and a mock paper as seeded on the test server; the list tests check
     * that one is present and the other absent.
     */
    private static final String REAL = "2023年国家公务员考试申论真题（地市级）";
    private static final String MOCK = "2024年北京申论模拟卷（一）";

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    /**
     * Starts the paper list with the given intent, waits for it to load and returns what it shows.
     */
    private static List<String> open(Intent intent) {
        Activity papers = Screens.start(RelaTestPaperActivity.class, intent);
        Screens.settle(1000);
        return Screens.texts(papers);
    }

    @Test
    public void predictedPapersListTheMockPapers() {
        // as the essay home's 秘押 tile starts it
        Bundle bundle = new Bundle();
        // The list reads its mode from a Bundle stored under "key", not from a plain string extra.
        bundle.putString("key", "秘押");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelaTestPaperActivity.class);
        intent.putExtra("key", bundle);
        List<String> texts = open(intent);
        assertTrue(texts.toString(), texts.contains("模拟试卷") && texts.contains(MOCK) && !texts.contains(REAL));
    }

    @Test
    public void theAreaAndYearFiltersNarrowTheList() {
        // as a row of the province list starts it (ZhenTiItemClickListener); the filters load with the list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelaTestPaperActivity.class);
        intent.putExtra("title", "国考");
        // Area 1 is 国考; allPapersTabListsTheProvincesAndOpensOnesPapers sees the 国考 row send this
        // same areaId.
        intent.putExtra("areaId", 1);
        Activity papers = Screens.start(RelaTestPaperActivity.class, intent);
        Screens.settle(1000);

        assertTrue(Screens.texts(papers).contains(REAL));
        // Picking 北京 keeps the 北京 label shown but lists neither seeded paper.
        pick(papers, R.id.btn_guokao, "北京");   // the real papers (as opened) of 北京: none
        List<String> texts = Screens.texts(papers);
        assertTrue(texts.toString(), texts.contains("北京"));
        assertFalse(texts.toString(), texts.contains(REAL) || texts.contains(MOCK));

        // Back on 国考 the real paper returns. The 2024年 year filter then leaves neither title,
        // since the real paper is from 2023.
        pick(papers, R.id.btn_guokao, "国考");
        assertTrue(Screens.texts(papers).contains(REAL));
        pick(papers, R.id.btn_all_year, "2024年");
        texts = Screens.texts(papers);
        assertFalse(texts.toString(), texts.contains(REAL) || texts.contains(MOCK));
    }

    /** Opens a filter's popup and picks one of its entries. */
    private static void pick(Activity papers, int filter, String entry) {
        Screens.tap(papers.findViewById(filter));
        // The newest popup is the last one in Screens.popups(), so this takes the one the tap just
        // opened.
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        Screens.tap(Screens.withText(popup, entry));
        Screens.settle(1000);
    }

    @Test
    public void essayHomeListsTheQuestionTypesAndItsTilesOpenTheirScreens() {
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_SHENLUN, false);
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        View page = Screens.fragment(home, ShenlunFragment.class).getView();
        Screens.tapRow(page, "提出对策");
        Intent next = Screens.next(home);
        assertEquals(ShenlunActivity.class.getName(), next.getComponent().getClassName());
        // The 提出对策 row opens the category list with type 2, where Flow.openCategory() uses type 1
        // for 归纳概括.
        assertEquals(2, next.getIntExtra("type", -1));
        Screens.tap(page.findViewById(R.id.mRandom_self_test_Layout));
        assertEquals(ShenlunRelaTestPaperActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        Screens.tap(page.findViewById(R.id.mEnergy_drilling_mall_Layout));
        // This tile sends its mode inside a Bundle, the same way predictedPapersListTheMockPapers
        // starts the list.
        assertEquals("秘押", Screens.next(home).getBundleExtra("key").getString("key"));
        Screens.tap(page.findViewById(R.id.mChallenge_competition_Layout));
        assertEquals(CorrectOrderActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        Screens.tap(page.findViewById(R.id.shenlun_grade_recode));
        assertEquals(MyCorrectActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    @Test
    public void allPapersTabListsTheProvincesAndOpensOnesPapers() {
        FragmentActivity tabs = Screens.start(ShenlunRelaTestPaperActivity.class, new Intent());
        Screens.settle(1000);
        ((android.support.v4.view.ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The wait lets the second tab's fragment create and load its province rows before they
        // are laid out and tapped.
        Screens.settle(1000);
        Screens.tapRow(Screens.laidOut(Screens.fragment(tabs, ShenLunAllZhenTiFragment.class).getView()), "国考");
        Intent next = Screens.next(tabs);
        assertEquals(1, next.getIntExtra("areaId", -1));
        // Starting the intent the row produced shows only that area's real papers.
        List<String> texts = open(next);      // that area's real papers only
        assertTrue(texts.toString(), texts.contains(REAL) && !texts.contains(MOCK));
    }

    @Test
    public void aLoadMoreTriedOfflineSkipsNoPageOfPredictedPapers() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "秘押");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelaTestPaperActivity.class).putExtra("key", bundle);
        // The copies are stored before the list starts, so they are there when the pages are
        // requested.
        papers(202);
        Activity list = Screens.start(RelaTestPaperActivity.class, intent);
        Screens.settle(1000);
        Screens.loadMoreOfflineThenOnline(list.getWindow().getDecorView());
        // 16 is the seeded paper plus its 15 copies; a page skipped by the offline attempt would
        // leave fewer rows.
        assertEquals(16, ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_multi)).getAdapter()).getData().size());
    }

    @Test
    public void aLoadMoreTriedOfflineSkipsNoPageOfTheMustDoPapers() {
        // Paper 201 is copied here, since this tab lists real papers rather than predicted ones.
        papers(201);
        FragmentActivity tabs = Screens.start(ShenlunRelaTestPaperActivity.class, new Intent());
        Screens.settle(1000);
        View page = Screens.fragment(tabs, RelaTestPaperFragment.class).getView();
        Screens.loadMoreOfflineThenOnline(page);
        assertEquals(16, ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_multi)).getAdapter()).getData().size());
    }

    /** 15 more papers like this one. */
    private static void papers(int like) {
        // Each copy is a new map built from the stored paper, with （1） to （15） added to its title
        // so every copy reads differently. Each is then inserted as its own row.
        for (int i = 1; i <= 15; i++) {
            Map<String, Object> p = new LinkedHashMap<>(ApiServer.shared().store.first("slPapers", "id", like));
            p.put("title", p.get("title") + "（" + i + "）");
            ApiServer.shared().store.insert("slPapers", p);
        }
    }
}
