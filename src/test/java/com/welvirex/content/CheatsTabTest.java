/*
 * Starts Home, switches to its second tab and checks the lesson-grid and article-list fragments.
 * For each it checks which titles are listed, and which screen and extras a tap on a title starts.
 * CheatsActivity is also started directly, to check that its lesson grid opens the same course
 * detail screen. Every test shares the home instance that setUp opens after a fresh session.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.CheatsActivity;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.ui.activity.SearchActivity;
import com.welvirex.ui.fragment.CheatsFragment;
import com.welvirex.ui.fragment.CheatsFragmentTwo;
import com.welvirex.ui.fragment.MicroFourFragment;
import com.welvirex.ui.fragment.MicroOneFragment;
import com.welvirex.ui.fragment.MicroThreeFragment;
import com.welvirex.ui.fragment.MicroTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Home tab 2 (秘笈) and the older tips home: the micro-lesson grid and the article lists, and opening an item. */
@RunWith(AppTestRunner.class)
public class CheatsTabTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        Session.fresh();
        home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // radio_two selects the 秘笈 tab, and the wait lets its fragments fill their lists before
        // tests read them.
        Screens.tap(home.findViewById(R.id.radio_two));
        Screens.settle(1000);
    }

    @Test
    public void microLessonGridShowsLessonsAndOpensOne() {
        MicroOneFragment page = Screens.fragment(home, MicroOneFragment.class);
        List<String> texts = Screens.texts(page.getView());
        assertTrue(texts.toString(), texts.contains("申论归纳概括题作答要点"));
        assertTrue(texts.toString(), texts.contains("行测言语理解：主旨题三步法"));

        Screens.tap(Screens.clickable(Screens.withText(page.getView(), "申论归纳概括题作答要点")));
        Intent next = Screens.next(home);
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The lesson 申论归纳概括题作答要点 opens ClassDetailsActivity with courseId 3.
        assertEquals(3, next.getIntExtra("courseId", -1));

        // the older tips home (CheatsActivity) lists the lessons under its article lists
        CheatsActivity tips = Screens.start(CheatsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheatsActivity.class));
        Screens.settle(800);
        View lessons = Screens.fragment(tips, CheatsFragment.class).getView().findViewById(R.id.fragment_cheats_gv);
        // On the older screen, the grid row 行测言语理解：主旨题三步法 opens course 1.
        Screens.tapRow(lessons, "行测言语理解：主旨题三步法");
        next = Screens.next(tips);
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("courseId", -1));
    }

    @Test
    public void articleListsShowTheirKindAndOpenTheArticle() {
        View tabs = Screens.fragment(home, CheatsFragmentTwo.class).getView().findViewById(R.id.tablayout);
        // The tab bar is inside CheatsFragmentTwo. Picking 备考干货 shows the materials list, which
        // must not contain the notice title.
        Screens.tap(Screens.clickable(Screens.withText(tabs, "备考干货")));
        MicroTwoFragment materials = Screens.fragment(home, MicroTwoFragment.class);
        List<String> texts = Screens.texts(materials.getView());
        assertTrue(texts.toString(), texts.contains("申论范文精选"));
        assertTrue(texts.toString(), !texts.contains("2025年国家公务员考试公告"));

        Screens.tap(Screens.clickable(Screens.withText(materials.getView(), "申论范文精选")));
        Intent next = Screens.next(home);
        assertEquals(OtherDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("entityType", -1));
        // The material 申论范文精选 opens as entityType 2, entityId 2.
        assertEquals(2, next.getIntExtra("entityId", -1));

        Screens.tap(Screens.clickable(Screens.withText(tabs, "相关资讯")));
        Screens.settle(800);
        // After 相关资讯 is picked, the notices fragment lists 2025年省考联考公告, and the news item
        // 国考报名人数创新高 opens as entityType 4, entityId 5.
        assertTrue(Screens.texts(Screens.fragment(home, MicroThreeFragment.class).getView()).contains("2025年省考联考公告"));
        MicroFourFragment news = Screens.fragment(home, MicroFourFragment.class);
        Screens.tap(Screens.clickable(Screens.withText(news.getView(), "国考报名人数创新高")));
        next = Screens.next(home);
        assertEquals(4, next.getIntExtra("entityType", -1));
        assertEquals(5, next.getIntExtra("entityId", -1));
    }

    @Test
    public void searchIconOpensSearch() {
        // fragment_cheats_iv1 starts SearchActivity.
        Screens.tap(Screens.fragment(home, CheatsFragmentTwo.class).getView().findViewById(R.id.fragment_cheats_iv1));
        assertEquals(SearchActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }
}
