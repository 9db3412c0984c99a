/*
 * Covers the 行測 practice home reached from Home. It tests category lists per bank and opening a
 * paper by tile, category or sub-category. It also tests answering and handing in, editing the
 * chosen banks, reporting a question's error, the guided tour and a guest's register prompt. setUp
 * logs in and starts Home. The static xingce helper selects the 行测 tab and a bank page; the
 * private helpers below build on it, and PaperToolsTest uses it too. Assertions read the screens
 * through Screens and check what the app wrote into the ApiServer store's tables, such as
 * practiceExercises, practiceFeedback and practiceUserRules.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.FeedbackActivity;
import com.welvirex.travelTest.activity.ItemBankActivity;
import com.welvirex.travelTest.activity.PresentationActivity;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.fragment.TravelDataFragment;
import com.welvirex.travelTest.fragment.TravelTestFragment;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.fragment.HomeFragment;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.RegistActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The 行测 home of the chosen question banks, choosing the banks, random self-test, category practice and submitting,
 * reporting a question's error, the guided tour, a guest asked to register.
 */
@RunWith(AppTestRunner.class)
public class PracticeHomeTest {

    /**
     * Started in setUp. Tests that insert store rows start a new Home over it afterwards, so the
     * inserted rows are read.
     */
    private FragmentActivity home;

    /**
     * Every test starts logged in, with Home opened and settled.
     */
    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false); // Home's own first-run guide was seen (HomeTest)
        home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
    }

    /** Opens Home's 行测 tab by its title, as a person does (Home opens on 申论), and swipes its banks to this page. */
    public static TravelDataFragment xingce(FragmentActivity home, int page) {
        // Matching the tab by its title keeps this working whatever tab Home starts on.
        View tabs = Screens.fragment(home, HomeFragment.class).getView().findViewById(R.id.mTravel_tabLayout);
        Screens.tap(Screens.clickable(Screens.withText(tabs, "行测")));
        TravelTestFragment banks = Screens.fragment(home, TravelTestFragment.class);
        ((ViewPager) banks.getView().findViewById(R.id.mTravel_viewPager)).setCurrentItem(page);
        Screens.settle(1500);
        return (TravelDataFragment) banks.getChildFragmentManager().getFragments().get(page);
    }

    /**
     * Returns the category list of the given bank page, reached through xingce, so each call also
     * reselects the 行测 tab.
     */
    private RecyclerView categoryList(int page) {
        RecyclerView list = xingce(home, page).getView().findViewById(R.id.mSpecial_exercises_RecyclerView);
        Screens.rows(list);
        return list;
    }

    /**
     * Names of that bank page's visible rows, in list order.
     */
    private List<String> categoriesOfPage(int page) {
        return Screens.rows(categoryList(page));
    }

    @Test
    public void eachBankTabShowsItsOwnCategoriesToTheFourthLevel() {
        // The row is inserted first and a new Home is started after it, so the categories are
        // loaded with it; parentId 311 hangs it below the third level named beside it.
        ApiServer.shared().store.insert("practiceCategories",
                new HashMap<>(Map.of("ruleId", 1, "parentId", 311, "name", "充分条件"))); // 判断推理 › 逻辑判断 › 翻译推理 ›
        home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        RecyclerView categories = categoryList(0);
        List<String> first = Screens.rows(categories);
        assertTrue(first.toString(), first.contains("言语理解与表达"));
        assertFalse(first.contains("资料分析"));
        // each level opens by tapping its row's toggle; the third level's also closes its fourth
        Screens.tap(categories.getChildAt(2).findViewById(R.id.mFirst_layout));
        Screens.tap(Screens.clickable(Screens.withText(categories, "逻辑判断")));
        Screens.tap(Screens.clickable(Screens.withText(categories, "翻译推理")));
        Screens.seen(Screens.withText(categories, "充分条件"));
        // A second tap on 翻译推理 closes its level, so 充分条件 is no longer found and withText gives
        // null.
        Screens.tap(Screens.clickable(Screens.withText(categories, "翻译推理")));
        assertEquals(null, Screens.withText(categories, "充分条件"));
        // Page 1 is the second bank. Its list holds 资料分析 and not page 0's 言语理解与表达, so each tab
        // loads its own categories.
        List<String> second = categoriesOfPage(1);
        assertTrue(second.toString(), second.contains("资料分析"));
        assertFalse(second.contains("言语理解与表达"));
    }

    @Test
    public void eachCategoryOpensOnItsOwnTap() {
        RecyclerView categories = categoryList(0);
        // Sub-levels open inside a row's nested list (mSecond_RecyclerView, used in
        // subCategoryTappedFirst), so child 1 is still the second top-level row after child 0
        // opens. Seeing 数学运算 shows that the second tap opened its own row.
        Screens.tap(categories.getChildAt(0).findViewById(R.id.mFirst_layout));
        Screens.tap(categories.getChildAt(1).findViewById(R.id.mFirst_layout));
        Screens.seen(Screens.withText(categories, "数学运算"));
    }

    @Test
    public void eachSubCategoryOpensOnItsOwnTap() {
        // Two third-level rows under different second-level parents, 11 and 12. Opening the second
        // parent must still show its own child while the first is open.
        ApiServer.shared().store.insert("practiceCategories",
                new HashMap<>(Map.of("ruleId", 1, "parentId", 11, "name", "成语辨析"))); // 言语理解与表达 › 逻辑填空 ›
        ApiServer.shared().store.insert("practiceCategories",
                new HashMap<>(Map.of("ruleId", 1, "parentId", 12, "name", "主旨概括"))); // 言语理解与表达 › 片段阅读 ›
        home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        RecyclerView categories = categoryList(0);
        Screens.tap(categories.getChildAt(0).findViewById(R.id.mFirst_layout));
        Screens.tap(Screens.clickable(Screens.withText(categories, "逻辑填空")));
        Screens.tap(Screens.clickable(Screens.withText(categories, "片段阅读")));
        Screens.seen(Screens.withText(categories, "主旨概括"));
    }

    @Test
    public void randomSelfTestTileOpensARandomPaperOfTheBank() {
        // The tile of page 1, the second bank; the question text checked below belongs to that
        // bank's paper.
        Screens.tap(xingce(home, 1).getView().findViewById(R.id.mRandom_self_test_Layout));
        Intent next = Screens.next(home);
        assertEquals(RandomSelfTestActivity.class.getName(), next.getComponent().getClassName());
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(next);
        Screens.settle(1500);
        assertTrue(Screens.texts(paper).contains("2022年该市GDP同比增长率约为："));
        // at a phone's size the question has room to be read and its option A is taken
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        // The fragment of the current pager item is fetched through the adapter, so the stem and
        // options are those of the question on screen.
        View question = ((AnswerViewPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        View stem = question.findViewById(R.id.mSubject_Text);
        Screens.wholly(stem);
        Screens.tap(((RecyclerView) question.findViewById(R.id.mAnswer_Recycler)).getChildAt(0));
        Screens.settle(1000);
        // After option A is tapped, the first item of the stored exercise must carry a non-empty
        // result.
        Map<?, ?> answered = (Map<?, ?>) ((List<?>) ApiServer.shared().store.table("practiceExercises").get(0).get("items")).get(0);
        assertFalse(answered.toString(), "".equals(answered.get("result")));

        // handing it in completes the daily practice task once, as the report shows
        Screens.handIn(paper);
        // concel is the dialog's hand-in button, as in practiseACategoryAnswerAndSubmit, where its
        // text is checked as 交卷.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(1500);
        // The report opens through nextScreen. Its rows must include 每日练习, +2 and 1/3.
        Activity report = Screens.start(Screens.nextScreen(paper));
        List<String> shown = Screens.rows(report.findViewById(R.id.mPresentation_recyclerView));
        assertTrue(shown.toString(), shown.contains("每日练习") && shown.contains("+2") && shown.contains("1/3"));
    }

    @Test
    public void practiseACategoryAnswerAndSubmit() {
        RecyclerView categories = categoryList(0);
        // Tapping the row itself, not its mFirst_layout toggle, starts practice of that category.
        Screens.tap(categories.getChildAt(0));
        Intent next = Screens.next(home);
        assertEquals(RandomSelfTestActivity.class.getName(), next.getComponent().getClassName());
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(next);
        Screens.settle(1500);
        List<String> texts = Screens.texts(paper);
        // 1/4 means the first of four questions in this category's paper.
        assertTrue(texts.toString(), texts.contains("1/4"));

        SingleElectionFragment question = Screens.fragment(paper, SingleElectionFragment.class);
        RecyclerView options = question.getView().findViewById(R.id.mAnswer_Recycler);
        Screens.rows(options);
        Screens.tap(options.getChildAt(0));
        Screens.settle(1000);
        Map<String, Object> exercise = ApiServer.shared().store.table("practiceExercises").get(0);
        assertEquals("专项练习-言语理解与表达", exercise.get("title"));
        // Option A is stored as result "1" on item 0, and the exercise is titled after the
        // category.
        assertEquals("1", ((Map<?, ?>) ((List<?>) exercise.get("items")).get(0)).get("result"));

        Screens.handIn(paper);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Worked count: four questions with one answered leaves 3 unanswered, which is the number
        // the prompt must name.
        assertTrue(Screens.texts(confirm).contains("您还有3道题没有作答确定交卷吗？"));
        android.widget.TextView hand = confirm.findViewById(R.id.concel);
        assertEquals("交卷", hand.getText().toString());
        Screens.tap(hand);
        Screens.settle(1500);
        Intent report = Screens.nextScreen(paper);
        assertEquals(PresentationActivity.class.getName(), report.getComponent().getClassName());
        // exercise is the map read from the store before hand-in; after hand-in its status must
        // read "2".
        assertEquals("2", exercise.get("status"));
    }

    /**
     * Opens the first top-level row of the given bank page and taps the named child inside that
     * row's nested list. It then checks that the practice intent carries the page's own id
     * argument as ruleId; a missing extra reads as -1. It returns the intent for the caller to
     * start.
     */
    private Intent subCategoryTappedFirst(int page, String name) {
        RecyclerView categories = categoryList(page);
        Screens.tap(categories.getChildAt(0).findViewById(R.id.mFirst_layout));
        Screens.rows(categories);
        Screens.tapRow(categories.getChildAt(0).findViewById(R.id.mSecond_RecyclerView), name);
        Intent next = Screens.next(home);
        assertEquals(RandomSelfTestActivity.class.getName(), next.getComponent().getClassName());
        TravelDataFragment shown = (TravelDataFragment) Screens.fragment(home, TravelTestFragment.class).getChildFragmentManager().getFragments().get(page);
        assertEquals(shown.getArguments().getInt("id"), next.getIntExtra("ruleId", -1));
        return next;
    }

    @Test
    public void aSubCategoryTappedFirstPractisesInTheShownPagesBank() {
        subCategoryTappedFirst(0, "逻辑填空");   // the next page has loaded beside the one shown
        // This second call runs on page 1 while page 0's fragment is still loaded beside it. The
        // ruleId check therefore proves the tap uses the shown page's bank and not its
        // neighbour's.
        Intent next = subCategoryTappedFirst(1, "增长率");
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(next);
        Screens.settle(1500);
        // The sub-category paper holds two questions.
        assertTrue(Screens.texts(paper).toString(), Screens.texts(paper).contains("1/2"));
    }

    @Test
    public void switchingBanksKeepsTheChosenOnes() {
        xingce(home, 0);
        // mSwitch_img on the bank tabs opens ItemBankActivity.
        Screens.tap(Screens.fragment(home, TravelTestFragment.class).getView().findViewById(R.id.mSwitch_img));
        Intent next = Screens.next(home);
        assertEquals(ItemBankActivity.class.getName(), next.getComponent().getClassName());
        Activity banks = Screens.start(next);
        Screens.settle(1000);
        RecyclerView added = banks.findViewById(R.id.mAdded_RecyclerView);
        // Both banks start added. Tapping the first row's icon moves 国考行测 to the not-added list,
        // leaving only 省考行测.
        assertEquals("[国考行测, 省考行测]", Screens.rows(added).toString());
        Screens.tap(added.getChildAt(0).findViewById(R.id.mAdded_item_img));
        assertEquals("[省考行测]", Screens.rows(added).toString());
        assertTrue(Screens.rows((RecyclerView) banks.findViewById(R.id.mNotAdded_RecyclerView)).contains("国考行测"));
        Screens.tap(banks.findViewById(R.id.mAdded_btn));
        Screens.settle(1000);
        // Saving returns to Home, and the stored rules become [2], the single bank that remains.
        assertEquals(HomeActivity.class.getName(), Screens.next(banks).getComponent().getClassName());
        assertEquals(Arrays.asList(2), ApiServer.shared().store.table("practiceUserRules").get(0).get("rules"));
    }

    @Test
    public void reportingAQuestionsErrorIsSentAndThanked() {
        Screens.tap(xingce(home, 0).getView().findViewById(R.id.mRandom_self_test_Layout));
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(Screens.next(home));
        Screens.settle(1500);
        Screens.tap(paper.findViewById(R.id.mFeedback_icom));
        Intent next = Screens.next(paper);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = Screens.start(next);
        View send = feedback.findViewById(R.id.mFeedback_comite_btn);
        Screens.tap(send);
        // Empty text is refused with a toast, and the screen is not finished.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.mFeedback_edit_text)).setText("选项有错别字");
        Screens.tap(send);
        Screens.settle(1000);
        assertTrue(feedback.isFinishing());
        Map<String, Object> sent = ApiServer.shared().store.table("practiceFeedback").get(0);
        assertEquals("选项有错别字", sent.get("feedback"));
        // The question id arrives as the int extra qid and is stored in its string form.
        assertEquals(String.valueOf(next.getIntExtra("qid", -1)), sent.get("questionId"));
        // Hands the feedback screen's result back to the paper under request code 102, so the
        // paper can show its thanks popup.
        shadowOf(paper).receiveResult(next, 102, shadowOf(feedback).getResultIntent());
        Screens.settle(300);
        List<View> popups = Screens.popups();
        assertTrue(Screens.texts(popups.get(popups.size() - 1)).contains("提交成功，感谢您的反馈"));
    }

    /** The guide pop-ups showing (each has its "got it" button). */
    private static List<View> guides() {
        List<View> out = new ArrayList<>();
        for (View v : Screens.popups()) {
            if (v.findViewById(R.id.mknow_btn) != null) {
                out.add(v);
            }
        }
        return out;
    }

    @Test
    public void firstVisitTakesTheGuidedTourOnce() {
        // the home, its bank tabs, random self-test, past papers, mocks, challenge, the energy mall: one at a time
        int steps = 0;
        // The bound of 10 stops the loop if the tour never ends. Each round must show exactly one
        // guide, with the window dimmed to alpha 0.3.
        for (List<View> tour = guides(); !tour.isEmpty() && steps < 10; tour = guides()) {
            assertEquals(1, tour.size());
            assertEquals(0.3f, home.getWindow().getAttributes().alpha, 0.001f);
            Screens.tap(tour.get(0).findViewById(R.id.mknow_btn));
            steps++;
        }
        // Seven steps, one per part listed above; afterwards the window is back to full alpha.
        assertEquals(7, steps);
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0.001f);
        // A second Home shows no guide, so the tour is remembered as seen.
        Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        assertTrue(guides().isEmpty());
    }

    @Test
    public void aGuestLeavingPracticeIsAskedToRegisterOnce() {
        // logged out, as 退出登录 leaves it
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // An empty token, user id 0 and the logged-out flag together form the guest state.
        prefs.setToken("");
        prefs.saveUserId(0);
        prefs.setLoggedIn(false);
        // the guest has no banks yet: Home sends them to choose one
        FragmentActivity first = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // With no banks, Home's next screen is the bank chooser. Choosing 国考行测 and saving sends
        // the guest on to Home.
        Activity banks = Screens.start(Screens.nextScreen(first));
        Screens.tapRow(banks.findViewById(R.id.mNotAdded_RecyclerView), "国考行测");
        Screens.tap(banks.findViewById(R.id.mAdded_btn));
        Screens.settle(1000);
        // This Home is built through a controller so that its lifecycle can be stepped by hand. It
        // is paused and stopped while the paper is in front and restarted afterwards.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                Screens.nextScreen(banks)).setup().visible();
        Screens.settle(1500);
        HomeActivity guest = c.get();
        Screens.tap(xingce(guest, 0).getView().findViewById(R.id.mRandom_self_test_Layout));
        Intent next = Screens.next(guest);
        c.pause().stop();
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(next);
        Screens.settle(1500);
        // Backing out of the paper asks first; concel confirms leaving and finishes it.
        paper.onBackPressed();
        Screens.settle(300);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(leave).contains("退出后未完成的练习会保存在刷题记录中"));
        Screens.tap(leave.findViewById(R.id.concel));
        assertTrue(paper.isFinishing());

        // Returning to Home as a guest after the paper must show the register and login prompt.
        c.restart().resume();
        Screens.settle(500);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(Screens.texts(ask).containsAll(Arrays.asList("注册", "登录")));
        Screens.tap(ask.findViewById(R.id.mRegist_btn));
        Intent register = Screens.next(guest);
        assertEquals(RegistActivity.class.getName(), register.getComponent().getClassName());
        // The register button opens RegistActivity with type 2.
        assertEquals(2, register.getIntExtra("type", 0));
        // once: coming back again does not ask again
        c.pause().stop().restart().resume();
        Screens.settle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
