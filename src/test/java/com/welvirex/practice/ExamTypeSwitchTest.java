/*
 * Drives Home's exam-type switch under Robolectric. A logged-in session opens Home, and the test
 * taps the page's own switch icon. It then picks 事业单位 from the popup's list and checks that the
 * page's texts and child fragment change. Finally it starts Home again to check that the choice
 * outlived the first instance.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.fragment.CauseFragment;
import com.welvirex.travelTest.fragment.HomeFragment;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Switching the exam type from the Home page's switch icon. */
@RunWith(AppTestRunner.class)
public class ExamTypeSwitchTest {

    @Before
    public void setUp() {
        // Order matters here: a fresh session, then the login, then the guide flag. All three are
        // set before any Home is started by the test.
        Session.fresh();
        Session.login("13800000001");
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false);
    }

    /**
     * Starts a new HomeActivity on each call and settles it before returning. The test calls it
     * twice, the second time standing for a restart of the app.
     */
    private HomeActivity home() {
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        return home;
    }

    @Test
    public void choosingInstitutionRebuildsTheTabsAndIsKeptAfterARestart() {
        HomeActivity home = home();
        HomeFragment page = Screens.fragment(home, HomeFragment.class);
        assertTrue(Screens.texts(page.getView()).containsAll(java.util.Arrays.asList("行测", "申论")));
        // the page's own switch icon, a sibling of its pager (the 行测 page inside holds another with this id)
        android.view.ViewGroup head = (android.view.ViewGroup) page.getView().findViewById(R.id.mTravel_viewPager).getParent();
        // Only the direct children of the pager's parent are scanned, so the nested 行測 icon with
        // the same id is never reached. Every match at this level is tapped.
        for (int i = 0; i < head.getChildCount(); i++) {
            if (head.getChildAt(i).getId() == R.id.mTravel_more_img) {
                Screens.tap(head.getChildAt(i));
            }
        }
        RecyclerView types = null;
        // Keeps the first popup that holds a list; later popups never replace it.
        for (View popup : Screens.popups()) {
            types = types != null ? types : (RecyclerView) popup.findViewById(R.id.recyclerView);
        }
        // The message is the list of open popups, so a failure shows what did open.
        assertNotNull(Screens.popups().toString(), types);
        List<String> rows = Screens.rows(types);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("公务员-行测", "公务员-申论", "事业单位", "教资-中学")));
        Screens.tapRow(types, "事业单位");
        Screens.settle(1000);
        assertTrue(Screens.texts(page.getView()).toString(), Screens.texts(page.getView()).contains("事业单位"));
        assertNotNull(Screens.fragment(page.getChildFragmentManager(), CauseFragment.class));

        // A second Home must read the kept choice: its texts show 事业单位 and no longer 申论.
        HomeFragment again = Screens.fragment(home(), HomeFragment.class);
        List<String> shown = Screens.texts(again.getView());
        assertTrue(shown.toString(), shown.contains("事业单位") && !shown.contains("申论"));
    }
}
