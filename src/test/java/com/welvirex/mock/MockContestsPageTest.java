package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.NewDryRunActivity;
import com.welvirex.travelTest.activity.PastDryRunActivity;
import com.welvirex.travelTest.fragment.TravelDataFragment;
import com.welvirex.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The mock-contest page (行测 / 申论 tabs) that a home banner leads to, and its past records (inventory 5/13, 6/9). */
@RunWith(AppTestRunner.class)
public class MockContestsPageTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void aMockBannerOpensTheContestsWhosePastLinkListsMyRecords() {
        Map<String, Object> banner = ApiServer.shared().store.table("practiceBanners").get(0);
        banner.put("goType", 13);
        banner.put("entityId", 1);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        TravelDataFragment data = Screens.fragment(home, TravelDataFragment.class);
        ViewPager pictures = (ViewPager) ((ViewGroup) data.getView().findViewById(R.id.mTravel_Banner)).getChildAt(0);
        Screens.tap(pictures.getChildAt(0));
        Screens.settle(500);
        Intent next = Screens.next(home);
        assertEquals(NewDryRunActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Screens.start(next);
        Screens.settle(1500);
        List<String> shown = Screens.texts(page);
        assertTrue(shown.toString(), shown.contains("行测") && shown.contains("申论") && shown.contains("国考行测模考大赛（第一期）"));
        Screens.tap(page.findViewById(R.id.mDryRun_past_text));
        Intent past = Screens.next(page);
        assertEquals(PastDryRunActivity.class.getName(), past.getComponent().getClassName());
    }
}
