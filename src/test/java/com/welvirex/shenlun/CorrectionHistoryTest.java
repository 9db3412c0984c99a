/*
 * Opens items of my correction history, seeded by Flow.corrected for a single question and
 * Flow.correctedPaper for a paper, and walks from the list through the materials screen to the
 * report. tapCorrection picks a fragment by its index in the fragment manager: 0 holds the
 * single-question list, and 1 holds the paper list, which is reached by tapping 套卷 first.
 * downloadTwice checks that a second download of the same materials is answered with the
 * already-downloaded message. The last two tests cover pull-to-refresh after the store empties,
 * and a failed load-more that succeeds on retry.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.shenlun.activity.mine.CatoryCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.activity.mine.CatoryCorrectMaterialActivity;
import com.welvirex.travelTest.shenlun.activity.mine.ExamCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.activity.mine.ExamCorrectMaterialActivity;
import com.welvirex.travelTest.shenlun.activity.mine.MyCorrectActivity;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/** Opening an item of my correction history: its materials, then its report (both tabs). */
@RunWith(AppTestRunner.class)
public class CorrectionHistoryTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void aCorrectedQuestionOpensItsMaterialsAndThenItsReport() {
        Map<String, Object> rec = Flow.corrected();
        // The record gets a price id and a correction time before the list loads it.
        rec.put("priceId", 2);
        rec.put("correctTime", "2024-05-01 10:00:00");
        Intent next = tapCorrection(0, "基层治理的做法 问题一");
        assertEquals(CatoryCorrectMaterialActivity.class.getName(), next.getComponent().getClassName());
        Activity material = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(material).toString(), Screens.texts(material).containsAll(Arrays.asList("资料1", "资料2")));

        // From the materials, btn_answer_result must lead to the question's report.
        Screens.tap(material.findViewById(R.id.btn_answer_result));
        next = Screens.next(material);
        assertEquals(CatoryCorrectInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity report = Screens.start(next);
        Screens.settle(1000);
        // The score section is shown only after its header is tapped.
        Screens.tap(report.findViewById(R.id.get_title_rela));
        String shown = String.join("\n", Screens.texts(report));
        assertTrue(shown, shown.contains("本题得分:15分"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCommentWithABracketAndSemicolonBeforeAColouredPartIsShown() {
        Map<String, Object> rec = Flow.corrected();
        ((Map<String, Object>) rec.get("result")).put("resultContent",
                "<p>答出要点(1);</p><p><span style=\"color: rgb(255, 0, 0);\">论点明确</span></p>");
        // Started directly with question id 101, the title and the record's id as correctId,
        // bypassing the history list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CatoryCorrectInfoActivity.class).putExtra("id", 101)
                .putExtra("title", "基层治理的做法").putExtra("correctId", ((Number) rec.get("id")).intValue());
        Activity report = Screens.start(CatoryCorrectInfoActivity.class, open);
        Screens.settle(1000);
        Screens.tap(report.findViewById(R.id.correct_title_rela));
        String shown = String.join("\n", Screens.texts(report));
        assertTrue(shown, shown.contains("论点明确"));
    }

    @Test
    public void aCorrectedPaperOpensItsMaterialsAndThenItsReport() {
        Flow.correctedPaper();
        Intent next = tapCorrection(1, "2023年国家公务员考试申论真题（地市级）");
        assertEquals(ExamCorrectMaterialActivity.class.getName(), next.getComponent().getClassName());
        Activity material = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(material).toString(), Screens.texts(material).contains("资料3"));
        Screens.tap(material.findViewById(R.id.btn_answer_result));
        next = Screens.next(material);
        assertEquals(ExamCorrectInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity report = Screens.start(next);
        Screens.settle(1000);
        // A paper's report lists its questions as 第一题 and 第二题.
        assertTrue(Screens.texts(report).toString(), Screens.texts(report).containsAll(Arrays.asList("第一题", "第二题")));
    }

    @Test
    public void aQuestionsMaterialsDownloadedOnceSayHaveBeenDownloaded() {
        Map<String, Object> rec = Flow.corrected();
        rec.put("priceId", 2);
        rec.put("correctTime", "2024-05-01 10:00:00");
        Activity material = Screens.start(tapCorrection(0, "基层治理的做法 问题一"));
        Screens.settle(1000);
        downloadTwice(material);
    }

    @Test
    public void aPapersMaterialsDownloadedOnceSayHaveBeenDownloaded() {
        Flow.correctedPaper();
        Activity material = Screens.start(tapCorrection(1, "2023年国家公务员考试申论真题（地市级）"));
        Screens.settle(1000);
        downloadTwice(material);
    }

    /** Opens my corrections on tab 0 (单题) or 1 (套卷), taps the row and returns the screen it starts. */
    private static Intent tapCorrection(int tab, String row) {
        Activity mine = Screens.start(MyCorrectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCorrectActivity.class));
        Screens.settle(1000);
        // For tab 1, 套卷 is tapped and the screen settled before the second fragment's list is
        // read.
        if (tab == 1) {
            Screens.tap(Screens.withText(mine.getWindow().getDecorView(), "套卷"));
            Screens.settle(1000);
        }
        // The list is laid out before its rows are searched for the given text.
        View list = Screens.laidOut(((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_my_correct));
        Screens.tapRow(list, row);
        return Screens.next(mine);
    }

    /** Downloads the open materials, then taps download again, which must say they have been downloaded. */
    private static void downloadTwice(Activity material) {
        // The first tap starts the download and must show the downloading message.
        Screens.tap(material.findViewById(R.id.rl_download));
        Screens.settle(2000);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).toString(), Screens.texts(ShadowDialog.getLatestDialog()).contains("正在下载，请在我的-我的下载-\n试卷下载中查看试卷"));
        Flow.tapDialog("朕知道了");
        // After the message is closed with 朕知道了, a second tap on the same materials must show the
        // already-downloaded message.
        Screens.tap(material.findViewById(R.id.rl_download));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).toString(), Screens.texts(ShadowDialog.getLatestDialog()).contains("已下载，请在我的-我的下载-\n试卷下载中查看试卷"));
    }

    @Test
    public void aRefreshThatFindsNoCorrectionsLeavesNoOldRow() {
        Map<String, Object> rec = Flow.corrected();
        rec.put("priceId", 2);
        rec.put("correctTime", "2024-05-01 10:00:00");
        Activity mine = Screens.start(MyCorrectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCorrectActivity.class));
        Screens.settle(1000);
        View page = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_my_correct);
        SmartRefreshLayout pull = page.findViewById(R.id.swipe);
        // autoRefresh asks for the first page again, as a pull would.
        pull.autoRefresh();
        Screens.settle(1500);
        assertTrue(Screens.rows(list).toString(), Screens.rows(list).contains("基层治理的做法 问题一"));

        // Emptying slCorrects makes the next refresh find nothing, and the old row must not stay
        // in the list.
        ApiServer.shared().store.table("slCorrects").clear();
        pull.autoRefresh();
        Screens.settle(1500);
        assertFalse(Screens.rows(list).toString(), Screens.rows(list).contains("基层治理的做法 问题一"));
    }

    @Test
    public void aLoadMoreThatFailedIsRetriedFromTheSamePage() {
        // Fifteen papers, so the paper tab has more to load once its list is scrolled to the end.
        for (int i = 0; i < 15; i++) {
            Flow.correctedPaper();
        }
        Activity mine = Screens.start(MyCorrectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCorrectActivity.class));
        Screens.settle(1000);
        Screens.tap(Screens.withText(mine.getWindow().getDecorView(), "套卷"));
        Screens.settle(1000);
        RecyclerView list = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_my_correct);
        // The current client is kept so it can be put back.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Every request through the replacement client fails with an IOException before reaching
        // the server.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            throw new IOException("the network dropped");
        }).build());
        try {
            tall(list);   // scrolled to the end: the next page is asked for, and fails
            Screens.settle(1000);
        } finally {
            // Restored in finally, so the retry below goes out normally even if the failing load
            // throws.
            OkGo.getInstance().setOkHttpClient(client);
        }
        // Laid out again after the failure so the footer with the retry text is bound and can be
        // found.
        tall(list);
        View retry = Screens.withText(list, "加载失败，请点我重试");
        assertTrue(Screens.texts(list).toString(), retry != null);
        retry.performClick();
        tall(list);
        Screens.settle(1000);
        // All 15 papers must be listed after the retry, none missing or doubled, since the retry
        // asks again for the page that failed.
        assertEquals(15, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    private static void tall(View list) {
        // Measures and lays the list out at exactly 1080 by 6000, tall enough to bind rows down to
        // its end and reach the load-more footer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }
}
