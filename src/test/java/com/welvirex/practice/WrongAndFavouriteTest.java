/*
 * Drives the wrong-question book and the favourites against the shared question store. Each test
 * seeds rows with keep, opens a category screen, taps a category row and starts the
 * AnalysisActivity intent that the tap produced. The checks then read the screen's texts. The
 * explanation, key point and correct-rate line stay hidden until an option is picked or an answer
 * button is tapped, and then all three show. The last tests follow a question's video into payment
 * with a voucher, and the list of bought videos.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.AnasycVideoListActivity;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.fragment.AnalysisMultipleFragment;
import com.welvirex.travelTest.fragment.AnalysisSingleFragment;
import com.welvirex.ui.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The wrong-question book and the favourites by category, down to a question's analysis; a question's video
 * analysis, played or bought. */
@RunWith(AppTestRunner.class)
public class WrongAndFavouriteTest {

    @Before
    public void setUp() {
        // Every test starts from a fresh session logged in with the same phone number, so nothing
        // kept by an earlier test is seen.
        Session.fresh();
        Session.login("13800000001");
    }

    private static void keep(String table, int questionId, String result) {
        // One kept row holds the owner, the question id, the stored result and a time. The results
        // used here are "2" or "1" for wrong questions and empty for favourites.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("owner", "u1");
        row.put("qId", questionId);
        row.put("result", result);
        row.put("time", "2024-01-01 10:00:00");
        ApiServer.shared().store.table(table).add(row);
    }

    private static Activity open(Class<? extends Activity> type) {
        // Settles 1500 after starting so the screen's first load is in before any test reads it.
        Activity screen = Screens.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
        Screens.settle(1500);
        return screen;
    }

    /** Which of a question's explanation, key point and correct rate the screen shows. */
    private static List<String> analysis(Activity screen, String intro, String keys) {
        // Keeps only texts equal to the explanation or the key point, or starting with the
        // correct-rate prefix. The tests read an empty list as none shown and a size of 3 as one
        // of each.
        return Screens.texts(screen).stream().filter(t -> t.equals(intro) || t.equals(keys) || t.startsWith("正确率"))
                .collect(Collectors.toList());
    }

    /** Opens the analysis of the first category of the wrong-question book or the favourites. */
    private static Activity firstAnalysis(Activity categories) {
        RecyclerView list = categories.findViewById(R.id.error_recode);
        Screens.rows(list);
        // Child 0 is the first category. Its items_body view is the part that takes the tap, and
        // Screens.next then returns the intent the tap started.
        Screens.tap(list.getChildAt(0).findViewById(R.id.items_body));
        Activity analysis = Screens.start(Screens.next(categories));
        Screens.settle(1500);
        return analysis;
    }

    /** Taps the question's first option. */
    private static void pickFirstOption(Activity screen) {
        RecyclerView options = screen.findViewById(R.id.mAnswer_Recycler);
        // Child 0 of the answer list is the first option. On a single-choice question this pick
        // alone reveals the analysis, while a multiple-choice one still waits for 提交答案.
        Screens.tap(options.getChildAt(0));
    }

    /** Taps the button (查看答案 or 提交答案) that shows the answer. */
    private static void showAnswer(Activity screen, String button) {
        // Finds the view showing the button's text anywhere in the window, then taps the clickable
        // view that holds it.
        Screens.tap(Screens.clickable(Screens.withText(screen.getWindow().getDecorView(), button)));
    }

    @Test
    public void wrongQuestionBookListsCategoriesAndOpensTheAnalysis() {
        // Question 1 kept as wrong with result "2". Its category 言语理解与表达 must then appear as a row
        // of the book.
        keep("practiceWrong", 1, "2");
        Activity book = open(ErrorSummaryActivity.class);
        RecyclerView list = book.findViewById(R.id.error_recode);
        List<String> rows = Screens.rows(list);
        assertTrue(rows.toString(), rows.contains("言语理解与表达"));
        Screens.tap(list.getChildAt(0).findViewById(R.id.items_body));
        Intent next = Screens.next(book);
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        Activity analysis = Screens.start(next);
        Screens.settle(1500);
        List<String> shown = Screens.texts(analysis);
        assertTrue(shown.toString(), shown.contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));
        // the explanation, key point and correct rate wait for the answer
        assertEquals("[]", analysis(analysis, "“严谨”指严密周到，常与态度、治学搭配。", "实词辨析").toString());
        // Question 1 is single choice, so picking an option is enough for the three analysis texts
        // to appear.
        pickFirstOption(analysis);
        assertEquals(Screens.texts(analysis).toString(), 3, analysis(analysis, "“严谨”指严密周到，常与态度、治学搭配。", "实词辨析").size());
        // The section labels must appear once each and in this order.
        assertEquals("[考点, 来源, 解析]", Screens.texts(analysis).stream().filter(t -> t.matches("考点|来源|解析")).collect(Collectors.toList()).toString());
        // at a phone's size the explanation is reached by scrolling the question and shows with a height
        TextView explanation = Screens.fragment((FragmentActivity) analysis, AnalysisSingleFragment.class).getView().findViewById(R.id.mLook_source_text);
        // Asks the explanation's parents to scroll its whole rectangle on screen immediately,
        // before it is checked.
        explanation.requestRectangleOnScreen(new Rect(0, 0, explanation.getWidth(), explanation.getHeight()), true);
        Screens.wholly(explanation);
    }

    @Test
    public void analysisOfAQuestionWithoutExplanationOpens() {
        keep("practiceWrong", 1, "2");
        // Drops the intro field from question 1 in the store, so its analysis has no explanation.
        // The screen must still open and show the question text.
        ApiServer.shared().store.first("practiceQuestions", "id", 1).remove("intro");
        Activity book = open(ErrorSummaryActivity.class);
        RecyclerView list = book.findViewById(R.id.error_recode);
        Screens.rows(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.items_body));
        Activity analysis = Screens.start(Screens.next(book));
        Screens.settle(1500);
        assertTrue(Screens.texts(analysis).contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));
    }

    @Test
    public void favouritesListCategoriesAndOpenTheAnalysis() {
        // A favourite is kept with an empty result.
        keep("practiceFavs", 1, "");
        Activity favourites = open(MyCollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.error_recode);
        List<String> rows = Screens.rows(list);
        // 1道 is the category's count of kept questions, one here.
        assertTrue(rows.toString(), rows.contains("言语理解与表达") && rows.contains("1道"));
        Screens.tap(list.getChildAt(0).findViewById(R.id.items_body));
        Intent next = Screens.next(favourites);
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", -1));
        Activity analysis = Screens.start(next);
        Screens.settle(1500);
        // Unlike the wrong-question book, the favourites' analysis offers 查看答案, and the analysis
        // waits for that button rather than for an option pick.
        assertTrue(Screens.texts(analysis).toString(), Screens.texts(analysis).contains("查看答案"));
        assertEquals("[]", analysis(analysis, "“严谨”指严密周到，常与态度、治学搭配。", "实词辨析").toString());
        showAnswer(analysis, "查看答案");
        assertEquals(Screens.texts(analysis).toString(), 3, analysis(analysis, "“严谨”指严密周到，常与态度、治学搭配。", "实词辨析").size());
    }

    @Test
    public void aWrongMultipleChoiceQuestionShowsItsAnalysisOnceSubmitted() {
        // Question 4 kept as wrong. Picking an option alone keeps its analysis hidden, and only
        // 提交答案 shows it.
        keep("practiceWrong", 4, "1");
        Activity analysis = firstAnalysis(open(ErrorSummaryActivity.class));
        pickFirstOption(analysis);
        assertEquals("[]", analysis(analysis, "文段提到降温、降噪和休闲空间。", "细节判断").toString());
        showAnswer(analysis, "提交答案");
        assertEquals(Screens.texts(analysis).toString(), 3, analysis(analysis, "文段提到降温、降噪和休闲空间。", "细节判断").size());
    }

    @Test
    public void aFavouriteMaterialQuestionShowsItsAnalysisOnLookingAtTheAnswer() {
        keep("practiceFavs", 12, "");
        Activity analysis = firstAnalysis(open(MyCollectionActivity.class));
        assertEquals("[]", analysis(analysis, "(1100-1000)÷1000=10%。", "增长率计算").toString());
        showAnswer(analysis, "查看答案");
        assertEquals(Screens.texts(analysis).toString(), 3, analysis(analysis, "(1100-1000)÷1000=10%。", "增长率计算").size());
        // 解析 must appear exactly once on the material question's screen.
        assertEquals(Screens.texts(analysis).toString(), 1, Screens.texts(analysis).stream().filter("解析"::equals).count());
    }

    @Test
    public void aFavouriteMaterialMultipleChoiceQuestionKeepsEveryPickedOption() {
        // Makes question 12 multiple choice by setting its type to 1 in the store before the
        // favourites load it.
        ApiServer.shared().store.first("practiceQuestions", "id", 12).put("type", 1);
        keep("practiceFavs", 12, "");
        Activity analysis = firstAnalysis(open(MyCollectionActivity.class));
        RecyclerView options = analysis.findViewById(R.id.mAnswer_Recycler);
        // picks A, B and C, then drops B
        for (int option : new int[]{0, 1, 2, 1}) {
            Screens.tap(options.getChildAt(option));
        }
        // The picks are read from the fragment's dataBean argument. Of A, B and C with B tapped
        // twice, A and C remain, stored 1-based and joined by @ as "1@3".
        AnalysisBean.DataBean question = (AnalysisBean.DataBean) Screens.fragment((FragmentActivity) analysis,
                AnalysisMultipleFragment.class).getArguments().getSerializable("dataBean");
        assertEquals("1@3", question.getResult());
    }

    @Test
    public void analysisVideoPlaysWhenFreeAndOpensPaymentOtherwise() {
        // Two wrong questions give two rows: child 1 opens question 5, whose video must be paid
        // for, and child 0 opens question 1, whose video is free.
        keep("practiceWrong", 1, "2");
        keep("practiceWrong", 5, "1");
        Activity book = open(ErrorSummaryActivity.class);
        RecyclerView list = book.findViewById(R.id.error_recode);
        Screens.rows(list);
        // The voucher is for course 0, worth 5 and in state 0. It is added after the book has
        // loaded but before the pay page opens.
        Map<String, Object> voucher = new LinkedHashMap<>();
        voucher.put("userId", 1);
        voucher.put("name", "解析立减券");
        voucher.put("denomination", 5);
        voucher.put("stopDate", "2099-12-31");
        voucher.put("courseId", 0);
        voucher.put("state", 0);
        ApiServer.shared().store.insert("vouchers", voucher);
        Screens.tap(list.getChildAt(1).findViewById(R.id.items_body));
        FragmentActivity paid = (FragmentActivity) Screens.start(Screens.next(book));
        Screens.settle(1500);
        assertTrue(Screens.texts(paid).contains("某商品先涨价20%，再降价20%，现价与原价相比："));
        pickFirstOption(paid);
        // Tapping the play icon of a video not yet bought does not play it. It starts PayActivity
        // for course 2.
        Screens.tap(Screens.fragment(paid, AnalysisSingleFragment.class).getView().findViewById(R.id.palyer_icon));
        Screens.settle(500);
        Intent pay = Screens.next(paid);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("courseId", -1));
        // a year from today, and the one voucher for all courses worth less than the video's 10
        Activity payPage = Screens.start(pay);
        List<String> shown = Screens.texts(payPage);
        assertTrue(shown.toString(), shown.contains("有效期至" + LocalDate.now().plusYears(1))
                && shown.contains("1个代金券可用"));
        // the voucher taken off the video's order
        Screens.tap(payPage.findViewById(R.id.layout_voucher));
        ListView vouchers = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The dialog's list is laid out first so that child 0 exists for the item click.
        Screens.laidOut(vouchers);
        vouchers.performItemClick(vouchers.getChildAt(0), 0, 0);
        // Picks the first voucher and pays, then settles so the order is written before the store
        // is read.
        Screens.tap(payPage.findViewById(R.id.pay_btn));
        Screens.settle(1000);
        Map<String, Object> order = ApiServer.shared().store.first("orders", "externalno", 2);
        // The order stored under externalno 2 must come to 10 - 5 = 5 once the voucher is applied.
        // The voucher's state must move from 0 to 1.
        assertEquals(5, ((Number) order.get("finalAmount")).intValue());
        assertEquals(1, ((Number) voucher.get("state")).intValue());

        // the free one last: once a video has played, every analysis opened later sets up the player and hides
        // the play icon (LwgkApplication.playType stays 3)
        Screens.tap(list.getChildAt(0).findViewById(R.id.items_body));
        FragmentActivity free = (FragmentActivity) Screens.start(Screens.next(book));
        Screens.settle(1500);
        pickFirstOption(free);
        Screens.tap(Screens.fragment(free, AnalysisSingleFragment.class).getView().findViewById(R.id.palyer_icon));
        Screens.settle(500);
        // the video stand-in shows the video it was given
        assertTrue(Screens.texts(free).toString(), Screens.texts(free).contains("video 81001 is not available here"));
    }

    @Test
    public void videoListShowsUntilWhenEachVideoMayBeWatched() {
        // Marks video "11" as bought with a second argument of 2. The list must then show each
        // video's title followed by its validity line, one unlimited and one with a fixed end
        // date.
        Session.boughtVideo("11", 2);
        Activity videos = Screens.start(AnasycVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnasycVideoListActivity.class).putExtra("flag", 0));
        Screens.settle(1000);
        assertEquals("[实词辨析精讲, 有效日期：长期有效, 利润问题精讲, 有效日期：2025-05-01]",
                Screens.rows(videos.findViewById(R.id.recycle_view)).toString());
    }
}
