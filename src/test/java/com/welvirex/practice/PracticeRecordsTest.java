/*
 * Drives the practice-records screens under the app's test runner, with the ApiServer store behind
 * them. Each test starts from a fresh, logged-in session that already holds one handed-in practice
 * of two items. Tests open FreshenProblemActivity, tap the newest row and check the screen it
 * sends to: the report, its share card, or the paper again when unfinished. Several tests first
 * edit the last row of the store's practiceExercises table, so the screens read the changed data.
 * firstRecordsReport is the shared path from the list to whatever the newest record opens. The
 * last test reaches a 教资 report through the random self-test and its result card instead.
 */
package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.travelTest.activity.FreshenProblemActivity;
import com.welvirex.travelTest.activity.FreshenProblemReportActivity;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Practice records: the list of the user's past practices, the report of a finished one and resuming an unfinished
 * one; a 教资 practice's result card and its report.
 */
@RunWith(AppTestRunner.class)
public class PracticeRecordsTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        // Two items go into the handed-in practice; the first report test expects question rows
        // [1, 2] and a correct count of 1 from them.
        Session.handedInPractice(new Object[] {1, "1"}, new Object[] {3, "2"});
    }

    @Test
    public void recordListShowsThePracticeAndOpensItsReport() {
        FreshenProblemActivity records = Screens.start(FreshenProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemActivity.class));
        Screens.settle(1500);
        RecyclerView list = records.findViewById(R.id.fresh_recycler);
        List<String> rows = Screens.rows(list);
        assertTrue(rows.toString(), rows.contains("随机自测练习"));
        // Child 0 of the list is the newest record, which here is the practice setUp handed in.
        Screens.tap(list.getChildAt(0).findViewById(R.id.problem_items));
        Intent next = Screens.nextScreen(records);
        // The component is checked before the cast and class-name check below, so a missing next
        // screen fails with the intent in the message rather than a NullPointerException.
        assertTrue(String.valueOf(next), next != null && next.getComponent() != null);
        assertEquals(FreshenProblemReportActivity.class.getName(), next.getComponent().getClassName());
        FreshenProblemReportActivity report = (FreshenProblemReportActivity) Screens.start(next);
        Screens.settle(1500);
        List<String> shown = Screens.texts(report);
        // The report's own title must be 刷题报告; the kind name 随机自测 is expected only on the share
        // card's header, which is not shown yet.
        assertTrue(shown.toString(), shown.contains("刷题报告") && !shown.contains("随机自测"));
        // no ranking footer on an ordinary practice
        assertFalse(report.findViewById(R.id.share_ranking).isShown());
        // The challenge texts, 暂不更新 and anything containing 打榜共获, belong to a type-3 record, as
        // aChallengeRecordsReportShowsItsRankAndDiamonds shows.
        assertFalse(shown.toString(), shown.contains("暂不更新") || shown.stream().anyMatch(t -> t.contains("打榜共获")));
        assertEquals("1", ((TextView) report.findViewById(R.id.report_text_correct)).getText().toString());
        assertEquals("[1, 2]", Screens.rows((RecyclerView) report.findViewById(R.id.problem_recycle)).toString());
        List<String> categories = Screens.rows((RecyclerView) report.findViewById(R.id.examination_recycler));
        // The category rows flatten into one list of texts: 2 questions with 1 correct gives the
        // 50% rate shown beside them.
        assertTrue(categories.toString(), categories.containsAll(Arrays.asList("言语理解与表达", "2", "50%", "40s")));
        // the share card's header names the practice's kind
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The write permission was granted just above; the next test shows that without it the tap
        // leaves the card hidden.
        Screens.tap(report.findViewById(R.id.problem_share));
        assertTrue(report.findViewById(R.id.share_text_name).isShown());
        assertEquals("随机自测", ((TextView) report.findViewById(R.id.share_text_name)).getText().toString());
        new File("shuatibaogao.png").delete();   // the captured card: storage is not mounted, so it lands in the working folder
    }

    @Test
    public void sharingWithoutStoragePermissionLeavesTheReportAndItsShareButton() {
        // No storage permission is granted here, so the share tap must keep the report on screen
        // and never show the card's header.
        Activity report = firstRecordsReport();
        Screens.tap(report.findViewById(R.id.problem_share));
        assertTrue(report.findViewById(R.id.problem_share).isShown());
        assertFalse(report.findViewById(R.id.share_text_name).isShown());
    }

    @Test
    public void aLoadMoreTriedOfflineSkipsNoPageOfRecords() {
        // Fifteen more hand-ins plus setUp's one make 16 records in all, the count the list must
        // reach after paging.
        for (int i = 0; i < 15; i++) {
            Session.handedInPractice(new Object[] {1, "1"});
        }
        FreshenProblemActivity records = Screens.start(FreshenProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemActivity.class));
        Screens.settle(1500);
        // A load-more tried offline and then again online; a final count of exactly 16 shows the
        // failed attempt skipped no page and repeated none.
        Screens.loadMoreOfflineThenOnline(records.getWindow().getDecorView());
        assertEquals(16, ((RecyclerView) records.findViewById(R.id.fresh_recycler)).getAdapter().getItemCount());
    }

    /** Opens the practice records and the report of the newest record, or its paper while unfinished. */
    public static Activity firstRecordsReport() {
        FreshenProblemActivity records = Screens.start(FreshenProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemActivity.class));
        Screens.settle(1500);
        RecyclerView list = records.findViewById(R.id.fresh_recycler);
        Screens.rows(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.problem_items));
        // The intent may lead to a report or, for an unfinished record, back to the paper, so the
        // result is typed only as Activity.
        Activity report = Screens.start(Screens.nextScreen(records));
        Screens.settle(1500);
        return report;
    }

    @Test
    public void aChallengeRecordsReportShowsItsRankAndDiamonds() {
        // The last row of practiceExercises is the newest record, the one setUp handed in.
        List<Map<String, Object>> exercises = ApiServer.shared().store.table("practiceExercises");
        Map<String, Object> challenge = exercises.get(exercises.size() - 1);
        // Type 3 with a stone of 4 turns that record into a challenge; the 4 then appears in both
        // the 本次 and 本期 totals checked below.
        challenge.put("type", 3);
        challenge.put("stone", 4);
        Activity report = firstRecordsReport();
        List<String> shown = Screens.texts(report);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("打榜报告", "本次打榜共获4", "本期打榜共获4", "暂不更新")));
        assertTrue(report.findViewById(R.id.share_ranking).isShown());
        assertEquals("1", ((TextView) report.findViewById(R.id.share_ranking)).getText().toString());
    }

    @Test
    public void anUnfinishedPracticeIsKeptAndResumed() {
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // Category 0 of the 行测 page's special-exercise list starts a practice whose record is
        // later listed as 专项练习-言语理解与表达.
        RecyclerView categories = PracticeHomeTest.xingce(home, 0).getView().findViewById(R.id.mSpecial_exercises_RecyclerView);
        Screens.tap(categories.getChildAt(0));
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(Screens.next(home));
        Screens.settle(1500);
        // Kept to compare with the resumed paper's opening texts.
        List<String> first = Screens.texts(paper);
        paper.onBackPressed();
        Screens.settle(300);
        // Back on an unfinished paper asks first; the dialog says unfinished practice stays in the
        // records.
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(leave).contains("退出后未完成的练习会保存在刷题记录中"));
        Screens.tap(Screens.withText(leave.getWindow().getDecorView(), "确定"));
        // Confirming with 确定 closes the paper without handing it in.
        assertTrue(paper.isFinishing());

        FreshenProblemActivity records = Screens.start(FreshenProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemActivity.class));
        Screens.settle(1500);
        RecyclerView list = records.findViewById(R.id.fresh_recycler);
        // The left practice now appears in the records under its category name.
        assertTrue(Screens.rows(list).toString(), Screens.rows(list).contains("专项练习-言语理解与表达"));
        Screens.tap(list.getChildAt(0).findViewById(R.id.problem_items));
        Intent next = Screens.next(records);
        // An unfinished record opens the paper again rather than a report.
        assertEquals(RandomSelfTestActivity.class.getName(), next.getComponent().getClassName());
        Activity resumed = Screens.start(next);
        Screens.settle(1500);
        // Only the first eight texts are compared; matching them shows the resumed paper opens on
        // the same content.
        assertEquals(first.subList(0, 8), Screens.texts(resumed).subList(0, 8));
    }

    @Test
    public void aResumedRandomPracticeKeepsTheAnswerSavedOnLeaving() {
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // Page 1 of the 行测 home holds the random self-test entry.
        Screens.tap(PracticeHomeTest.xingce(home, 1).getView().findViewById(R.id.mRandom_self_test_Layout));
        RandomSelfTestActivity paper = (RandomSelfTestActivity) Screens.start(Screens.next(home));
        Screens.settle(1500);
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        // The adapter's fragment for the current page gives the question shown, so the tap lands
        // on its first option.
        View question = ((AnswerViewPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        Screens.tap(((RecyclerView) question.findViewById(R.id.mAnswer_Recycler)).getChildAt(0));
        Screens.settle(1000);
        paper.onBackPressed();
        Screens.settle(300);
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // the answer never reached the server (the connection dropped): only the phone kept it
        List<Map<String, Object>> exercises = ApiServer.shared().store.table("practiceExercises");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) exercises.get(exercises.size() - 1).get("items");
        // Clearing the stored result of the first item leaves the answer only in what the phone
        // saved on leaving; the hand-in prompt below then shows how many items still count as
        // unanswered.
        items.get(0).put("result", "");

        Activity resumed = firstRecordsReport();   // unfinished, so the paper opens again
        Screens.handIn(resumed);
        List<String> confirm = Screens.texts(ShadowDialog.getLatestDialog());
        assertTrue(confirm.toString(), confirm.contains("您还有1道题没有作答确定交卷吗？"));
    }

    @Test
    public void reportCategoryLayersExpandOnTap() {
        List<Map<String, Object>> exercises = ApiServer.shared().store.table("practiceExercises");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) exercises.get(exercises.size() - 1).get("items");
        // A copy, not the stored map itself, so the original first item is left as it was.
        Map<String, Object> it = new LinkedHashMap<>(items.get(0));
        // Appending "3" gives the copy an itemId distinct from its source; qId 7 is the question
        // whose category branch the taps below expand.
        it.put("itemId", it.get("itemId") + "3");
        it.put("qId", 7);
        items.add(it);
        Activity report = firstRecordsReport();
        RecyclerView tree = report.findViewById(R.id.examination_recycler);
        // The tree starts collapsed: only top-level categories are shown.
        assertFalse(Screens.rows(tree).toString(), Screens.rows(tree).contains("逻辑判断"));
        Screens.tap(Screens.clickable(Screens.withText(tree, "判断推理")));
        assertTrue(Screens.rows(tree).toString(), Screens.rows(tree).contains("逻辑判断"));
        // Tapping a parent reveals only its direct children, not deeper layers.
        assertFalse(Screens.rows(tree).toString(), Screens.rows(tree).contains("翻译推理"));
        Screens.tap(Screens.clickable(Screens.withText(tree, "逻辑判断")));
        assertTrue(Screens.rows(tree).toString(), Screens.rows(tree).contains("翻译推理"));
        Screens.tap(Screens.clickable(Screens.withText(tree, "判断推理")));
        // Tapping 判断推理 again hides its whole subtree, including the expanded 逻辑判断.
        assertFalse(Screens.rows(tree).toString(), Screens.rows(tree).contains("逻辑判断"));
    }

    @Test
    public void aTeacherPracticesResultCardOpensItsReport() {
        // Chooses 教资 as the home's exam and clears the guide flag, so the tap below reaches the 教资
        // random self-test.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_TEACHER, false);
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false);
        Activity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        Screens.tap(home.findViewById(R.id.mRandom_self_test_Layout));
        Activity random = Screens.start(Screens.next(home));
        Screens.settle(1000);
        ViewPager pager = random.findViewById(R.id.mRandom_self_ViewPager);
        // Jumps to the last page before tapping the submission button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Screens.settle(300);
        Screens.tap(random.findViewById(R.id.mSubmission_btn));
        // The concel view is the dialog's confirm action here: after it the result card opens.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(1500);
        Activity card = Screens.start(Screens.next(random));
        Screens.settle(1000);
        Screens.tap(card.findViewById(R.id.mPresentation_look_btn));
        Intent next = Screens.next(card);
        assertEquals(FreshenProblemReportActivity.class.getName(), next.getComponent().getClassName());
        Activity report = Screens.start(next);
        Screens.settle(1500);
        // the 教资 record, from its own service
        assertEquals("[1, 2, 3]", Screens.rows((RecyclerView) report.findViewById(R.id.problem_recycle)).toString());
        // Nothing was answered before handing in, so the report lists all three questions with 0
        // correct.
        assertEquals("0", ((TextView) report.findViewById(R.id.report_text_correct)).getText().toString());
    }
}
