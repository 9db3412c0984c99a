/*
 * Walks a full essay paper from start to finish and checks related screens. The steps are: opening
 * the first paper of the must-do tab, answering and handing it in to get a report, downloading it
 * twice, viewing and sharing reference answers, and moving between a report and its paper. Each
 * test drives a screen, checks the intent it starts, then starts that intent by hand and waits
 * before reading texts. Corrections either come from the hand-in flow or are seeded with
 * Flow.correctedPaper(), whose id is passed to the report screens. The sharing tests turn on the
 * share library's test hooks and read back the shared link.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.activity.ShenlunRelaTestPaperActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamAnswerActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamHandinActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Full essay papers: list, paper, answer, hand in, answers, report. */
@RunWith(AppTestRunner.class)
public class PaperTest {

    private static final String PAPER = "2023年国家公务员考试申论真题（地市级）";

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    /**
     * Depth-first search that checks v itself and then each child in order, returning the first
     * RecyclerView found, or null if there is none. It finds the paper list inside a fragment's
     * view without needing its id.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The real-paper list's first tab (必做真题), its first paper opened. */
    private static Activity openPaper() {
        Activity papers = Screens.start(ShenlunRelaTestPaperActivity.class, new Intent());
        Screens.settle(1000);
        assertTrue(Screens.texts(papers).toString(), Screens.texts(papers).contains(PAPER));
        // Fragment 0 is the first tab. Its list is found by search and laid out so that row 0
        // exists to tap.
        RecyclerView rows = list(((FragmentActivity) papers).getSupportFragmentManager().getFragments().get(0).getView());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        Screens.tap(rows.getChildAt(0));
        Intent next = Screens.nextScreen(papers);
        assertEquals(ExamDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity paper = Screens.start(next);
        Screens.settle(1000);
        return paper;
    }

    @Test
    public void paperAnsweredAndHandedInShowsItsReport() {
        Activity paper = openPaper();
        List<String> texts = Screens.texts(paper);
        assertTrue(texts.toString(), texts.contains(PAPER) && texts.contains("资料1") && texts.contains("资料3"));
        // not a mock: no remaining time
        assertFalse(paper.findViewById(R.id.lose_time_text).isShown());
        assertFalse(paper.findViewById(R.id.random_tv_second).isShown());

        Screens.tap(paper.findViewById(R.id.btn_answer));
        Intent next = Screens.nextScreen(paper);
        assertEquals(ExamAnswerActivity.class.getName(), next.getComponent().getClassName());
        Activity answer = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(answer).contains("第一题") && Screens.texts(answer).contains("第二题"));
        Screens.seen(answer.findViewById(R.id.tv_second));
        Screens.seen(answer.findViewById(R.id.back_icon));
        Screens.tap(answer.findViewById(R.id.et_user_answer));
        ((EditText) answer.findViewById(R.id.et_user_answer)).setText("推行网格化管理，搭建议事平台");
        Screens.tap(answer.findViewById(R.id.tv_hand_in_exam));
        Screens.settle(800);
        next = Screens.nextScreen(answer);
        assertEquals(ExamHandinActivity.class.getName(), next.getComponent().getClassName());
        Activity handin = Screens.start(next);
        // The hand-in page counts the typed answer; it is 14 characters long, including its comma.
        assertTrue(Screens.texts(handin).contains("14字"));

        Screens.tap(handin.findViewById(R.id.tv_hand_in_see_answer));
        // Handing in needs this confirmation in a dialog before the report screen is started.
        Flow.tapDialog("确认交卷");
        Screens.settle(800);
        next = Screens.nextScreen(handin);
        assertEquals(ExamCorrectInfoActivity.class.getName(), next.getComponent().getClassName());
        // The first slExamCorrects row is the one this hand-in created, and the server scored it
        // 10.
        Map<String, Object> rec = ApiServer.shared().store.table("slExamCorrects").get(0);
        assertEquals("corrected", rec.get("state"));
        assertEquals(10.0, ((Number) ((Map<?, ?>) rec.get("result")).get("score")).doubleValue(), 0.001);

        Activity report = Screens.start(next);
        Screens.settle(1000);
        Screens.tap(report.findViewById(R.id.get_title_rela));
        String shown = String.join("\n", Screens.texts(report));
        assertTrue(shown, shown.contains("第一题") && shown.contains("第二题"));
        assertTrue(shown, shown.contains("本题得分:10分"));
    }

    @Test
    public void downloadedPaperShowsInMyDownloadsAndASecondDownloadSaysSo() {
        Activity paper = openPaper();
        Screens.tap(paper.findViewById(R.id.rl_download));
        Screens.settle(2000);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("正在下载，请在我的-我的下载-\n试卷下载中查看"));
        Flow.tapDialog("去查看");
        Intent next = Screens.nextScreen(paper);
        assertEquals(DownLoadExami.class.getName(), next.getComponent().getClassName());
        Activity downloads = Screens.start(next);
        Screens.settle(1000);
        Screens.rows(downloads.findViewById(R.id.recycleview));
        assertTrue(Screens.texts(downloads).toString(), String.join("\n", Screens.texts(downloads)).contains(PAPER));

        // The same paper screen is tapped again without waiting; the dialog must now say the paper
        // is already downloaded.
        Screens.tap(paper.findViewById(R.id.rl_download));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("已下载，请在我的-我的下载-\n试卷下载中查看"));
    }

    @Test
    public void paperShowsItsReferenceAnswersAndSharesTheShownOne() {
        // Share-library test hook marking the sharing app as installed, so the share dialog can
        // complete.
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        Activity paper = openPaper();
        Screens.tap(paper.findViewById(R.id.btn_look_answer));
        Intent next = Screens.nextScreen(paper);
        assertEquals(ExamResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = Screens.start(next);
        Screens.settle(1000);
        String shown = String.join("\n", Screens.texts(result));
        assertTrue(shown, shown.contains("第一题") && shown.contains("归纳概括阳光社区的治理经验"));
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.vp_correct)).setCurrentItem(1);
        Screens.settle(300);
        Screens.tap(result.findViewById(R.id.imgShare));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The pager was moved to index 1, so the shared link points at question 112, the paper's
        // second question.
        assertTrue(com.umeng.socialize.UMShareAPI.sharedForTest().toUrl().endsWith("page/question?id=112"));
    }

    @Test
    public void reportButtonOfAPaperOpenedFromItsReportShowsThatCorrection() {
        // The extras are the same ones the report's material button sends when it opens this
        // paper.
        int correctionId = Flow.correctedPaper();
        // as the report's material button opens the paper (CorrectMaterialClickListener)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsActivity.class);
        intent.putExtra("id", 201);
        intent.putExtra("name", PAPER);
        intent.putExtra("isfromcorrectinfo", true);
        intent.putExtra("correctneedId", correctionId);
        Activity paper = Screens.start(ExamDetailsActivity.class, intent);
        Screens.settle(800);

        Screens.tap(paper.findViewById(R.id.btn_answer_result));
        Intent next = Screens.nextScreen(paper);
        assertEquals(ExamCorrectInfoActivity.class.getName(), next.getComponent().getClassName());
        // The report button passes on the correction id it was given, so the report shows that
        // same hand-in.
        assertEquals(correctionId, next.getIntExtra("id", -1));
        Activity report = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(report).toString(), Screens.texts(report).contains("第二题"));
    }

    @Test
    public void reportsMaterialsButtonShowsAgainOnAQuestionAfterTheFirstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCorrectInfoActivity.class).putExtra("id", Flow.correctedPaper());
        Activity report = Screens.start(ExamCorrectInfoActivity.class, intent);
        Screens.settle(1000);
        android.support.v4.view.ViewPager pages = report.findViewById(R.id.vp_correct);
        // Moving to page 1, back to page 0 and then to page 1 again checks that the materials
        // button is shown again when a later question is revisited.
        pages.setCurrentItem(1);
        Screens.settle(300);
        pages.setCurrentItem(0);
        Screens.settle(300);
        pages.setCurrentItem(1);
        Screens.settle(300);
        assertTrue(report.findViewById(R.id.btn_material).isShown());
    }

    @Test
    public void reportSharedFromTheSecondQuestionLinksThatTab() {
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        int correctionId = Flow.correctedPaper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCorrectInfoActivity.class).putExtra("id", correctionId);
        Activity report = Screens.start(ExamCorrectInfoActivity.class, intent);
        Screens.settle(1000);
        ((android.support.v4.view.ViewPager) report.findViewById(R.id.vp_correct)).setCurrentItem(1);
        Screens.settle(300);
        Screens.tap(report.findViewById(R.id.btn_share));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        // The report's share confirms with a different toast from the reference-answer share.
        assertEquals("成功了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String link = com.umeng.socialize.UMShareAPI.sharedForTest().toUrl();
        // tab=1 matches the pager index the report was moved to before sharing.
        assertTrue(link, link.endsWith("share/correct?kind=exam&id=" + correctionId + "&tab=1"));
    }
}
