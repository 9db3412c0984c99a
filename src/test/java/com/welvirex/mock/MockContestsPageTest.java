package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.DryRunActivity;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.NewDryRunActivity;
import com.welvirex.travelTest.activity.PastDryRunActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.fragment.DryRunXingceFragment;
import com.welvirex.travelTest.fragment.ShenlunFragment;
import com.welvirex.travelTest.fragment.TravelDataFragment;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.LinkedHashMap;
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

    /** The contests page as the home's mock banner opens it. */
    private static Activity contests() {
        Map<String, Object> banner = ApiServer.shared().store.table("practiceBanners").get(0);
        banner.put("goType", 13);
        banner.put("entityId", 1);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // the banner of the Home tab that shows: 行测's once chosen, else 申论's
        Fragment tab = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1) == 0
                ? Screens.fragment(home, TravelDataFragment.class) : Screens.fragment(home, ShenlunFragment.class);
        ViewPager pictures = (ViewPager) ((ViewGroup) tab.getView().findViewById(R.id.mTravel_Banner)).getChildAt(0);
        Screens.tap(pictures.getChildAt(0));
        Screens.settle(500);
        Intent next = Screens.next(home);
        assertEquals(NewDryRunActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Screens.start(next);
        Screens.settle(1500);
        return page;
    }

    @Test
    public void aMockBannerOpensTheContestsWhosePastLinkListsMyRecords() {
        Activity page = contests();
        List<String> shown = Screens.texts(page);
        assertTrue(shown.toString(), shown.contains("行测") && shown.contains("申论") && shown.contains("国考行测模考大赛（第一期）"));
        Screens.tap(page.findViewById(R.id.mDryRun_past_text));
        Intent past = Screens.next(page);
        assertEquals(PastDryRunActivity.class.getName(), past.getComponent().getClassName());
    }

    @Test
    public void enteringTheRoomOpensTheContestsPaper() {
        // enrolled in the running contest with a position, as user 2 is
        Map<String, Object> enrolment = new LinkedHashMap<>(ApiServer.shared().store.first("mockEnrolments", "mockId", 1));
        enrolment.remove("id");
        enrolment.put("userId", 1);
        ApiServer.shared().store.insert("mockEnrolments", enrolment);
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 0, false);   // Home's 行测 tab is selected
        Activity page = contests();
        Screens.tap(Screens.fragment((FragmentActivity) page, DryRunXingceFragment.class).getView().findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(1000);
        Intent next = Screens.next(page);
        assertEquals(DryRunAnswerActivity.class.getName(), next.getComponent().getClassName());
        // the part pages loop a slide-in hint forever: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity room = Screens.start(next);
        Screens.settle(1500);
        assertEquals(14, ((ViewPager) room.findViewById(R.id.mRandom_self_ViewPager)).getAdapter().getCount());
    }

    /** DryRunActivity (the older contest home, which nothing in the code starts) opened on the past contest. */
    @Test
    public void theOlderContestHomeReachesItsCourseExchangeAndReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DryRunActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", "3");
        Activity home = Screens.start(DryRunActivity.class, intent);
        Screens.settle(1500);
        Screens.seen(home.findViewById(R.id.mDryRun_Name_text), home.findViewById(R.id.mDryRun_Time_text));
        assertEquals("行测模考大赛（往期）", ((TextView) home.findViewById(R.id.mDryRun_Name_text)).getText().toString());
        Screens.tap(home.findViewById(R.id.mDryRun_classBuy_Layout));
        assertEquals(LiveDetailsActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        Screens.tap(home.findViewById(R.id.mDryRun_class_exchange_layout));
        assertEquals(EnergyDrillingMallActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        assertTrue(home.findViewById(R.id.mDryRun_look).isShown());
        Screens.tap(home.findViewById(R.id.mDryRun_look));
        Intent report = Screens.next(home);
        assertEquals(SimulationReprotActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("900001", report.getStringExtra("id"));
    }
}
