/*
 * Covers the 行测 past-papers screens. setUp starts a fresh logged-in session, pauses the
 * choreographer, opens the home with 行测 chosen and taps the real-papers entry. The list screen it
 * opens is kept in papers for every test. From there, tests sit the first must-do paper through
 * DryRunAnswerActivity to SimulationReprotActivity and use the answer card and the more menu.
 * Others download a paper by its icon or by long-press, checked on external storage and in the
 * per-user download table. The rest open a province's list through the tabbed pager, including
 * offline and empty cases, several after editing the store's practicePapers rows.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.AllQuestionActivity;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Past real papers of 行测: the must-do list, by province, and sitting one to its report;
 * the answer card by part; downloading. */
@RunWith(AppTestRunner.class)
public class RealPapersTest {

    /**
     * The real-papers list screen that setUp opens, shared by sitTheFirstPaper and province.
     */
    private Activity papers;

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        // the paper's part pages loop a slide-in hint forever: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        // Makes 行测 the chosen exam so page 0 of the home has the real-papers entry.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_XINGCE, false);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        Screens.tap(PracticeHomeTest.xingce(home, 0).getView().findViewById(R.id.rela_test_line));
        papers = Screens.start(Screens.nextScreen(home));
        Screens.settle(1500);
    }

    @Test
    public void mustDoPaperIsSatAndItsReportShown() {
        RecyclerView list = papers.findViewById(R.id.recycle_view);
        List<String> rows = Screens.rows(list);
        assertTrue(rows.toString(), rows.contains("2023年国家公务员考试行测真题（地市级）"));
        // The Guangdong paper is missing from the must-do list; it appears only under its
        // province, as aProvinceListsItsPapers checks.
        assertFalse(rows.toString(), rows.contains("2023年广东省公务员考试行测真题"));

        Screens.tap(list.getChildAt(0).findViewById(R.id.all_view));
        Intent next = Screens.nextScreen(papers);
        assertEquals(DryRunAnswerActivity.class.getName(), next.getComponent().getClassName());
        Activity paper = Screens.start(next);
        Screens.settle(1500);
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        // Question pages start at index 1, so index 1 shows 1/5; the last index holds the answer
        // card, as a later test shows.
        pages.setCurrentItem(1);
        Screens.settle(500);
        List<String> shown = Screens.texts(paper);
        assertTrue(shown.toString(), shown.contains("1/5")
                && shown.contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));
        // a paper has no start countdown
        assertFalse(paper.findViewById(R.id.lose_time_text).isShown());
        // Opening the paper has already made a sitting, row 0 of practiceExercises, for the paper
        // with eid 1.
        Map<String, Object> sitting = ApiServer.shared().store.table("practiceExercises").get(0);
        assertEquals(1, sitting.get("eid"));

        Screens.handIn(paper);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Nothing was answered, so all 5 questions count as unanswered.
        assertTrue(Screens.texts(confirm).contains("您还有“5”道题没有作答确定交卷吗？"));
        Screens.tap(confirm.findViewById(R.id.concel));
        Screens.settle(1500);
        Intent report = Screens.nextScreen(paper);
        assertEquals(SimulationReprotActivity.class.getName(), report.getComponent().getClassName());
        // Handing in sets the stored sitting's status to the string 2.
        assertEquals("2", sitting.get("status"));
        Activity shownReport = Screens.start(report);
        List<String> result = Screens.texts(shownReport);
        assertTrue(result.toString(), result.contains("试卷名称：2023年国家公务员考试行测真题（地市级）")
                && result.contains("试卷题数：5") && result.contains("未答：5"));
        // the paper's total: its five questions' scores, 2 each
        assertTrue(result.toString(), result.contains("试卷总分：10"));
        // a paper's report has no mock-contest figures (the code hides that part for a paper)
        assertFalse(shownReport.findViewById(R.id.simulation_second_debit).isShown());

        // the per-category tree opens layer by layer
        RecyclerView tree = shownReport.findViewById(R.id.simulation_examination_recycler);
        // The category tree starts collapsed.
        assertFalse(Screens.rows(tree).toString(), Screens.rows(tree).contains("逻辑判断"));
        Screens.tap(Screens.clickable(Screens.withText(tree, "判断推理")));
        assertTrue(Screens.rows(tree).toString(), Screens.rows(tree).contains("逻辑判断"));
        Screens.tap(Screens.clickable(Screens.withText(tree, "逻辑判断")));
        assertTrue(Screens.rows(tree).toString(), Screens.rows(tree).contains("翻译推理"));

        // the answer card numbers the paper's questions 1 to 5 by part; a tapped number opens that question's analysis
        View card = shownReport.findViewById(R.id.simulation_answer_recycler);
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).containsAll(List.of("1", "2", "3", "4", "5")));
        // Tapping 3 opens the analyses at pager index 2, because that pager counts from 0 with
        // question 1 at index 0.
        Screens.tap(Screens.withText(card, "3"));
        Activity analysis = Screens.start(Screens.next(shownReport));
        Screens.settle(1500);
        ViewPager analyses = analysis.findViewById(R.id.mAnalysis_ViewPager);
        assertEquals(2, analyses.getCurrentItem());
        List<String> third = Screens.texts(((AnswerViewPagerAdapter) analyses.getAdapter()).getItem(2).getView());
        assertTrue(third.toString(), third.contains("3/5") && third.contains("某商品先涨价20%，再降价20%，现价与原价相比："));
    }

    @Test
    public void mustDoListRefreshedEmptyShowsNoOldRows() {
        RecyclerView list = papers.findViewById(R.id.recycle_view);
        assertFalse(Screens.rows(list).isEmpty());
        // Clearing referrer on every paper leaves the must-do list empty once it reloads.
        for (Map<String, Object> p : ApiServer.shared().store.table("practicePapers")) {
            p.put("referrer", false);
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) papers.findViewById(R.id.refreshLayout)).autoRefresh();
        Screens.settle(1500);
        // Both checks are needed: the empty layout must show, and the rows from before the refresh
        // must be gone too.
        assertTrue(papers.findViewById(R.id.no_data_layout).isShown());
        assertTrue(Screens.rows(list).toString(), Screens.rows(list).isEmpty());
    }

    /**
     * Taps the first must-do row and returns the paper it starts, after letting it load.
     */
    private Activity sitTheFirstPaper() {
        RecyclerView list = papers.findViewById(R.id.recycle_view);
        Screens.rows(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.all_view));
        Activity paper = Screens.start(Screens.nextScreen(papers));
        Screens.settle(1500);
        return paper;
    }

    @Test
    public void theMoreMenuMarksTheTextSizeInUse() {
        Screens.tap(((RecyclerView) papers.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.all_view));
        Activity paper = Screens.start(Screens.nextScreen(papers));
        Screens.settle(1500);
        ((ViewPager) paper.findViewById(R.id.mRandom_self_ViewPager)).setCurrentItem(1);
        Screens.settle(500);
        Screens.tap(paper.findViewById(R.id.mRandom_more));
        // The newest popup is the more menu just opened.
        View more = Screens.popups().get(Screens.popups().size() - 1);
        // no size chosen yet: the small theme applies, so small is the one marked
        int plain = paper.getResources().getColor(R.color.app_three);
        // A marked size is drawn in a color other than app_three: small must differ from it, while
        // the secondary size keeps it.
        assertTrue(plain != ((android.widget.TextView) more.findViewById(R.id.mSmall_text)).getCurrentTextColor());
        assertEquals(plain, ((android.widget.TextView) more.findViewById(R.id.mSecondary_text)).getCurrentTextColor());
    }

    @Test
    public void theAnswerCardListsThePartsAndJumpsToATappedQuestion() {
        Activity paper = sitTheFirstPaper();
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        Screens.tap(paper.findViewById(R.id.mRandom_Answer_card));
        Screens.settle(500);
        // The answer-card button moves the pager to its last page, where the card sits.
        assertEquals(pages.getAdapter().getCount() - 1, pages.getCurrentItem());
        RecyclerView card = paper.findViewById(R.id.mAnswerCard_Recycler);
        List<String> rows = Screens.rows(card);
        assertTrue(rows.toString(), rows.contains("言语理解与表达"));
        // Each card row is one part with its own grid of question numbers; the first grid starts
        // at 1.
        RecyclerView numbers = card.getChildAt(0).findViewById(R.id.mDryRun_card_recyclerView);
        assertEquals("1", Screens.rows(numbers).get(0));
        Screens.tap(numbers.getChildAt(0));
        Screens.settle(500);
        // Number 1 jumps back to pager index 1, the first question page.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Screens.texts(paper).toString(), Screens.texts(paper).contains("1/5"));
    }

    /** The first paper's file is in the download folder and its row, as a paper (type 0), in the user's table. */
    private static void assertFirstPaperDownloaded() {
        // Exactly one file is expected in this download folder on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "lwgk_examination_downloaded");
        assertTrue(Arrays.toString(dir.list()), dir.list() != null && dir.list().length == 1);
        // The download table is per user: its name is downexaminationfile followed by the stored
        // user id, and the row is matched by the paper's name.
        Cursor row = new UserExaminationDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "select type from downexaminationfile" + new AppPreferences(RuntimeEnvironment.getApplication()).getUserId()
                        + " where name = ?", new String[] {"2023年国家公务员考试行测真题（地市级）"});
        assertTrue(row.moveToNext());
        assertEquals(0, row.getInt(0));
        row.close();
    }

    @Test
    public void thePaperBeingSatIsDownloadedFromItsOwnIcon() {
        Activity paper = sitTheFirstPaper();
        Screens.tap(paper.findViewById(R.id.mDryRun_answer_download_img));
        Screens.settle(1500);
        assertFirstPaperDownloaded();
        // After the download a dialog offers 去查看, which leads to DownLoadExami.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去查看"));
        assertEquals(DownLoadExami.class.getName(), Screens.nextScreen(paper).getComponent().getClassName());
    }

    /**
     * Switches the list's pager to tab 1, taps the named province and returns the
     * AllQuestionActivity intent unstarted, so a caller can change the network first.
     */
    private Intent province(String name) {
        ViewPager tabs = papers.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        Screens.settle(500);
        Screens.tapRow(tabs, name);
        Intent next = Screens.nextScreen(papers);
        assertEquals(AllQuestionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aProvinceListsItsPapers() {
        Activity province = Screens.start(province("广东"));
        Screens.settle(1500);
        List<String> rows = Screens.rows((RecyclerView) province.findViewById(R.id.recycle_view));
        assertTrue(rows.toString(), rows.contains("2023年广东省公务员考试行测真题"));
        assertFalse(rows.toString(), rows.contains("2022年北京市公务员考试行测真题"));
    }

    @Test
    public void aLongPressedPaperIsDownloadedForOffline() {
        RecyclerView list = papers.findViewById(R.id.recycle_view);
        Screens.rows(list);
        // The long press makes each row's down view the thing to tap; the rows are read again
        // before that tap.
        list.getChildAt(0).findViewById(R.id.all_view).performLongClick();
        Screens.settle(300);
        Screens.rows(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.down));
        Screens.settle(1500);
        assertFirstPaperDownloaded();

        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(told).toString(), Screens.texts(told).contains("去查看"));
        Screens.tap(Screens.withText(told.getWindow().getDecorView(), "去查看"));
        Intent next = Screens.nextScreen(papers);
        assertEquals(DownLoadExami.class.getName(), next.getComponent().getClassName());
        Activity downloads = Screens.start(next);
        Screens.settle(500);
        assertTrue(Screens.texts(downloads).toString(), Screens.texts(downloads).contains("2023年国家公务员考试行测真题（地市级）"));
    }

    @Test
    public void aProvinceOpenedOfflineReloadsItsPapers() {
        Intent next = province("广东");
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; setting null makes the province
        // screen start offline.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Activity province = Screens.start(next);
        Screens.settle(500);
        assertEquals(View.VISIBLE, province.findViewById(R.id.no_net_layout).getVisibility());
        shadowOf(net).setActiveNetworkInfo(online);
        // With the network restored, reloading must hide the offline layout and load the
        // province's papers.
        Screens.tap(province.findViewById(R.id.mReload_btn));
        Screens.settle(1500);
        assertEquals(View.GONE, province.findViewById(R.id.no_net_layout).getVisibility());
        List<String> rows = Screens.rows((RecyclerView) province.findViewById(R.id.recycle_view));
        assertTrue(rows.toString(), rows.contains("2023年广东省公务员考试行测真题"));
    }

    @Test
    public void aProvinceWithoutPapersSaysSo() {
        // Removes every paper whose examRuleId is 3; the Guangdong list then has no papers.
        ApiServer.shared().store.table("practicePapers").removeIf(p -> ((Number) p.get("examRuleId")).intValue() == 3);
        Activity province = Screens.start(province("广东"));
        Screens.settle(1500);
        assertEquals(View.VISIBLE, province.findViewById(R.id.no_data_layout).getVisibility());
        assertTrue(Screens.texts(province).contains("暂无数据哦~"));
        // An empty province shows the no-data layout, not the offline one.
        assertEquals(View.GONE, province.findViewById(R.id.no_net_layout).getVisibility());
    }
}
