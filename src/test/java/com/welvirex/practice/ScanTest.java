/*
 * Tests what a scanned QR code opens. Screens.scan is given a code's text, or null for a picture
 * without one, and returns the intent the scan leads to. The code's type parameter picks the
 * screen: a question's analysis, an essay question's intro and answer, the idiom exercise, or a
 * scanned answer sheet. The idiom tests also answer and hand in, checking the store's
 * practiceExercises row. They switch text size and night mode through the more menu, each of which
 * restarts the activity on the same page.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.AppTestRunner;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.CardAnalysisActivity;
import com.welvirex.travelTest.activity.IdiomActivity;
import com.welvirex.travelTest.activity.PresentationActivity;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryResultActivity;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Scanning a book's QR code from a gallery picture (the camera is a device) and the idiom exercise it opens.
 */
@RunWith(AppTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void aQuestionsCodeOpensItsAnalysis() throws Exception {
        Intent next = Screens.scan("https://www.exam.example/qr?type=1&qId=1");
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        List<String> shown = Screens.texts(Screens.start(next));
        assertTrue(shown.toString(), shown.contains("“严谨”指严密周到，常与态度、治学搭配。"));
    }

    @Test
    public void anEssayQuestionsCodeOpensItsIntroAndAnswer() throws Exception {
        Intent next = Screens.scan("https://www.exam.example/qr?type=2&qId=101");
        assertEquals(CatoryResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = Screens.start(next);
        Screens.settle(1500);
        List<String> shown = Screens.texts(result);
        // 搜索失败 must be absent, showing the lookup found the question; the video-analysis price
        // line must show.
        assertTrue(shown.toString(), shown.contains("问题一") && !shown.contains("搜索失败")
                && shown.contains("仅需9.0元即可观看视频解析"));
    }

    @Test
    public void aPictureWithoutACodeSaysSo() throws Exception {
        // A picture without a code gives no intent and a toast instead.
        assertNull(Screens.scan(null));
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idiomCodeOpensTheIdiomExerciseToAnswerAndSubmit() throws Exception {
        Intent next = Screens.scan("https://www.exam.example/qr?type=idiom&qId=1");
        assertEquals(IdiomActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity idiom = (FragmentActivity) Screens.start(next);
        Screens.settle(1500);
        List<String> shown = Screens.texts(idiom);
        assertTrue(shown.toString(), shown.contains("1/2")
                && shown.contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));

        // The options belong to the SingleElectionFragment showing the current question.
        RecyclerView options = Screens.fragment(idiom, SingleElectionFragment.class).getView().findViewById(R.id.mAnswer_Recycler);
        Screens.rows(options);
        Screens.tap(options.getChildAt(0));
        Screens.settle(1000);
        // The tap alone stored the answer: row 0 of practiceExercises is the idiom exercise, its
        // first item's result set to 1.
        Map<String, Object> exercise = ApiServer.shared().store.table("practiceExercises").get(0);
        assertEquals("成语练习一", exercise.get("title"));
        assertEquals("1", ((Map<?, ?>) ((List<?>) exercise.get("items")).get(0)).get("result"));

        Screens.handIn(idiom);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(1500);
        Intent result = Screens.nextScreen(idiom);
        assertEquals(PresentationActivity.class.getName(), result.getComponent().getClassName());
        // As with papers, handing in sets the stored status to the string 2.
        assertEquals("2", exercise.get("status"));
    }

    @Test
    public void idiomMoreMenuSetsLargeTextAndNightOnTheSameQuestion() throws Exception {
        Activity idiom = Screens.start(Screens.scan("https://www.exam.example/qr?type=idiom&qId=1"));
        Screens.settle(1500);
        ((ViewPager) idiom.findViewById(R.id.mRandom_self_ViewPager)).setCurrentItem(1);
        Screens.settle(300);
        Screens.tap(idiom.findViewById(R.id.mRandom_more));
        View menu = Screens.popups().get(Screens.popups().size() - 1);
        // Choosing large text restarts the exercise: a new IdiomActivity on top, textSize 3 saved,
        // and the pager kept at index 1.
        Screens.tap(menu.findViewById(R.id.mLarge_Text));
        Screens.settle(1500);
        Activity large = ActivityStack.topActivity();
        assertTrue(large != idiom && large instanceof IdiomActivity);
        assertEquals(3, LwgkApplication.preferences.getInt("textSize", 0));
        assertEquals(1, ((ViewPager) large.findViewById(R.id.mRandom_self_ViewPager)).getCurrentItem());

        Screens.tap(large.findViewById(R.id.mRandom_more));
        menu = Screens.popups().get(Screens.popups().size() - 1);
        // Night mode restarts it again, saves KEY_WHITE_DAY as false and keeps index 1, the second
        // of two questions, so 2/2 shows.
        Screens.tap(menu.findViewById(R.id.mAt_night_layout));
        Screens.settle(1500);
        Activity night = ActivityStack.topActivity();
        assertTrue(night != large && night instanceof IdiomActivity);
        assertFalse((Boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true));
        assertEquals(1, ((ViewPager) night.findViewById(R.id.mRandom_self_ViewPager)).getCurrentItem());
        assertTrue(Screens.texts(night).toString(), Screens.texts(night).contains("2/2"));
    }

    @Test
    public void aScannedSheetsCardOpensTheAnalysisOfTheTappedNumber() throws Exception {
        Activity sheet = Screens.start(Screens.scan("https://www.exam.example/qr?type=12&qId=1"));
        Screens.settle(1000);
        // The sheet is handed in without answers and confirmed through the dialog's concel view.
        Screens.tap(sheet.findViewById(R.id.btn_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(1000);
        Activity report = Screens.start(Screens.nextScreen(sheet));
        Screens.settle(1000);
        // All problems, then the analyses' answer-card button, lead to CardAnalysisActivity.
        Screens.tap(report.findViewById(R.id.simulation_all_problems));
        Activity analyses = Screens.start(Screens.nextScreen(report));
        Screens.settle(1000);
        Screens.tap(analyses.findViewById(R.id.mAnswer_card));
        Intent next = Screens.nextScreen(analyses);
        assertEquals(CardAnalysisActivity.class.getName(), next.getComponent().getClassName());
        Activity card = Screens.start(next);
        RecyclerView rows = card.findViewById(R.id.sao_ma_recycle);
        // The card's texts are the header 全部题目 followed by the numbers 1 to 4.
        assertEquals("[全部题目, 1, 2, 3, 4]", Screens.texts(rows).toString());

        // Child 2 of the first group's grid is number 3, so its analysis opens at pager index 2.
        Screens.tap(((ViewGroup) rows.getChildAt(0)).<RecyclerView>findViewById(R.id.mDryRun_card_recyclerView).getChildAt(2));
        Activity third = Screens.start(Screens.nextScreen(card));
        Screens.settle(1000);
        assertEquals(2, ((ViewPager) third.findViewById(R.id.mAnalysis_ViewPager)).getCurrentItem());
        assertTrue(Screens.texts(third).toString(), Screens.texts(third).contains("我国的根本大法是："));
    }
}
