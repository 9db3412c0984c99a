package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.AllQuestionActivity;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.fragment.TravelDataFragment;
import com.welvirex.travelTest.fragment.TravelTestFragment;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Past real papers of 行测: the must-do list, by province, and sitting one to its report
 * (inventory 6/11, 4/2, 4/3). */
@RunWith(AppTestRunner.class)
public class RealPapersTest {

    private Activity papers;

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        // the paper's part pages loop a slide-in hint forever: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_XINGCE, false);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        TravelDataFragment bank = (TravelDataFragment) Screens.fragment(home, TravelTestFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        Screens.tap(bank.getView().findViewById(R.id.rela_test_line));
        papers = Screens.start(Screens.nextScreen(home));
        Screens.settle(1500);
    }

    @Test
    public void mustDoPaperIsSatAndItsReportShown() {
        RecyclerView list = papers.findViewById(R.id.recycle_view);
        List<String> rows = Screens.rows(list);
        assertTrue(rows.toString(), rows.contains("2023年国家公务员考试行测真题（地市级）"));
        assertFalse(rows.toString(), rows.contains("2023年广东省公务员考试行测真题"));

        Screens.tap(list.getChildAt(0).findViewById(R.id.all_view));
        Intent next = Screens.nextScreen(papers);
        assertEquals(DryRunAnswerActivity.class.getName(), next.getComponent().getClassName());
        Activity paper = Screens.start(next);
        Screens.settle(1500);
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        pages.setCurrentItem(1);
        Screens.settle(500);
        List<String> shown = Screens.texts(paper);
        assertTrue(shown.toString(), shown.contains("1/5")
                && shown.contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));
        Map<String, Object> sitting = ApiServer.shared().store.table("practiceExercises").get(0);
        assertEquals(1, sitting.get("eid"));

        Screens.tap(paper.findViewById(R.id.mSubmission_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm).contains("您还有“5”道题没有作答确定交卷吗？"));
        Screens.tap(confirm.findViewById(R.id.concel));
        Screens.settle(1500);
        Intent report = Screens.nextScreen(paper);
        assertEquals(SimulationReprotActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", sitting.get("status"));
        List<String> result = Screens.texts(Screens.start(report));
        assertTrue(result.toString(), result.contains("试卷名称：2023年国家公务员考试行测真题（地市级）")
                && result.contains("试卷题数：5") && result.contains("未答：5"));
    }

    @Test
    public void aProvinceListsItsPapers() {
        ViewPager tabs = papers.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        Screens.settle(500);
        Screens.tapRow(tabs, "广东");
        Intent next = Screens.nextScreen(papers);
        assertEquals(AllQuestionActivity.class.getName(), next.getComponent().getClassName());
        Activity province = Screens.start(next);
        Screens.settle(1500);
        List<String> rows = Screens.rows((RecyclerView) province.findViewById(R.id.recycle_view));
        assertTrue(rows.toString(), rows.contains("2023年广东省公务员考试行测真题"));
        assertFalse(rows.toString(), rows.contains("2022年北京市公务员考试行测真题"));
    }
}
