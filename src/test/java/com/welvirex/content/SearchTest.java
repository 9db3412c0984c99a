/*
 * Tests three search screens. In SearchActivity, hot tags, typed keywords and a history of them
 * lead to SearchDetailsActivity. In CheatsActivity, a keyword is sent from the keyboard and
 * CheatsSearchActivity shows results grouped by kind. SearchDetailsActivity lists one kind of
 * result and shows a no-network layout when a pull happens offline. search() starts a new
 * SearchActivity each time it is called, so a second call shows whether the history was kept.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.CheatsActivity;
import com.welvirex.ui.activity.CheatsSearchActivity;
import com.welvirex.ui.activity.MoreGfzlActivity;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.ui.activity.SearchActivity;
import com.welvirex.ui.activity.SearchDetailsActivity;
import com.welvirex.ui.activity.VideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Searching the study content: hot tags, typed keywords kept in the history, results that open. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    private SearchActivity search() {
        SearchActivity s = Screens.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        Screens.settle(800);
        return s;
    }

    @Test
    public void hotTagsShowAndTypedKeywordIsSearchedAndKept() {
        SearchActivity s = search();
        View hot = s.findViewById(R.id.flowlayout1);
        // The hot tags are exactly these four, in this order.
        assertEquals("[言语理解, 申论, 国考公告, 数量关系]", Screens.texts(hot).toString());

        ((EditText) s.findViewById(R.id.edit_query)).setText("国考");
        // Searching 国考 opens SearchDetailsActivity with keyword 国考 and type 1, and also adds 国考 to
        // the history row of the current screen.
        Screens.tap(s.findViewById(R.id.search_textview));
        Intent next = Screens.next(s);
        assertEquals(SearchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("国考", next.getStringExtra("keyword"));
        assertEquals(1, next.getIntExtra("type", -1));
        assertTrue(Screens.texts(s.findViewById(R.id.flowlayout)).contains("国考"));

        // the history stays for the next visit
        assertTrue(Screens.texts(search().findViewById(R.id.flowlayout)).contains("国考"));
    }

    @Test
    public void emptyKeywordAsksForOne() {
        SearchActivity s = search();
        // With an empty box the search asks for a keyword, and no screen may be started.
        Screens.tap(s.findViewById(R.id.search_textview));
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(s));
    }

    @Test
    public void theOlderTipsHomeSearchShowsTheKindsThatHoldTheKeyword() {
        CheatsActivity cheats = Screens.start(CheatsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheatsActivity.class));
        Screens.settle(800);
        EditText box = cheats.findViewById(R.id.activity_cheats_et);
        box.setText("申论");
        // The search is sent through the keyboard's send action on the edit box, not through a
        // button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle(800);
        Intent next = Screens.next(cheats);
        assertEquals(CheatsSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity results = Screens.start(next);
        List<String> texts = Screens.texts(results);
        // Only the lesson and the material that hold 申论 may appear; the common-knowledge handbook
        // and the news item must not.
        assertTrue(texts.toString(), texts.contains("申论归纳概括题作答要点") && texts.contains("申论范文精选"));
        assertTrue(texts.toString(), !texts.contains("行测常识速记手册") && !texts.contains("国考报名人数创新高"));

        // each kind's 更多 under the results opens the whole list of that kind
        Screens.seen(Screens.withText(results.getWindow().getDecorView(), "申论范文精选"));
        // The 更多 under lessons opens VideoActivity. The one under materials opens MoreGfzlActivity
        // with the materials URL and type 1.
        Screens.tap(results.findViewById(R.id.fragment_cheats_iv3));
        assertEquals(VideoActivity.class.getName(), Screens.next(results).getComponent().getClassName());
        Screens.tap(results.findViewById(R.id.fragment_cheats_iv5));
        next = Screens.next(results);
        assertEquals(MoreGfzlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("app/materials/more", next.getStringExtra("url"));
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void resultsOfAKindShowAndOpenTheArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class);
        intent.putExtra("keyword", "公告");
        // Type 3 with keyword 公告 lists notices only, so the news title is absent.
        intent.putExtra("type", 3);
        SearchDetailsActivity details = Screens.start(SearchDetailsActivity.class, intent);
        Screens.settle(800);
        View list = Screens.laidOut(details.findViewById(R.id.fragment_cheats_gv));
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("2025年省考联考公告"));
        assertTrue(texts.toString(), !texts.contains("国考报名人数创新高"));

        // Tapping the national exam notice must open OtherDetailsActivity with entityType 3 and
        // entityId 3.
        Screens.tap(Screens.clickable(Screens.withText(list, "2025年国家公务员考试公告")));
        Intent next = Screens.next(details);
        assertEquals(OtherDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("entityType", -1));
        assertEquals(3, next.getIntExtra("entityId", -1));
    }

    @Test
    public void aPullWithoutNetworkEndsSoAPullOnceOnlineShowsTheResultsAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class);
        intent.putExtra("keyword", "公告");
        intent.putExtra("type", 3);
        SearchDetailsActivity details = Screens.start(SearchDetailsActivity.class, intent);
        Screens.settle(800);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the same value can be restored further down.
        NetworkInfo online = net.getActiveNetworkInfo();
        // Setting the active network to null makes the next pull run offline, and the
        // no_net_layout must then be visible.
        shadowOf(net).setActiveNetworkInfo(null);
        SmartRefreshLayout pull = details.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        Screens.settle(300);
        assertEquals(View.VISIBLE, details.findViewById(R.id.no_net_layout).getVisibility());

        // With the network restored, a second pull must list the notices again.
        shadowOf(net).setActiveNetworkInfo(online);
        pull.autoRefresh();
        Screens.settle(800);
        List<String> texts = Screens.texts(Screens.laidOut(details.findViewById(R.id.fragment_cheats_gv)));
        assertTrue(texts.toString(), texts.contains("2025年省考联考公告"));
    }
}
