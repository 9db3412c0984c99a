/*
 * Opens the real-paper list from the teacher home, with the teacher or the 事业单位 exam type. The
 * tests check which papers are listed, the no-network state, the paper download, the page kept
 * across a text size change and the record a submitted paper leaves. Lists and papers are started
 * from the Intents the previous screen fires. The exception is the text-size test, where
 * recreate() needs an ActivityController. Logged-in tests find their records in
 * ApiServer.shared().store under owner u1.
 */
package com.welvirex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.cause.activity.RealQuestionActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;


import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Must-do real papers of 事业单位, sitting one against the clock. */
@RunWith(AppTestRunner.class)
public class RealPaperTest {

    @Before
    public void setUp() {
        Session.fresh();
        // the paper's part pages loop a slide-in hint forever: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
    }

    /** The 教资 real papers of the chosen subject (综合素质 unless one was picked), opened from the teacher home. */
    static Activity allTeacherPapers() {
        // Opens the teacher home for EXAM_TEACHER, where rela_test_line fires the list's Intent.
        Activity home = TeacherPracticeTest.home(AppConfig.EXAM_TEACHER);
        Screens.tap(home.findViewById(R.id.rela_test_line));
        Activity list = Screens.start(Screens.next(home));
        Screens.settle(500);
        return list;
    }

    @Test
    public void allPapersOfTheSubjectAreListedAndOpen() {
        Activity list = allTeacherPapers();
        List<String> texts = Screens.texts(list);
        // texts.toString() is the failure message, so a failing check prints every text on the
        // screen.
        assertTrue(texts.toString(), texts.contains("全部真题"));
        // not a must-do paper, and not of the other subject
        assertTrue(texts.toString(), texts.contains("2023年下半年教师资格证《综合素质》（中学）真题"));
        // The other subject's paper from the same sitting must be filtered out.
        assertFalse(texts.toString(), texts.contains("2023年下半年教师资格证《教育知识与能力》（中学）真题"));
        RecyclerView papers = (RecyclerView) list.findViewById(R.id.recycle_view);
        // all_view of the first row opens that paper.
        Screens.tap(papers.getChildAt(0).findViewById(R.id.all_view));
        Activity paper = Screens.start(Screens.nextScreen(list));
        Screens.settle(500);
        assertTrue(Screens.texts(paper).toString(), Screens.texts(paper).contains("素质教育的核心是："));
    }

    @Test
    public void allPapersOpenedOfflineReloadThem() {
        Activity home = TeacherPracticeTest.home(AppConfig.EXAM_TEACHER);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored before reloading.
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network is what the list sees as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        Screens.tap(home.findViewById(R.id.rela_test_line));
        Activity list = Screens.start(Screens.next(home));
        Screens.settle(500);
        // Offline, the list shows its no-net layout instead of papers.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mNo_net_layout).getVisibility());
        shadowOf(net).setActiveNetworkInfo(online);
        // The network is restored before this tap, and the reload then fills the list and hides
        // the layout.
        Screens.tap(list.findViewById(R.id.mReload_btn));
        Screens.settle(1500);
        assertEquals(View.GONE, list.findViewById(R.id.mNo_net_layout).getVisibility());
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("2023年下半年教师资格证《综合素质》（中学）真题"));
    }

    @Test
    public void paperFileIsDownloadedToReadOffline() {
        Session.login("13800000001");
        Activity list = allTeacherPapers();
        RecyclerView papers = (RecyclerView) list.findViewById(R.id.recycle_view);
        Screens.tap(papers.getChildAt(0).findViewById(R.id.all_view));
        Activity paper = Screens.start(Screens.nextScreen(list));
        Screens.settle(500);
        Screens.tap(paper.findViewById(R.id.mDryRun_answer_download_img));
        Screens.settle(1500);
        // The download lands in this folder under external storage, and exactly one file means one
        // paper was saved.
        File file = new File(Environment.getExternalStorageDirectory(), "lwgk_examination_downloaded");
        // file.list() is null when the folder does not exist, so the null check comes first. The
        // message prints the listing.
        assertTrue(String.valueOf(Arrays.toString(file.list())), file.list() != null && file.list().length == 1);
        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(told).toString(), Screens.texts(told).contains("去查看"));
        // The button is found by its text inside the dialog's decor view.
        Screens.tap(Screens.withText(told.getWindow().getDecorView(), "去查看"));
        Activity downloads = Screens.start(Screens.nextScreen(paper));
        Screens.settle(500);
        // The downloads screen lists the paper that was just saved.
        assertTrue(Screens.texts(downloads).toString(), Screens.texts(downloads).contains("2023年下半年教师资格证《综合素质》（中学）真题"));
    }

    @Test
    public void paperReopensOnThePageLeftAfterATextSizeChange() {
        Session.login("13800000001");
        // Uses 事业单位 papers here, unlike the teacher ones in the tests above.
        Activity home = TeacherPracticeTest.home(AppConfig.EXAM_INSTITUTION);
        Screens.tap(home.findViewById(R.id.rela_test_line));
        Activity list = Screens.start(Screens.next(home));
        Screens.settle(500);
        RecyclerView papers = (RecyclerView) list.findViewById(R.id.recycle_view);
        Screens.tap(papers.getChildAt(0).findViewById(R.id.all_view));
        // kept by its controller, which rebuilds it on recreate() as Android does
        ActivityController<RealQuestionActivity> paper =
                Robolectric.buildActivity(RealQuestionActivity.class, Screens.nextScreen(list)).setup().visible();
        Screens.settle(500);
        ((ViewPager) paper.get().findViewById(R.id.mRandom_self_ViewPager)).setCurrentItem(2);
        Screens.settle(300);
        Screens.tap(paper.get().findViewById(R.id.mRandom_more));
        List<View> popups = Screens.popups();
        // The instance before the tap, kept to tell the rebuilt one apart from it.
        RealQuestionActivity before = paper.get();
        try {
            // 大字 in the newest pop-up, the more menu, switches to large text and recreates the
            // paper.
            Screens.tap(Screens.withText(popups.get(popups.size() - 1), "大字"));
        } catch (NullPointerException e) {
            // Robolectric's recreate() then gives the rebuilt screen the window focus through a view root that
            // only a frame makes, and frames are held here (setUp): it throws once the new screen is resumed
            assertTrue(paper.get() != before);
        }
        // Whether or not the exception was thrown, the page of the rebuilt paper is checked after
        // settling.
        Screens.settle(1000);
        assertEquals(2, ((ViewPager) paper.get().findViewById(R.id.mRandom_self_ViewPager)).getCurrentItem());
    }

    @Test
    public void mustDoPaperIsSatAndReported() {
        Session.login("13800000001");
        Activity home = TeacherPracticeTest.home(AppConfig.EXAM_INSTITUTION);
        Screens.tap(home.findViewById(R.id.rela_test_line));
        Activity list = Screens.start(Screens.next(home));
        Screens.settle(500);
        // The 事业单位 paper must be listed before the first row is opened.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("2023年事业单位公共基础知识真题"));

        RecyclerView papers = (RecyclerView) list.findViewById(R.id.recycle_view);
        Screens.tap(papers.getChildAt(0).findViewById(R.id.all_view));
        Activity paper = Screens.start(Screens.nextScreen(list));
        assertTrue(paper instanceof RealQuestionActivity);
        Screens.settle(500);
        List<String> texts = Screens.texts(paper);
        assertTrue(texts.toString(), texts.contains("物质的唯一特性是："));
        // the paper counts the time used; it has no start countdown (剩余时间)
        assertFalse(texts.toString(), texts.contains("剩余时间"));

        ViewPager pager = (ViewPager) paper.findViewById(R.id.mRandom_self_ViewPager);
        // at a phone's size the first question (after its part's page) has room to be read, and A is taken
        pager.setCurrentItem(1, false);
        Screens.settle(300);
        // The question's view is taken from the adapter's fragment for page 1.
        View question = ((AnswerViewPagerAdapter) pager.getAdapter()).getItem(1).getView();
        View stem = question.findViewById(R.id.mSubject_Text);
        Screens.wholly(stem);
        Screens.tap(((RecyclerView) question.findViewById(R.id.mAnswer_Recycler)).getChildAt(0));
        Screens.settle(800);
        // Answering moves the pager on by itself, from page 1 to page 2.
        assertEquals(2, pager.getCurrentItem());
        // Submit is pressed from the last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Screens.settle(300);
        Screens.tap(paper.findViewById(R.id.mSubmission_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // concel confirms the submission here, and the report screen follows.
        Screens.tap(confirm.findViewById(R.id.concel));
        Screens.settle(1000);
        Intent report = Screens.nextScreen(paper);
        assertNotNull(report);
        assertEquals(SimulationReprotActivity.class.getName(), report.getComponent().getClassName());
        // The submission is stored in gj.practiceExercises, not in the jz table the teacher
        // self-test uses.
        Map<String, Object> sat = ApiServer.shared().store.first("gj.practiceExercises", "owner", "u1");
        assertEquals("2", sat.get("status"));
        assertEquals(1, sat.get("eid"));
    }
}
