/*
 * Exercises the ranked challenge against the shared ApiServer store. The tests cover entering it
 * from the practice home, spending diamonds, answering the timed paper and reading the rank on the
 * report. They also cover ranks across two attempts, too few diamonds, the ranking with and
 * without my row, past challenges and their paging, prizes, and marking and favouriting a
 * question. challengeHome logs in a phone number and opens the challenge home. challenge() taps
 * the entry tile and confirms the cost popup. handIn builds on both to answer each question with
 * one option and open the report. diamonds reads a user's wallet straight from the store so a test
 * can see what entering cost. Phone 13800000001 is checked as user 1 and 13800000002 as user 2.
 */
package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.practice.PracticeHomeTest;
import com.welvirex.practice.PracticeRecordsTest;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.ChallengeActivity;
import com.welvirex.travelTest.activity.ChallengeCompetitionActivity;
import com.welvirex.travelTest.activity.ChallengeDetailsActivity;
import com.welvirex.travelTest.activity.PastChallengeActivity;
import com.welvirex.travelTest.activity.PresentationActivity;
import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ranked challenge. */
@RunWith(AppTestRunner.class)
public class ChallengeTest {

    @Before
    public void setUp() {
        // No login here: each test logs in itself, and some switch between two users.
        Session.fresh();
    }

    /**
     * Logging in before starting means the home loads that user's state; 1.5 s lets it load.
     */
    private static Activity challengeHome(String phone) {
        Session.login(phone);
        Activity home = Screens.start(ChallengeCompetitionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeCompetitionActivity.class));
        Screens.settle(1500);
        return home;
    }

    /**
     * The wallet value is read as a Number, so an Integer or Long in the store both work.
     */
    private static long diamonds(int userId) {
        return ((Number) ApiServer.shared().store.first("wallets", "userId", userId).get("diamonds")).longValue();
    }

    /**
     * Taps the entry tile, checks that the popup names a cost of 10 diamonds and confirms it;
     * whether a paper opens is left to the caller.
     */
    private static void challenge(Activity home) {
        Screens.tap(home.findViewById(R.id.mChallenge_text));
        View popup = Find.popup();
        assertEquals("是否消耗10个能量钻参加打榜挑战赛", ((TextView) popup.findViewById(R.id.mText)).getText().toString());
        Screens.tap(popup.findViewById(R.id.mResolve_back));
        // Settling lets the spend request finish and the next screen or dialog be started.
        Screens.settle(1000);
    }

    @Test
    public void challengeTileOpensTheRunningChallenge() {
        Session.login("13800000001");
        FragmentActivity app = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // xingce returns the first fragment of the practice home, which holds the challenge tile.
        Screens.tap(PracticeHomeTest.xingce(app, 0).getView().findViewById(R.id.mChallenge_competition_Layout));
        Intent next = Screens.next(app);
        assertEquals(ChallengeCompetitionActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Screens.start(next);
        Screens.settle(1500);
        List<String> texts = Screens.texts(home);
        assertTrue(texts.toString(), texts.contains("第二期打榜挑战赛") && texts.contains("挑战"));
        // The entry is enabled while the challenge is running.
        assertTrue(home.findViewById(R.id.mChallenge_text).isEnabled());
        // only the running state's part shows: its count, not the ended total, start time or prize
        assertTrue(home.findViewById(R.id.mChallenge_participate_number).isShown());
        // The ended total, start time and prize image belong to other states and must not show.
        assertFalse(home.findViewById(R.id.mEnd_number).isShown() || home.findViewById(R.id.mActivity_time).isShown()
                || home.findViewById(R.id.mChallenge_prize_img).isShown());
    }

    @Test
    public void enteringSpendsTheDiamondsAndOpensTheTimedPaper() {
        Activity home = challengeHome("13800000001");
        challenge(home);
        // 20 left after entering agrees with the 10-diamond cost the popup stated.
        assertEquals(20, diamonds(1));
        Intent next = Screens.next(home);
        assertEquals(ChallengeActivity.class.getName(), next.getComponent().getClassName());
        Activity paper = Screens.start(next);
        Screens.settle(1000);
        // The paper opens on the first of 9 questions.
        assertTrue(Screens.texts(paper).contains("1/9"));
        // at a phone's size the question and its options have room: D, below the fold, is scrolled to and taken
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        // The adapter's fragment for page 0 holds the first question's views.
        View question = ((AnswerViewPagerAdapter) pages.getAdapter()).getItem(0).getView();
        View stem = question.findViewById(R.id.mSubject_Text);
        // wholly requires the stem to be shown in full within the window.
        Screens.wholly(stem);
        // Child 3 is option D (0 is A); tapping it answers the question.
        Screens.tap(((RecyclerView) question.findViewById(R.id.mAnswer_Recycler)).getChildAt(3));
        Screens.settle(800);
        // Answering moves the pager on to the second question, index 1.
        assertEquals(1, pages.getCurrentItem());
    }

    /** User 1 enters the running challenge, picks the same option (0 = A; -1 none) in every question and hands in. */
    private static Activity handIn(int option) {
        Activity home = challengeHome("13800000001");
        challenge(home);
        Activity paper = Screens.start(Screens.next(home));
        Screens.settle(1000);
        ViewPager pages = paper.findViewById(R.id.mRandom_self_ViewPager);
        // Pages 0 to count minus 2 are answered with the same option; a negative option answers
        // none.
        for (int i = 0; option >= 0 && i < pages.getAdapter().getCount() - 1; i++) {
            View question = ((AnswerViewPagerAdapter) pages.getAdapter()).getItem(i).getView();
            RecyclerView options = question.findViewById(R.id.mAnswer_Recycler);
            // rows lays out the option list so that getChildAt finds the option views.
            Screens.rows(options);
            Screens.tap(options.getChildAt(option));
            Screens.settle(800);
        }
        Screens.tap(paper.findViewById(R.id.mSubmission_btn));
        if (option < 0) {   // only a paper with unanswered questions asks first
            Screens.tap(Find.popup().findViewById(R.id.mDetermine_Text));
        }
        Screens.settle(1000);
        // The report is started from the intent the paper produced on hand-in.
        Intent next = Screens.next(paper);
        assertEquals(PresentationActivity.class.getName(), next.getComponent().getClassName());
        Activity report = Screens.start(next);
        Screens.settle(1000);
        return report;
    }

    @Test
    public void handingInShowsMyRankInTheChallenge() {
        // With -1 nothing is answered, so there are 0 right answers.
        Activity report = handIn(-1);
        // no right answer: behind the one seeded result of the challenge (6 of 9 right)
        assertEquals("NO.2", ((TextView) report.findViewById(R.id.mRanking_text)).getText().toString());
        assertTrue(report.findViewById(R.id.mRanking_text).isShown());
        // The total diamonds field stays hidden on this report.
        assertFalse(report.findViewById(R.id.mTotal_Diamonds).isShown());
    }

    @Test
    public void aSecondAttemptsRecordReportShowsItsPlaceItsRiseAndBothAttemptsDiamonds() {
        // a third result of the running challenge: 2 of 9 right, behind the seeded 6 of 9
        ApiServer.shared().store.insert("challengeResults",
                new HashMap<>(Map.of("actId", 2, "userId", 3, "right", 2, "total", 9, "usedSeconds", 100)));
        // all D: 1 right (NO.3); all B: 3 right (NO.2, up 1)
        assertEquals("NO.3", ((TextView) handIn(3).findViewById(R.id.mRanking_text)).getText().toString());
        assertEquals("NO.2", ((TextView) handIn(1).findViewById(R.id.mRanking_text)).getText().toString());
        // The records list's first report is for the second attempt, which rose from third to
        // second.
        Activity report = PracticeRecordsTest.firstRecordsReport();
        List<String> shown = Screens.texts(report);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("打榜报告", "上升1名", "本次打榜共获3", "本期打榜共获4")));
        assertFalse(shown.toString(), shown.contains("暂不更新"));
        // The share card's rank matches the NO.2 of the second attempt.
        assertEquals("2", ((TextView) report.findViewById(R.id.share_ranking)).getText().toString());
    }

    @Test
    public void tooFewDiamondsOffersToEarnThem() {
        Activity home = challengeHome("13800000002");
        challenge(home);
        // User 2's wallet still holds 5, so nothing was spent.
        assertEquals(5, diamonds(2));
        Intent next = Screens.next(home);
        // Either no intent was started or it does not lead to the paper.
        assertTrue(next == null || next.getComponent() == null
                || !ChallengeActivity.class.getName().equals(next.getComponent().getClassName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        // The dialog asks for 5 more: the 10 cost less the 5 held.
        assertTrue(texts.toString(), texts.contains("能量钻不足，还需5个能量钻") && texts.contains("去赚取"));
    }

    @Test
    public void rankingShowsMyRowOnlyWhenIAmRanked() {
        Activity home = challengeHome("13800000002");
        Screens.tap(home.findViewById(R.id.mChallenge_look_ranking));
        Activity ranking = Screens.start(Screens.next(home));
        Screens.settle(1000);
        // User 2 holds the seeded 6 of 9 result, so the own-row block shows.
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.mRanking_my_layout).getVisibility());
        assertEquals("已做对6/9道题", ((TextView) ranking.findViewById(R.id.mTopic_my_number)).getText().toString());

        // User 1 has no result in the running challenge yet.
        Activity other = challengeHome("13800000001");
        Screens.tap(other.findViewById(R.id.mChallenge_look_ranking));
        Activity unranked = Screens.start(Screens.next(other));
        Screens.settle(1000);
        // The own-row count is hidden, while the ranked user's row still shows the same text in
        // the list.
        assertFalse(unranked.findViewById(R.id.mTopic_my_number).isShown());
        assertTrue(Screens.texts(unranked).contains("已做对6/9道题"));
    }

    @Test
    public void pastChallengeOpensItsRanking() {
        Activity home = challengeHome("13800000001");
        Screens.tap(home.findViewById(R.id.mChallenge_Past));
        Intent next = Screens.next(home);
        assertEquals(PastChallengeActivity.class.getName(), next.getComponent().getClassName());
        Activity past = Screens.start(next);
        Screens.settle(1000);
        List<String> texts = Screens.texts(past);
        assertTrue(texts.toString(), texts.contains("第一期打榜挑战赛"));
        // The empty-list text must not appear when an ended challenge exists.
        assertFalse(texts.contains("暂无往期挑战赛"));
        RecyclerView list = past.findViewById(R.id.mPast_RecyclerView);
        // The first row is the first challenge, which opens its details and ranking.
        Screens.tap(list.getChildAt(0));
        Intent detail = Screens.next(past);
        assertEquals(ChallengeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity ranking = Screens.start(detail);
        Screens.settle(1000);
        List<String> rows = Screens.texts(ranking);
        // the first challenge: user 1 first with 8 right in less time
        assertTrue(rows.toString(), rows.contains("第一期打榜挑战赛") && rows.contains("行测真题精讲套装"));
        // User 1 is first in that challenge: 8 right, in less time than the others.
        assertEquals("1", ((TextView) ranking.findViewById(R.id.mRanking_my_text)).getText().toString());
    }

    @Test
    public void aRefreshOrAReturnToThePastChallengesStartsTheirPagesAgain() {
        Session.login("13800000001");
        List<Map<String, Object>> challenges = ApiServer.shared().store.table("challenges");
        // Ids 3 to 26 add 24 copies; with the seeded ended challenge there are 25.
        for (int i = 3; i <= 26; i++) {   // 25 ended challenges: pages of 10, 10 and 5
            // Each copy is a new map so that setting its id leaves the others alone.
            Map<String, Object> ended = new HashMap<>(challenges.get(0));
            ended.put("id", i);
            challenges.add(ended);
        }
        ActivityController<PastChallengeActivity> c = Robolectric.buildActivity(PastChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PastChallengeActivity.class)).setup().visible();
        Screens.settle(1000);
        SmartRefreshLayout pull = c.get().findViewById(R.id.refreshLayout);
        RecyclerView list = c.get().findViewById(R.id.mPast_RecyclerView);
        pull.autoLoadMore();
        Screens.settle(1000);
        pull.autoRefresh();
        Screens.settle(1000);
        pull.autoLoadMore();
        Screens.settle(1000);
        // Load-more gives 20, refresh drops back to page one (10), and load-more gives 20 again; a
        // page skipped or kept from before would give another count.
        assertEquals(20, list.getAdapter().getItemCount());
        // Pausing and resuming reloads page one, so the next load-more must again reach 20, not
        // 30.
        c.pause().resume();
        Screens.settle(1000);
        pull.autoLoadMore();
        Screens.settle(1000);
        assertEquals(20, list.getAdapter().getItemCount());
    }
    @Test
    public void allPrizesOfTheRankingListAndOpenOne() {
        Activity home = challengeHome("13800000001");
        Screens.tap(home.findViewById(R.id.mChallenge_look_ranking));
        Activity ranking = Screens.start(Screens.next(home));
        Screens.settle(1000);
        Screens.tap(ranking.findViewById(R.id.mAll_Prizes_text));
        Activity prizes = Screens.start(Screens.next(ranking));
        Screens.settle(1000);
        RecyclerView list = prizes.findViewById(R.id.mAll_prizes_recyclerView);
        // rows lays out the list and returns its texts, so its children exist for tapRow.
        List<String> rows = Screens.rows(list);
        // The list holds each prize in the ranking, not just the top one.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("申论范文精选", "20元课程代金券", "数量关系速算手册")));
        Screens.tapRow(list, "数量关系速算手册");
        Intent prize = Screens.next(prizes);
        // A prize row opens its detail screen, which names the same prize.
        assertEquals(TestimonialActivity.class.getName(), prize.getComponent().getClassName());
        Activity detail = Screens.start(prize);
        Screens.settle(1000);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("数量关系速算手册"));
    }
    @Test
    public void aQuestionOfTheChallengeIsMarkedAndFavourited() {
        Activity home = challengeHome("13800000001");
        challenge(home);
        Activity paper = Screens.start(Screens.next(home));
        Screens.settle(1000);
        // Marking the current question is confirmed by a toast.
        Screens.tap(paper.findViewById(R.id.mRandom_sign));
        Screens.settle(300);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        // Favouriting the same question is confirmed too.
        Screens.tap(paper.findViewById(R.id.mRandom_Collection));
        Screens.settle(300);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The sitting owned by "u1" is the paper user 1 just opened; its first item is the
        // question shown.
        Map<String, Object> sitting = ApiServer.shared().store.first("practiceExercises", "owner", "u1");
        Map<?, ?> first = (Map<?, ?>) ((List<?>) sitting.get("items")).get(0);
        // The first item now carries mark 1.
        assertEquals(1, first.get("mark"));
        // The favourite stored for "u1" points to the same question id.
        assertEquals(first.get("qId"), ApiServer.shared().store.first("practiceFavs", "owner", "u1").get("qId"));
    }
}
