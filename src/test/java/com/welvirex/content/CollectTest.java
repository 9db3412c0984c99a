/*
 * Seeds favourites for a logged-in user straight into the server Store, then opens the favourites
 * screen through Home's My tab. It checks each tab fragment's list against the store. A tap opens
 * the item, and a long press followed by confirming the dialog removes the favourite from the
 * server and from the list. Two tests remove items under timing pressure: once with the user
 * switching tabs before the reply arrives, and once with two removals confirmed before either
 * reply. The user and store fields set in setUp are shared by favourite() and by the assertions.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.Store;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.CollectActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.fragment.CollectionFourFragment;
import com.welvirex.ui.fragment.CollectionOneFragment;
import com.welvirex.ui.fragment.CollectionThreeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** My favourites: micro-lessons and articles in four tabs; a tap opens one, a long press removes it. */
@RunWith(AppTestRunner.class)
public class CollectTest {

    private Store store;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        store = Session.fresh().store;
        user = Session.login("13800000001");
        // Seeds lesson 2 (type 1) and notices 4 and 3 (type 3). The removal tests count these rows
        // afterwards.
        favourite(1, 2);
        favourite(3, 4);
        favourite(3, 3);
    }

    /**
     * Inserts a favourites row for the current user, so user must already be set when it is
     * called.
     */
    private void favourite(int type, int entityId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.get("id"));
        row.put("type", type);
        row.put("entityId", entityId);
        store.insert("favorites", row);
    }

    /** Home's My tab, then its 我的收藏 row (opened after the server's login check). */
    private CollectActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        i.putExtra("index", 3);
        HomeActivity home = Screens.start(HomeActivity.class, i);
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.settle(800);
        // Consumes the intent that the My tab starts, so the next() after the 我的收藏 tap returns the
        // favourites screen.
        Screens.next(home);
        Screens.tap(home.findViewById(R.id.tv_my_collect));
        Screens.settle(800);
        CollectActivity collect = (CollectActivity) Screens.start(Screens.next(home));
        Screens.settle(800);
        return collect;
    }

    @Test
    public void favouriteLessonShowsAndOpens() {
        CollectActivity collect = open();
        // Tab 0 lists only favourited lessons: course 2 appears, and course 3's title, which is
        // not favourited, does not.
        View page = Screens.laidOut(Screens.fragment(collect, CollectionOneFragment.class).getView());
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.contains("数量关系：工程问题赋值法"));
        assertTrue(texts.toString(), !texts.contains("申论归纳概括题作答要点"));

        Screens.tap(Screens.clickable(Screens.withText(page, "数量关系：工程问题赋值法")));
        Intent next = Screens.next(collect);
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("courseId", -1));
    }

    @Test
    public void longPressRemovesAFavouriteNotice() {
        CollectActivity collect = open();
        ((ViewPager) collect.findViewById(R.id.vp_content)).setCurrentItem(2, false);
        Screens.settle(800);
        View page = Screens.laidOut(Screens.fragment(collect, CollectionThreeFragment.class).getView());
        assertTrue(Screens.texts(page).contains("2025年国家公务员考试公告"));
        assertTrue(Screens.texts(page).contains("2025年省考联考公告"));

        View row = Screens.clickable(Screens.withText(page, "2025年省考联考公告"));
        row.performLongClick();
        Screens.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("确认删除该收藏？"));
        Screens.tap(Screens.withText(dialog.getWindow().getDecorView(), "确认"));
        Screens.settle(500);

        // Exactly one type 3 favourite must remain, and it must be entity 3. That means the
        // pressed notice, 2025年省考联考公告, was entity 4.
        int notices = 0;
        for (Map<String, Object> f : store.where("favorites", "userId", user.get("id"))) {
            if (Integer.valueOf(3).equals(f.get("type"))) {
                notices++;
                assertEquals(3, f.get("entityId"));
            }
        }
        assertEquals(1, notices);
        // The page is laid out again before it is read, so the list reflects the removal.
        List<String> texts = Screens.texts(Screens.laidOut(page));
        assertTrue(texts.toString(), !texts.contains("2025年省考联考公告"));
        assertTrue(texts.toString(), texts.contains("2025年国家公务员考试公告"));
    }

    @Test
    public void aNewsFavouriteRemovedAsTheUserTurnsToAnotherTabIsGone() {
        // Adds news 5 (type 4) so that the news tab, pager item 3, has a row to remove.
        favourite(4, 5);
        CollectActivity collect = open();
        ViewPager pager = collect.findViewById(R.id.vp_content);
        pager.setCurrentItem(3, false);
        Screens.settle(800);
        View page = Screens.laidOut(Screens.fragment(collect, CollectionFourFragment.class).getView());
        Screens.clickable(Screens.withText(page, "国考报名人数创新高")).performLongClick();
        Screens.settle(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the answer comes after the user has turned back to the first tab
        Screens.clickable(Screens.withText(dialog, "确认")).performClick();
        // Turning to tab 0 right after confirming, before any wait, checks that the removal still
        // completes once the news fragment is out of view.
        pager.setCurrentItem(0, false);
        Screens.settle(500);

        for (Map<String, Object> f : store.where("favorites", "userId", user.get("id"))) {
            assertTrue(String.valueOf(f), !Integer.valueOf(4).equals(f.get("type")));
        }
        // Returning to item 3 must not bring the removed news back.
        pager.setCurrentItem(3, false);
        Screens.settle(800);
        page = Screens.laidOut(Screens.fragment(collect, CollectionFourFragment.class).getView());
        assertTrue(!Screens.texts(page).contains("国考报名人数创新高"));
    }

    @Test
    public void twoNoticesRemovedInQuickSuccessionBothGo() {
        CollectActivity collect = open();
        ((ViewPager) collect.findViewById(R.id.vp_content)).setCurrentItem(2, false);
        Screens.settle(800);
        View page = Screens.laidOut(Screens.fragment(collect, CollectionThreeFragment.class).getView());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // the upper notice is confirmed, then the lower one before the first answer is in
        for (View row : new View[] {list.getChildAt(0), list.getChildAt(1)}) {
            row.performLongClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            Screens.withText(dialog.getWindow().getDecorView(), "确认").performClick();
        }
        Screens.settle(800);

        for (Map<String, Object> f : store.where("favorites", "userId", user.get("id"))) {
            assertTrue(f.toString(), !Integer.valueOf(3).equals(f.get("type")));
        }
        List<String> texts = Screens.texts(Screens.laidOut(page));
        assertTrue(texts.toString(), !texts.contains("2025年省考联考公告"));
        assertTrue(texts.toString(), !texts.contains("2025年国家公务员考试公告"));
    }
}
