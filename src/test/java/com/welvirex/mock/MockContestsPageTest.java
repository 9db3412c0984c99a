package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.welvirex.travelTest.activity.SimulationExamActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.fragment.DryRunShenlunFragment;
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

/** The mock-contest page (行测 / 申论 tabs) that a home banner leads to, and its past records. */
@RunWith(AppTestRunner.class)
public class MockContestsPageTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    /** The contests page as the home's mock banner opens it, on this mock. */
    private static Activity contests(int mock) {
        Map<String, Object> banner = ApiServer.shared().store.table("practiceBanners").get(0);
        banner.put("goType", 13);
        banner.put("entityId", mock);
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

    /** User 1 is enrolled in the running contest with a position, as user 2 is. */
    private static void enrolInTheRunningContest() {
        Map<String, Object> enrolment = new LinkedHashMap<>(ApiServer.shared().store.first("mockEnrolments", "mockId", 1));
        enrolment.remove("id");
        enrolment.put("userId", 1);
        ApiServer.shared().store.insert("mockEnrolments", enrolment);
    }

    /** The page of a tab, opened by its title as a person does. */
    private static View tab(Activity page, String title, Class<? extends Fragment> type) {
        Screens.tap(Screens.clickable(Screens.withText(page.findViewById(R.id.mTravel_tabLayout), title)));
        return Screens.fragment((FragmentActivity) page, type).getView();
    }

    /** Each state's button is reached on the banner-opened page (its parts scroll in mDryRun_layout) and taken. */
    @Test
    public void aMockBannerOpensTheContestWhoseButtonsEachStateShowsAreReachedAndWhosePastLinkListsMyRecords() {
        // the running contest, not enrolled: 考试中 (it only shows the state) and no other state, the course's 兑换 and the parts below
        Activity page = contests(1);
        List<String> shown = Screens.texts(page);
        assertTrue(shown.toString(), shown.contains("行测") && shown.contains("申论") && shown.contains("国考行测模考大赛（第一期）"));
        View xc = tab(page, "行测", DryRunXingceFragment.class);
        Screens.seen(xc.findViewById(R.id.desc_text), xc.findViewById(R.id.test_intro), xc.findViewById(R.id.liji_baoming), xc.findViewById(R.id.duihuan_daijinjuan));
        Screens.tap(xc.findViewById(R.id.mDryRun_start));
        assertNull(Screens.nextScreen(page));
        assertEquals("考试中", ((TextView) xc.findViewById(R.id.mDryRun_start)).getText().toString());
        shown = Screens.texts(page);
        assertTrue(shown.toString(), !shown.contains("模考") && !shown.contains("放弃考试"));
        Screens.tap(xc.findViewById(R.id.mDryRun_class_exchange_layout));
        assertEquals(EnergyDrillingMallActivity.class.getName(), Screens.next(page).getComponent().getClassName());
        assertEquals("往期模考", ((TextView) page.findViewById(R.id.mDryRun_past_text)).getText().toString());
        Screens.tap(page.findViewById(R.id.mDryRun_past_text));
        assertEquals(PastDryRunActivity.class.getName(), Screens.next(page).getComponent().getClassName());

        // tomorrow's contest, which asks no position: 报名 enrols and the page shows it
        xc = tab(contests(2), "行测", DryRunXingceFragment.class);
        Screens.tap(xc.findViewById(R.id.mDryRun_signUp));
        Screens.settle(800);
        Screens.seen(xc.findViewById(R.id.mDryRun_signUp_success));
        assertEquals("报名成功", ((TextView) xc.findViewById(R.id.mDryRun_signUp_success)).getText().toString());
        // it asks for a position now: 添加职位 leads to choosing one
        ApiServer.shared().store.first("mocks", "id", 2).put("mustPosition", 1);
        page = contests(2);
        TextView job = tab(page, "行测", DryRunXingceFragment.class).findViewById(R.id.mDryRun_job_text);
        assertEquals("添加职位", job.getText().toString());
        Screens.tap(job);
        assertEquals(SimulationExamActivity.class.getName(), Screens.nextScreen(page).getComponent().getClassName());

        // the past contest, handed in: 查看报告 on either tab opens its report
        page = contests(3);
        Screens.tap(tab(page, "行测", DryRunXingceFragment.class).findViewById(R.id.mDryRun_look));
        Intent report = Screens.nextScreen(page);
        assertEquals(SimulationReprotActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("900001", report.getStringExtra("id"));
        Screens.tap(tab(page, "申论", DryRunShenlunFragment.class).findViewById(R.id.mDryRun_look));
        assertEquals(SimulationReprotActivity.class.getName(), Screens.next(page).getComponent().getClassName());
    }

    /** A banner for a mock the server doesn't have (50000034): the page says there is none. */
    @Test
    public void aBannerForAMockTheServerHasNotSaysThereIsNone() {
        View none = ((ViewGroup) tab(contests(99), "行测", DryRunXingceFragment.class).findViewById(R.id.mDryRun_noData_layout)).getChildAt(0);
        Screens.seen(none);
        assertEquals("暂无模考大赛", ((TextView) none).getText().toString());
    }

    @Test
    public void enteringTheRoomOpensTheContestsPaper() {
        enrolInTheRunningContest();
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 0, false);   // Home's 行测 tab is selected
        Activity page = contests(1);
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

    /** Enrolled in the running contest, a user who keeps either tab open past its end can no longer enter: the contest says it ended. */
    @Test
    public void eitherTabOfAContestEndsForAnEnrolledUserWhenItsTimeIsUp() {
        enrolInTheRunningContest();
        Map<String, Object> mock = ApiServer.shared().store.first("mocks", "id", 1);
        mock.put("startTime", System.currentTimeMillis() - 10 * 60000);
        mock.put("endTime", System.currentTimeMillis() + 15000);
        Activity page = contests(1);
        View xc = tab(page, "行测", DryRunXingceFragment.class);
        View sl = tab(page, "申论", DryRunShenlunFragment.class);
        assertEquals(View.VISIBLE, xc.findViewById(R.id.mDryRun_getInto_room).getVisibility());
        assertEquals(View.VISIBLE, sl.findViewById(R.id.mDryRun_getInto_room).getVisibility());
        Screens.settle(15000);
        for (View tab : new View[]{xc, sl}) {
            assertEquals(View.VISIBLE, tab.findViewById(R.id.mDryRun_end).getVisibility());
            assertTrue(tab.findViewById(R.id.mDryRun_getInto_room).getVisibility() != View.VISIBLE);
        }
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

    /** On Home's 行测 tab a mock banner without a mock id (entity 0) opens the current mock, as on the 申论 tab. */
    @Test
    public void aMockBannerWithoutAMockIdOnHomesXingceTabShowsTheCurrentMockWhoseSignUpEnrols() {
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 0, false);   // Home's 行测 tab is selected
        // the running contest: its name, time and 考试中
        View xc = Screens.fragment((FragmentActivity) contests(0), DryRunXingceFragment.class).getView();   // its one tab
        Screens.seen(xc.findViewById(R.id.mDryRun_Name_text), xc.findViewById(R.id.mDryRun_Time_text), xc.findViewById(R.id.mDryRun_start));
        assertEquals("国考行测模考大赛（第一期）", ((TextView) xc.findViewById(R.id.mDryRun_Name_text)).getText().toString());
        assertTrue(((TextView) xc.findViewById(R.id.mDryRun_Time_text)).getText().length() > 0);
        // with only tomorrow's contest: 报名, which enrols
        ApiServer.shared().store.delete("mocks", "id", 1);
        xc = Screens.fragment((FragmentActivity) contests(0), DryRunXingceFragment.class).getView();
        assertEquals("行测模考大赛（第二期）", ((TextView) xc.findViewById(R.id.mDryRun_Name_text)).getText().toString());
        Screens.tap(xc.findViewById(R.id.mDryRun_signUp));
        Screens.settle(800);
        assertEquals(1, ApiServer.shared().store.where("mockEnrolments", "mockId", 2).size());
        assertTrue("报名 is hidden", !xc.findViewById(R.id.mDryRun_signUp).isShown());
    }
}
