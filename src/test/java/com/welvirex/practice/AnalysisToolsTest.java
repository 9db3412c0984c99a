/*
 * Checks the answer-analysis screen, reached from a handed-in practice's report, the
 * wrong-question book and the home menu. It covers which questions the screen pages through,
 * favouriting, removal from the book, large text, sharing, the answer card and error reports with
 * a photo. setUp hands in a three-answer practice whose id reaches the report as its MID extra.
 * report and open lead from there to the wrong-only or all-question analysis, while
 * wrongBookAnalysis inserts wrong rows and opens the book's first row. Store rows are read back by
 * owner u1.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.FreshenProblemReportActivity;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.fragment.MoreDialog;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The analysis screen of a finished practice and its tools. */
@RunWith(AppTestRunner.class)
public class AnalysisToolsTest {

    /**
     * Id of the practice handed in by setUp; because setUp runs before each test, every test gets
     * its own.
     */
    private String practice;

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        // Three answers are handed in; two of them come out wrong, and the first wrong page is
        // question 3, as the favourite and feedback checks show.
        practice = Session.handedInPractice(new Object[] {1, "1"}, new Object[] {3, "2"}, new Object[] {5, "1"});
    }

    /** The report as the record list opens it. */
    private FreshenProblemReportActivity report() {
        FreshenProblemReportActivity report = Screens.start(FreshenProblemReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemReportActivity.class).putExtra("MID", practice));
        // 1.5 seconds lets the report load the practice before any button is tapped.
        Screens.settle(1500);
        return report;
    }

    /** The user's wrong questions in the given table, the wrong-question book, and its first row's analysis. */
    private static AnalysisActivity wrongBookAnalysis(String table, int... questions) {
        // Each row marks one question wrong for u1. The table name is a parameter, so the
        // public-institution bank can use its gj.-prefixed table.
        for (int q : questions) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("owner", "u1");
            row.put("qId", q);
            row.put("result", "2");
            ApiServer.shared().store.table(table).add(row);
        }
        Activity book = Screens.start(ErrorSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ErrorSummaryActivity.class));
        Screens.settle(1500);
        RecyclerView list = book.findViewById(R.id.error_recode);
        // rows lays the list out, so getChildAt(0) returns the first row.
        Screens.rows(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.items_body));
        AnalysisActivity analysis = (AnalysisActivity) Screens.start(Screens.next(book));
        Screens.settle(1500);
        return analysis;
    }

    private static AnalysisActivity open(Activity from, int button) {
        Screens.tap(from.findViewById(button));
        // The cast fails unless the tapped button started an AnalysisActivity.
        AnalysisActivity analysis = (AnalysisActivity) Screens.start(Screens.next(from));
        Screens.settle(1500);
        return analysis;
    }

    @Test
    public void wrongAnalysesThenAllWithTheAnswerCardJumpingToAQuestion() {
        FreshenProblemReportActivity report = report();
        AnalysisActivity wrong = open(report, R.id.error_problem);
        List<String> shown = Screens.texts(wrong);
        assertTrue(shown.toString(), shown.contains("这段文字意在说明：阅读不仅是获取信息，更是与作者对话的过程。"));
        // the explanation, key point and correct rate at once
        assertTrue(shown.toString(), shown.contains("主旨在“更是与作者对话”，即阅读是交流。") && shown.contains("主旨概括")
                && shown.stream().anyMatch(t -> t.startsWith("正确率")));
        // The wrong-only analysis has two pages, and like the full one it shows no reveal-answer
        // button.
        assertEquals(2, ((ViewPager) wrong.findViewById(R.id.mAnalysis_ViewPager)).getAdapter().getCount());
        assertFalse(shown.toString(), shown.contains("查看答案"));

        AnalysisActivity all = open(report, R.id.all_problems);
        ViewPager pager = all.findViewById(R.id.mAnalysis_ViewPager);
        // The full analysis pages through all three questions.
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(Screens.texts(all).contains("查看答案"));
        assertTrue(Screens.texts(all).toString(), Screens.texts(all).containsAll(Arrays.asList("“严谨”指严密周到，常与态度、治学搭配。", "实词辨析")));
        Screens.tap(all.findViewById(R.id.mAnswer_card));
        Intent cardIntent = Screens.next(all);
        Activity card = Screens.start(cardIntent);
        RecyclerView numbers = card.findViewById(R.id.mAnswerCard_Recycler);
        // The card numbers the questions 1 to 3, so the child at index 2 is the third question.
        assertEquals("[1, 2, 3]", Screens.texts(numbers).toString());
        Screens.tap(numbers.getChildAt(2));
        assertTrue(card.isFinishing());
        // receiveResult hands the card's result to the analysis screen as a return would, and the
        // pager then moves to index 2.
        shadowOf(all).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals(2, pager.getCurrentItem());
    }
    @Test
    public void theQuestionShownIsFavouritedAndUnfavourited() {
        AnalysisActivity wrong = open(report(), R.id.error_problem);
        Screens.tap(wrong.findViewById(R.id.mAnalysis_Collection));
        Screens.settle(300);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The favourite is written for question 3, the shown first wrong question, and the second
        // tap deletes the row, so first returns null.
        assertEquals(3, ApiServer.shared().store.first("practiceFavs", "owner", "u1").get("qId"));
        Screens.tap(wrong.findViewById(R.id.mAnalysis_Collection));
        Screens.settle(300);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertNull(ApiServer.shared().store.first("practiceFavs", "owner", "u1"));
    }

    @Test
    public void aPublicInstitutionQuestionIsFavouritedInItsOwnBank() {
        // With these two preferences, both the wrong rows read by the book and the favourite
        // written by the screen are in the gj.-prefixed tables.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.CATEGORY_XINGCE, false);
        PreferenceUtils.put(PrefKeys.KEY_CAUSE_MODULE, AppConfig.CATEGORY_NONE, false);
        AnalysisActivity analysis = wrongBookAnalysis("gj.practiceWrong", 1);
        assertTrue(Screens.texts(analysis).toString(), Screens.texts(analysis).contains("物质的唯一特性是："));
        Screens.tap(analysis.findViewById(R.id.mAnalysis_Collection));
        Screens.settle(300);
        assertEquals(1, ApiServer.shared().store.first("gj.practiceFavs", "owner", "u1").get("qId"));
    }

    @Test
    public void aQuestionIsRemovedFromTheWrongQuestionBook() {
        AnalysisActivity analysis = wrongBookAnalysis("practiceWrong", 1, 2);
        ViewPager pager = analysis.findViewById(R.id.mAnalysis_ViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        Screens.tap(analysis.findViewById(R.id.mAnalysis_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask).contains("确定删除后本题将从错题汇总中移除"));
        // The dialog's concel button confirms the removal.
        Screens.tap(ask.findViewById(R.id.concel));
        Screens.settle(500);
        // Both the pager and the store lose question 1, the page shown, and question 2 remains.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, ApiServer.shared().store.where("practiceWrong", "owner", "u1").size());
        assertEquals(2, ApiServer.shared().store.first("practiceWrong", "owner", "u1").get("qId"));
    }

    @Test
    public void afterARemovalTheFavouriteIconIsTheShownQuestions() {
        Map<String, Object> fav = new LinkedHashMap<>();
        fav.put("owner", "u1");
        fav.put("qId", 3);
        // Question 3 already has a favourite row, unlike the other two questions.
        ApiServer.shared().store.table("practiceFavs").add(fav);
        AnalysisActivity analysis = wrongBookAnalysis("practiceWrong", 1, 2, 3);
        ViewPager pager = analysis.findViewById(R.id.mAnalysis_ViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 1 is question 2. After it is removed, question 3 is shown, and the icon must follow
        // question 3 rather than stay as it was for the removed one.
        pager.setCurrentItem(1);
        Screens.settle(300);
        Screens.tap(analysis.findViewById(R.id.mAnalysis_delete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(500);
        assertEquals(2, pager.getAdapter().getCount());
        android.widget.ImageView icon = analysis.findViewById(R.id.mAnalysis_Collection);
        assertEquals(R.drawable.collection_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void largeTextRebuildsTheScreenOnTheSameQuestion() {
        AnalysisActivity all = open(report(), R.id.all_problems);
        ((ViewPager) all.findViewById(R.id.mAnalysis_ViewPager)).setCurrentItem(1);
        Screens.tap(all.findViewById(R.id.mAnalysis_sign));
        // The menu is the newest popup window.
        View menu = Screens.popups().get(Screens.popups().size() - 1);
        Screens.tap(menu.findViewById(R.id.mLarge_Text));
        Screens.settle(1500);
        // The large-text choice rebuilds the screen: the top activity is a new AnalysisActivity,
        // the stored textSize is 3, and page 1 is restored.
        Activity again = ActivityStack.topActivity();
        assertTrue(again != all && again instanceof AnalysisActivity);
        assertEquals(3, LwgkApplication.preferences.getInt("textSize", 0));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.mAnalysis_ViewPager)).getCurrentItem());
    }

    @Test
    public void shareWithoutWeChatSaysSo() {
        AnalysisActivity all = open(report(), R.id.all_problems);
        Screens.tap(all.findViewById(R.id.image_share));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        // No WeChat app is registered with the test's package manager, so choosing WeChat only
        // shows the install toast.
        assertEquals("请先安装微信再进行分享", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void moreMenusVideoAnalysesListOpensAQuestionWithItsVideo() {
        // This preference value makes the home screen's linearLayout open the MoreDialog fragment,
        // which contains the video-analyses entry.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.STATE_IDLE, false);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        Screens.tap(home.findViewById(R.id.linearLayout));
        Screens.tap(Screens.fragment(home, MoreDialog.class).getView().findViewById(R.id.anaysc_video_Layout));
        Activity videos = Screens.start(Screens.nextScreen(home));
        Screens.settle(1500);
        RecyclerView list = videos.findViewById(R.id.recycle_view);
        // The list shows video analyses by title, and tapping one opens its question.
        assertTrue(Screens.rows(list).toString(), Screens.rows(list).containsAll(Arrays.asList("实词辨析精讲", "利润问题精讲")));
        Screens.tapRow(list, "实词辨析精讲");
        Activity analysis = Screens.start(Screens.nextScreen(videos));
        Screens.settle(1500);
        assertTrue(Screens.texts(analysis).toString(),
                Screens.texts(analysis).contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));
    }
    @Test
    public void anErrorReportWithAPhotoSendsThePhoto() throws Exception {
        AnalysisActivity wrong = open(report(), R.id.error_problem);
        Screens.tap(wrong.findViewById(R.id.mFeedback_icom));
        Intent open = Screens.next(wrong);
        Activity feedback = Screens.start(open);
        // Read permission is granted before the photo is picked, so the pick is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = feedback.findViewById(R.id.mFeedback_img_recyclerView);
        Screens.rows(photos);
        // The first cell of the photo list opens the popup whose tv_photo starts the picker.
        Screens.tap(photos.getChildAt(0));
        Screens.tap(Screens.popups().get(Screens.popups().size() - 1).findViewById(R.id.tv_photo));
        File picture = File.createTempFile("wrong", ".png");
        // A real 40 by 40 PNG on disk gives the screen a file it can read when the picker's result
        // arrives.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // Hands the picked file back to the form as the picker's RESULT_OK answer.
        shadowOf(feedback).receiveResult(Screens.next(feedback), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.settle(500);
        ((EditText) feedback.findViewById(R.id.mFeedback_edit_text)).setText("选项有误");
        Screens.tap(feedback.findViewById(R.id.mFeedback_comite_btn));
        Screens.settle(800);
        Map<String, Object> sent = ApiServer.shared().store.first("practiceFeedback", "owner", "u1");
        // The id is compared through String.valueOf, which accepts a number or a string; the
        // report is for question 3 with one picture.
        assertEquals("3", String.valueOf(sent.get("questionId")));
        assertEquals(1, sent.get("pictures"));
        // The form's result is passed back to the analysis screen, which then shows the thank-you
        // popup.
        shadowOf(wrong).receiveResult(open, shadowOf(feedback).getResultCode(), shadowOf(feedback).getResultIntent());
        assertTrue(Screens.popups().stream().anyMatch(p -> Screens.texts(p).contains("提交成功，感谢您的反馈")));
        // After 3.5 seconds the popup has closed itself.
        Screens.settle(3500);
        assertFalse(Screens.popups().stream().anyMatch(p -> Screens.texts(p).contains("提交成功，感谢您的反馈")));
    }
}
