/*
 * Drives the mock-contest screens end to end under the app's test runner. Each test seeds or edits
 * rows in the in-process server's store and logs a user in by phone number through Session. It
 * then opens ExaminationActivity (or Home, the message list or favourites) and walks the UI with
 * the Screens helpers. Finally it asserts on views, launched intents, toasts, dialogs and the rows
 * the app wrote back. setUp runs before every test, so a test that wants another home track
 * overwrites KEY_HOME_MORE after it. Time-driven states are reached by shifting a mock's times
 * relative to System.currentTimeMillis and letting time pass with Screens.settle.
 */
package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.server.Store;
import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.fragment.CauseFragment;
import com.welvirex.travelTest.fragment.TravelDataFragment;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyMessageActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The 行测 mock contests. */
@RunWith(AppTestRunner.class)
public class MockContestTest {

    /**
     * These titles must equal a page's name text exactly, since Find.mockPage matches with
     * contentEquals. The tests treat RUNNING as mock 1, the one whose room and sheets carry mockId
     * 1. NEXT is mock 2, reached on tab 2, and PAST is the handed-in contest whose report sheet is
     * 900001.
     */
    private static final String RUNNING = "国考行测模考大赛（第一期）";
    private static final String NEXT = "行测模考大赛（第二期）";
    private static final String PAST = "行测模考大赛（往期）";

    /**
     * Because this always runs first, tests on the institution track must write KEY_HOME_MORE
     * again after it and before any activity starts, or the 行测 value 0 stays in force.
     */
    @Before
    public void setUp() {
        // Session.fresh resets the session state before every test, so no user carries over from a
        // previous test.
        Session.fresh();
        // the 行测 tab of Home is selected (HomeTabPageChangeListener stores 0)
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 0, false);
    }

    /**
     * Shorthand for the 行测 contest page, as a given user sees it.
     */
    private static FragmentActivity mocks(String phone) {
        return mocks(phone, 0, "行测模考");
    }

    /** The contest page on the tab of the position (0 行测, 1 申论). */
    private static FragmentActivity mocks(String phone, int position, String title) {
        // The login comes before the activity starts, so the page's requests carry that user. This
        // is why user 2 sees itself enrolled in RUNNING and user 1 does not.
        Session.login(phone);
        // The position and title go to ExaminationActivity only as intent extras. Position 0 is
        // the 行测 track and 1 is the 申论 track, each paired with its page title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        FragmentActivity list = Screens.start(ExaminationActivity.class, intent);
        // The contest list loads after start, so this wait must come before any Find.mockPage
        // lookup, or no page would carry its name yet.
        Screens.settle(1500);
        return list;
    }

    /**
     * This is the shared store behind ApiServer. Rows changed here are seen by the app's next
     * request, so most edits come before the page loads. backToTheRoom instead edits a row between
     * two page loads.
     */
    private static Store store() {
        return ApiServer.shared().store;
    }

    /** The user is enrolled in the mock (as its 报名 leaves it). */
    private static void enrol(int userId, int mockId) {
        // A row with only these two keys is all the tests rely on for an enrolment. essayPaper and
        // backOnTheEssayTab insert it before the page loads, so 进入考场 is offered.
        Map<String, Object> enrolment = new LinkedHashMap<>();
        enrolment.put("userId", userId);
        enrolment.put("mockId", mockId);
        store().insert("mockEnrolments", enrolment);
    }

    /** The user's answer sheet of the mock, in the given state (submitted, gaveUp). */
    private static void sheet(int userId, int mockId, String state) {
        // The states the tests write are "submitted" and "gaveUp". Entering a room on its own
        // leaves a sheet in state "open", as enrolledUserEntersTheOpenRoom checks.
        Map<String, Object> sheet = new LinkedHashMap<>();
        sheet.put("userId", userId);
        sheet.put("mockId", mockId);
        sheet.put("state", state);
        store().insert("mockExercises", sheet);
    }

    @Test
    public void mockTileOfTheHomeListsTheContestsWithTheirState() {
        Session.login("13800000001");
        // Home is started for user 1 with the 行测 track that setUp selected, so its data fragment
        // is TravelDataFragment.
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        TravelDataFragment data = Screens.fragment(home.getSupportFragmentManager(), TravelDataFragment.class);
        // The tap only records the next intent. Screens.next hands it back, and the test starts it
        // itself.
        Screens.tap(data.getView().findViewById(R.id.mDryRun_Layout));
        Intent next = Screens.next(home);
        assertEquals(ExaminationActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity list = (FragmentActivity) Screens.start(next);
        Screens.settle(1500);
        List<String> texts = Screens.texts(list);
        // 模考三 stands for the third mock on the 行测 track, alongside the running and past contests.
        assertTrue(texts.toString(), texts.contains(RUNNING) && texts.contains(PAST) && texts.contains("模考三"));
        // the past contest (handed in) offers the report, the next one is open for enrolment
        assertEquals(View.VISIBLE, Find.mockPage(list, PAST).findViewById(R.id.mDryRun_look).getVisibility());
        // The tab overload selects tab 2 first, because the title-only search only looks at
        // fragments whose view already exists.
        assertEquals(View.VISIBLE, Find.mockPage(list, 2, NEXT).findViewById(R.id.mDryRun_signUp).getVisibility());
    }

    @Test
    public void institutionHomeListsItsOwnMocks() {
        Session.login("13800000001");
        // EXAM_INSTITUTION overrides setUp's 0, so Home holds CauseFragment instead of
        // TravelDataFragment. The guide flag is stored as false before Home starts.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_INSTITUTION, false);
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false);
        FragmentActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // This Screens.fragment overload takes the activity itself rather than its fragment
        // manager.
        CauseFragment cause = Screens.fragment(home, CauseFragment.class);
        Screens.tap(cause.getView().findViewById(R.id.mDryRun_Layout));
        FragmentActivity list = (FragmentActivity) Screens.start(Screens.next(home));
        Screens.settle(1500);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("事业单位公基模考") && texts.contains("公基模考"));
        // The 行测 running contest must not show on the institution track, only that track's own
        // mocks.
        assertFalse(texts.toString(), texts.contains(RUNNING));
        assertEquals(View.VISIBLE, Find.mockPage(list, "事业单位公基模考").findViewById(R.id.mDryRun_signUp).getVisibility());
    }

    @Test
    public void enrollingInAContestWithoutPositionShowsEnrolled() {
        // User 1 is not enrolled in mock 2 beforehand, so its 报名 button is the one to tap.
        FragmentActivity list = mocks("13800000001");
        View page = Find.mockPage(list, 2, NEXT);
        Screens.tap(page.findViewById(R.id.mDryRun_signUp));
        Screens.settle(1000);
        boolean enrolled = false;
        // User 1 may hold other enrolments, so the loop ORs over all of them. mockId goes through
        // String.valueOf because the store may hold it as a number or a string.
        for (Map<String, Object> e : store().where("mockEnrolments", "userId", 1)) {
            enrolled |= "2".equals(String.valueOf(e.get("mockId")));
        }
        assertTrue(enrolled);
        // INVISIBLE, not GONE: the button keeps its space while the success label takes its place.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_signUp).getVisibility());
        Screens.seen(page.findViewById(R.id.mDryRun_signUp_success));
        assertEquals("报名成功", ((TextView) page.findViewById(R.id.mDryRun_signUp_success)).getText().toString());
    }

    @Test
    public void enrolledUserEntersTheOpenRoom() {
        // User 2 is enrolled in RUNNING, which is why 进入考场 is shown and works.
        FragmentActivity list = mocks("13800000002");
        Screens.tap(Find.mockPage(list, RUNNING).findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(1000);
        Intent next = Screens.next(list);
        assertEquals(DryRunAnswerActivity.class.getName(), next.getComponent().getClassName());
        // The room receives mockId as a String extra, so it is compared with "1", not 1.
        assertEquals("1", next.getStringExtra("mockId"));
        Map<String, Object> sheet = null;
        // The loop keeps the last of user 2's sheets whose mockId is 1. Entering the room is what
        // creates it.
        for (Map<String, Object> s : store().where("mockExercises", "userId", 2)) {
            sheet = "1".equals(String.valueOf(s.get("mockId"))) ? s : sheet;
        }
        assertNotNull(sheet);
        assertEquals("open", sheet.get("state"));
    }

    @Test
    public void answeringInTheRoomAndHandingInScoresTheSheet() {
        FragmentActivity list = mocks("13800000002");
        Screens.tap(Find.mockPage(list, RUNNING).findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(1000);
        // the part pages loop a slide-in hint forever: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        // The answer room is started only after the choreographer is paused, so its looping hint
        // cannot spin forever while settle waits.
        FragmentActivity room = (FragmentActivity) Screens.start(Screens.next(list));
        Screens.settle(1500);
        ViewPager pages = room.findViewById(R.id.mRandom_self_ViewPager);
        assertEquals(14, pages.getAdapter().getCount());   // 4 parts, 9 questions, the answer card
        pages.setCurrentItem(1, false);                    // as a swipe leaves it
        Screens.settle(800);
        // The question fragment comes from the adapter by index, so index 1 is the first question
        // after page 0.
        View question = ((AnswerViewPagerAdapter) pages.getAdapter()).getItem(1).getView();
        View stem = question.findViewById(R.id.mSubject_Text);
        Screens.wholly(stem);   // room to read it
        RecyclerView options = question.findViewById(R.id.mAnswer_Recycler);
        Screens.tap(options.getChildAt(0));                // A, and the pager moves on
        Screens.settle(800);
        // Tapping option A moves the pager from 1 to 2 by itself.
        assertEquals(2, pages.getCurrentItem());
        // The last index, 13, is the answer card, which holds the submit button.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screens.settle(800);
        Screens.tap(room.findViewById(R.id.mSubmission_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Nine questions with one answered leave 8 unanswered, and the confirm text must count
        // them.
        assertTrue(Screens.texts(confirm).contains("您还有8道题没有作答确定交卷吗？"));
        Screens.tap(Screens.withText(confirm.getWindow().getDecorView(), "交卷"));
        Screens.settle(1500);
        assertEquals("交卷成功", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
        // 900003 is the id of the sheet that entering the room created for user 2. The submit
        // updates that same row rather than adding one.
        Map<String, Object> sheet = store().first("mockExercises", "id", 900003);
        assertEquals("submitted", sheet.get("state"));
        // The single answer given is stored on the sheet and compared as the store's map renders
        // it.
        assertEquals("{1=1}", String.valueOf(sheet.get("answers")));
        assertEquals(1, sheet.get("diamond"));
    }

    @Test
    public void messageOfAMockLeadsIntoItsRoom() {
        // A message row for user 1. The message screen reads these fields, and courseNo and
        // productId both point at mock 1's values.
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("userId", 1);
        message.put("title", "模考开考提醒");
        message.put("content", "国考行测模考大赛即将开考");
        message.put("msgType", 13);
        message.put("courseNo", "1");
        message.put("productId", 1);
        message.put("time", "2024-03-07 09:00");
        store().insert("messages", message);
        Session.login("13800000001");
        android.app.Activity messages = Screens.start(MyMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class));
        Screens.settle(1000);
        View list = messages.findViewById(R.id.listview);
        // The text view sits inside the row, so its parent is the row that holds the clickable
        // ll_msg_item.
        View row = (View) Screens.withText(list, "国考行测模考大赛即将开考").getParent();
        Screens.tap(row.findViewById(R.id.ll_msg_item));
        // The activity opened from the message has its own 进入考场 button. Tapping it leads back to
        // ExaminationActivity, not straight into a room.
        android.app.Activity room = Screens.start(Screens.next(messages));
        Screens.tap(room.findViewById(R.id.mDryRun_getInto_room));
        Intent next = Screens.next(room);
        assertEquals(ExaminationActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity mock = (FragmentActivity) Screens.start(next);
        Screens.settle(1500);
        assertTrue(Screens.texts(mock).toString(), Screens.texts(mock).contains(RUNNING));
    }

    @Test
    public void essayMockRoomOpensThePaperWithItsCountdown() {
        // essayPaper enrols user 1 in mock 4 first. Without an enrolment, 进入考场 is not shown.
        android.app.Activity paper = essayPaper();
        List<String> texts = Screens.texts(paper);
        assertTrue(texts.toString(), texts.contains("2023年国家公务员考试申论真题（地市级）") && texts.contains("资料1"));
        assertEquals(View.VISIBLE, paper.findViewById(R.id.mDryRun_anaswer_time_layout).getVisibility());
        // a running mock: no countdown to its opening; its exam time left (169 minutes, seconds) fills the digits, 答题 can be tapped
        assertFalse(paper.findViewById(R.id.lose_time_text).isShown());
        String time = String.join("", Screens.texts(paper.findViewById(R.id.mDryRun_anaswer_time_layout)));
        // The digits are the minutes and then two seconds digits, joined with the label into one
        // string. So 169 followed by any two digits passes while seconds tick.
        assertTrue(time, time.matches("剩余时间169\\d\\d"));
        assertTrue(paper.findViewById(R.id.btn_answer).isClickable());
        // 答题 opens the paper with its time left, not 考试时间结束
        Screens.tap(paper.findViewById(R.id.btn_answer));
        Screens.start(Screens.next(paper));
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Either no popup opened or the latest one lacks the time-over text. Both mean the paper
        // opened with time left.
        assertTrue(popup == null || Screens.withText(popup.getContentView(), "考试时间结束") == null);
    }

    /** Enters the mock's room from its tab, lets the entry window pass, then taps 返回 on a freshly opened contest page. */
    private static Intent backToTheRoom(String phone, int position, String title, String mock) {
        // The first visit enters the room, which creates the user's sheet. 返回考场 needs that sheet
        // to be offered.
        Screens.tap(Find.mockPage(mocks(phone, position, title), mock).findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(1000);
        // Moving startTime back 30 minutes (1,800,000 ms) takes the mock past its entry window.
        // The cast needs startTime stored as a Long; any other number type would throw
        // ClassCastException.
        store().first("mocks", "title", mock).compute("startTime", (k, start) -> (Long) start - 30 * 60000L);
        // A new page is loaded because the first one was built before startTime moved.
        FragmentActivity list = mocks(phone, position, title);
        View back = Find.mockPage(list, mock).findViewById(R.id.mDryRun_backRoom);
        Screens.seen(back);
        assertEquals("返回考场", ((TextView) back).getText().toString());
        Screens.tap(back);
        Screens.settle(1000);
        // Returns the intent that 返回考场 started, so each caller can check which screen it opens.
        return Screens.next(list);
    }

    @Test
    public void backOnTheXingceTabReentersTheRunningRoom() {
        // User 2 on tab 0 re-enters RUNNING, whose room is the 14-page answer pager.
        Intent next = backToTheRoom("13800000002", 0, "行测模考", RUNNING);
        assertEquals(DryRunAnswerActivity.class.getName(), next.getComponent().getClassName());
        // Paused as in the answering test, because the room's part pages animate in an endless
        // loop.
        ShadowChoreographer.setPaused(true);
        android.app.Activity room = Screens.start(next);
        Screens.settle(1500);
        assertEquals(14, ((ViewPager) room.findViewById(R.id.mRandom_self_ViewPager)).getAdapter().getCount());
    }

    @Test
    public void backOnTheEssayTabReopensThePaper() {
        // User 1 has no enrolment in essay mock 4 until this row is inserted, and backToTheRoom's
        // first tap needs one.
        enrol(1, 4);
        Intent next = backToTheRoom("13800000001", 1, "申论模考", "申论模考大赛");
        assertEquals(ExamDetailsActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity paper = Screens.start(next);
        Screens.settle(1500);
        assertTrue(Screens.texts(paper).toString(), Screens.texts(paper).contains("2023年国家公务员考试申论真题（地市级）"));
    }

    @Test
    public void essayMockWithUnderTenMinutesLeftShowsItsDigitsAlone() {
        // Shortening mock 4 to 15 minutes leaves under ten minutes. The minutes are then
        // zero-padded to 04, followed by two seconds digits.
        store().first("mocks", "id", 4).put("durationMinutes", 15);
        android.app.Activity paper = essayPaper();
        String time = String.join("", Screens.texts(paper.findViewById(R.id.mDryRun_anaswer_time_layout)));
        assertTrue(time, time.matches("剩余时间04\\d\\d"));
    }

    /** User 1, enrolled in the running essay mock, enters its room from the 申论 contest page: the paper opens. */
    private static android.app.Activity essayPaper() {
        enrol(1, 4);
        return essayPaper(mocks("13800000001", 1, "申论模考"));
    }

    /** 进入考场 on the 申论 contest page opens the running essay mock's paper. */
    private static android.app.Activity essayPaper(FragmentActivity list) {
        // The essay tab lists the running essay mock under this title. Its 进入考场 leads to
        // ExamDetailsActivity.
        Screens.tap(Find.mockPage(list, "申论模考大赛").findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(1000);
        Intent next = Screens.next(list);
        assertEquals(ExamDetailsActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity paper = Screens.start(next);
        Screens.settle(1500);
        return paper;
    }

    /** The user, enrolled in the running essay mock, answers its first question and hands the paper in; the contest page. */
    private static FragmentActivity handInEssay(String phone, int userId, String text) {
        // Each user is enrolled before the page loads, so the same helper serves users 1 and 2.
        enrol(userId, 4);
        FragmentActivity list = mocks(phone, 1, "申论模考");
        android.app.Activity paper = essayPaper(list);
        // 答题 on the paper opens the answer screen that holds the text field and the hand-in
        // action.
        Screens.tap(paper.findViewById(R.id.btn_answer));
        android.app.Activity answer = Screens.start(Screens.next(paper));
        Screens.settle(1000);
        ((EditText) answer.findViewById(R.id.et_user_answer)).setText(text);
        // Handing in first opens a hand-in screen. The paper is only taken once 确认交卷 is tapped in
        // its dialog.
        Screens.tap(answer.findViewById(R.id.tv_hand_in_exam));
        Screens.settle(800);
        android.app.Activity handin = Screens.start(Screens.next(answer));
        Screens.tap(handin.findViewById(R.id.tv_hand_in_see_answer));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认交卷"));
        Screens.settle(1500);
        // The hand-in screen finishes once the paper is taken. The contest page returned was
        // loaded before the hand-in.
        assertTrue(handin.isFinishing());
        return list;
    }

    /** 查看 on the 申论 contest page of an ended essay mock opens the user's report. */
    private static android.app.Activity essayReport(String phone) {
        FragmentActivity list = mocks(phone, 1, "申论模考");
        // 查看 is only checked after the mock's endTime has passed, in the test that uses this
        // helper.
        Screens.tap(Find.mockPage(list, "申论模考大赛").findViewById(R.id.mDryRun_look));
        android.app.Activity report = Screens.start(Screens.next(list));
        Screens.settle(1500);
        return report;
    }

    /** The report's standing: share below, rank, max and average (read from the views: they may lie below the window). */
    private static String standing(android.app.Activity report) {
        // The four values are joined by single spaces in order (share below, rank, max, average),
        // and trim drops the trailing space.
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.simulation_first_debit, R.id.simulation_second_debit, R.id.simulation_three_debit, R.id.simulation_four_debit}) {
            out.append(((TextView) report.findViewById(id)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /** User 2 holds no correction credit: the contest takes the paper all the same. */
    @Test
    public void essayMockHandedInShowsHandedInAndItsReport() {
        // User 2 hands in first. The page loaded before the hand-in then shows the handed-in
        // label.
        FragmentActivity list = handInEssay("13800000002", 2, "推行网格化管理，搭建议事平台");
        View handedIn = Find.mockPage(list, "申论模考大赛").findViewById(R.id.mDryRun_comite_layout);
        assertEquals("[已交卷]", Screens.texts(handedIn).toString());
        // User 1 hands in a longer answer, giving a second corrected paper to rank against.
        handInEssay("13800000001", 1, "推行网格化管理，搭建议事平台，引入志愿者，建设智慧社区");
        // once the mock has ended its 查看 opens the report of that paper, ranked among the mock's corrected papers (10 and 20)
        store().first("mocks", "id", 4).put("endTime", System.currentTimeMillis() - 1000);
        android.app.Activity report = essayReport("13800000002");
        List<String> texts = Screens.texts(report);
        assertTrue(texts.toString(), texts.contains("试卷名称：申论模考大赛") && texts.contains("我的分数：10.00分") && texts.contains("试卷题数：2"));
        // The corrected scores are 10 and 20, so the max is 20.00 and the average is (10+20)/2 =
        // 15.00. User 2's 10 beats no one, giving 0.00% and rank 2/2.
        assertEquals("0.00% 2/2 20.00 15.00", standing(report));
        // 查看批改 shows that paper's correction
        Screens.tap(report.findViewById(R.id.sl_botom));
        android.app.Activity correction = Screens.start(Screens.next(report));
        Screens.settle(1500);
        String shown = Screens.texts(correction).toString();
        // The correction lists the user's own answer text followed by the score for the question.
        assertTrue(shown, shown.contains("【我的作答】\n推行网格化管理，搭建议事平台, 本题得分"));
        // For user 1 the 20 beats the other paper, giving 100.00% and rank 1/2 with the same max
        // and average.
        assertEquals("100.00% 1/2 20.00 15.00", standing(essayReport("13800000001")));
    }

    @Test
    public void handedInContestOpensItsReport() {
        FragmentActivity list = mocks("13800000001");
        Screens.tap(Find.mockPage(list, PAST).findViewById(R.id.mDryRun_look));
        Intent next = Screens.next(list);
        assertEquals(SimulationReprotActivity.class.getName(), next.getComponent().getClassName());
        // The report gets the id of user 1's PAST sheet, passed as a String extra.
        assertEquals("900001", next.getStringExtra("id"));
        android.app.Activity report = Screens.start(next);
        Screens.settle(1500);
        List<String> texts = Screens.texts(report);
        // 7 of the 9 answers right: 77.8 of 100, ranked first of the two who handed in
        assertTrue(texts.toString(), texts.contains("试卷名称：行测模考大赛（往期）") && texts.contains("正确：7")
                && texts.contains("我的分数：77.80分") && texts.contains("1/2"));
        // a 行测 report's footer holds its two analysis buttons
        assertEquals("[错题解析, 全部解析]", Screens.texts(report.findViewById(R.id.xingce_botom)).toString());
        // on a phone the report scrolls: its answer card, both charts and the category table come on screen
        Screens.seen(report.findViewById(R.id.answer_card_line), report.findViewById(R.id.simulation_position_columnar_chart),
                report.findViewById(R.id.simulation_position_curve_chart), report.findViewById(R.id.simulation_examination_recycler));
        // The answer card lists question numbers, and the last of the nine, 9, must be among them.
        assertTrue(Screens.texts(report.findViewById(R.id.answer_card_line)).toString(),
                Screens.texts(report.findViewById(R.id.answer_card_line)).contains("9"));
    }

    @Test
    public void handedInContestsReportShowsItsWrongThenAllQuestions() {
        FragmentActivity list = mocks("13800000001");
        Screens.tap(Find.mockPage(list, PAST).findViewById(R.id.mDryRun_look));
        android.app.Activity report = Screens.start(Screens.next(list));
        Screens.settle(1500);
        // 2 of the 9 answers wrong: the meeting time and the four inventions
        Screens.tap(report.findViewById(R.id.simulation_error_problem));
        AnalysisActivity wrong = (AnalysisActivity) Screens.start(Screens.next(report));
        Screens.settle(1500);
        assertEquals(2, ((ViewPager) wrong.findViewById(R.id.mAnalysis_ViewPager)).getAdapter().getCount());
        assertTrue(Screens.texts(wrong).toString(), Screens.texts(wrong).contains("甲乙两人相距30千米相向而行，速度分别为4千米/时和6千米/时，几小时后相遇？"));
        // Backing out finishes the analysis, so the report stays to take the next tap.
        wrong.onBackPressed();
        assertTrue(wrong.isFinishing());
        Screens.tap(report.findViewById(R.id.simulation_all_problems));
        AnalysisActivity all = (AnalysisActivity) Screens.start(Screens.next(report));
        Screens.settle(1500);
        // 全部解析 shows all nine questions.
        assertEquals(9, ((ViewPager) all.findViewById(R.id.mAnalysis_ViewPager)).getAdapter().getCount());
        // a question tapped on the answer card opens the analyses at that question
        Screens.tap(Screens.withText(report.findViewById(R.id.simulation_answer_recycler), "2"));
        AnalysisActivity second = (AnalysisActivity) Screens.start(Screens.next(report));
        Screens.settle(1500);
        // Question 2 on the card opens at zero-based page 1.
        assertEquals(1, ((ViewPager) second.findViewById(R.id.mAnalysis_ViewPager)).getCurrentItem());
    }

    @Test
    public void sharingAReportHandsThePictureOfTheWholeReportToTheShare() {
        // Marks the share target as installed, so the share goes through instead of giving the
        // install toast that the other sharing test expects.
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        // The captured picture is written to a file, so the storage permission is granted before
        // sharing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity list = mocks("13800000001");
        Screens.tap(Find.mockPage(list, PAST).findViewById(R.id.mDryRun_look));
        android.app.Activity report = Screens.start(Screens.next(list));
        Screens.settle(1500);
        Screens.tap(report.findViewById(R.id.simulation_share));
        // the picture is the report's scrolled content, the part below the window too
        ViewGroup picture = report.findViewById(R.id.simulation_share_picture);
        // The picture's height is taken from its first child, the full scrolled content, which is
        // taller than the visible container.
        int width = picture.getWidth();
        int height = picture.getChildAt(0).getHeight();
        assertTrue(height > picture.getHeight());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The shared image is read back as a file and deleted right after decoding, before the
        // assert, so a failing size check does not leave it behind.
        File shared = ((com.umeng.socialize.media.UMImage) com.umeng.socialize.UMShareAPI.sharedForTest()).asFileImage();
        Bitmap image = BitmapFactory.decodeFile(shared.getPath());
        shared.delete();
        // Width and height are compared as one string, so a failure message shows both sizes
        // together.
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
    }

    @Test
    public void aRunningContestCannotBeJoinedWithoutEnrolment() {
        FragmentActivity list = mocks("13800000001");
        View page = Find.mockPage(list, RUNNING);
        // User 1 has no enrolment in mock 1, so both the enrolment and room buttons stay hidden
        // while the state label shows.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_signUp).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_getInto_room).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mDryRun_start).getVisibility());
        assertEquals("考试中", ((TextView) page.findViewById(R.id.mDryRun_start)).getText().toString());
        assertFalse(page.findViewById(R.id.mDryRun_giveUp).isShown());
        assertFalse(page.findViewById(R.id.mDryRun_Late).isShown());
        // not enrolled: no position part (its 添加职位 opens the position picker), the enrolment count shows
        assertFalse(page.findViewById(R.id.mDryRun_job_text).isShown());
        assertTrue(page.findViewById(R.id.mDryRun_classNumber).isShown());
        // Viewing a running contest never creates a sheet; only entering the room does.
        assertTrue(store().where("mockExercises", "mockId", 1).isEmpty());
    }

    @Test
    public void theShownContestTurnsToRunningWhenItStarts() {
        // it starts a few seconds after the page shows
        Map<String, Object> mock = store().first("mocks", "id", 2);
        // Starts 15 s from now and ends 2 hours on (120 × 60000 = 7,200,000 ms), so the 15000 ms
        // settle below is exactly enough for the start.
        mock.put("startTime", System.currentTimeMillis() + 15000);
        mock.put("endTime", System.currentTimeMillis() + 120 * 60000);
        View page = Find.mockPage(mocks("13800000001"), 2, NEXT);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_start).getVisibility());
        // The page must update itself at the start time. It is not reloaded.
        Screens.settle(15000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mDryRun_start).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_signUp).getVisibility());
    }

    /** An enrolled user who has not handed in keeps the page open past the end: the room is closed and the contest says so. */
    @Test
    public void theShownContestEndsForAnEnrolledUserWhenItsTimeIsUp() {
        Map<String, Object> mock = store().first("mocks", "id", 1);
        // The mock started 10 minutes ago and ends in 15 s. User 2 is enrolled but holds no sheet,
        // so the room is open until then.
        mock.put("startTime", System.currentTimeMillis() - 10 * 60000);
        mock.put("endTime", System.currentTimeMillis() + 15000);
        View page = Find.mockPage(mocks("13800000002"), RUNNING);
        Screens.seen(page.findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(15000);
        // After the end passes, the ended label must appear on the same page and the room button
        // go.
        Screens.seen(page.findViewById(R.id.mDryRun_end));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_getInto_room).getVisibility());
    }

    /** Past the room window an enrolled user without a sheet is late; with a given-up sheet the contest says so. */
    @Test
    public void aContestPastItsRoomWindowSaysLateOrGivenUp() {
        // Setting startOffsetMinutes to -45 is what puts mock 1 past its room window for this
        // test.
        store().first("mocks", "id", 1).put("startOffsetMinutes", -45);
        View late = Find.mockPage(mocks("13800000002"), RUNNING).findViewById(R.id.mDryRun_Late);
        Screens.seen(late);
        assertEquals("迟到", ((TextView) late).getText().toString());
        // A given-up sheet is added and the page reloaded. The given-up label then replaces the
        // late one.
        sheet(2, 1, "gaveUp");
        View page = Find.mockPage(mocks("13800000002"), RUNNING);
        Screens.seen(page.findViewById(R.id.mDryRun_giveUp));
        assertEquals("放弃考试", ((TextView) page.findViewById(R.id.mDryRun_giveUp)).getText().toString());
        assertFalse(page.findViewById(R.id.mDryRun_Late).isShown());
    }

    @Test
    public void aTrackWithoutContestsSaysThereIsNone() {
        // Deleting mocks 1 to 3 empties the 行测 track. The essay and institution mocks, 4 and 5,
        // stay in the store.
        for (int id = 1; id <= 3; id++) {
            store().delete("mocks", "id", id);
        }
        // The empty state's first child is the label with the no-contest text.
        View none = ((ViewGroup) mocks("13800000001").findViewById(R.id.mDryRun_noData_layout)).getChildAt(0);
        Screens.seen(none);
        assertEquals("暂无模考大赛", ((TextView) none).getText().toString());
    }

    @Test
    public void aContestHandedInWhileItRunsSaysHandedIn() {
        // The sheet is submitted before the page loads, while the mock still runs.
        sheet(2, 1, "submitted");
        View page = Find.mockPage(mocks("13800000002"), RUNNING);
        View handedIn = page.findViewById(R.id.mDryRun_comite_layout);
        assertEquals(View.VISIBLE, handedIn.getVisibility());
        assertEquals("[已交卷]", Screens.texts(handedIn).toString());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mDryRun_getInto_room).getVisibility());
        // handed in: the enrolment count is hidden, the chosen position still shows
        assertFalse(page.findViewById(R.id.mDryRun_classNumber).isShown());
        TextView position = page.findViewById(R.id.mDryRun_job_text);
        assertTrue(position.isShown());
        // The chosen position is read from the seeded data as city, office and post, joined by
        // spaces.
        assertEquals("北京 国家税务总局北京市税务局 一级行政执法员（一）", position.getText().toString());
    }

    @Test
    public void mocksCourseAndEnergyExchangeOpenFromItsPage() {
        FragmentActivity list = mocks("13800000001");
        View page = Find.mockPage(list, RUNNING);
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("国考行测模考大赛（第一期）解析课"));
        Screens.tap(page.findViewById(R.id.mDryRun_classBuy_Layout));
        Intent next = Screens.next(list);
        assertEquals(LiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The course page receives the course id as an int extra, so the -1 default shows when it
        // is absent.
        assertEquals(1, next.getIntExtra("id", -1));
        Screens.tap(page.findViewById(R.id.mDryRun_class_exchange_layout));
        assertEquals(EnergyDrillingMallActivity.class.getName(), Screens.next(list).getComponent().getClassName());
    }

    @Test
    public void sharingAMockPutsMyNameOnThePosterUntilTheSheetCloses() {
        // Without the installed flag, the share sheet's option only gives the install toast.
        FragmentActivity list = mocks("13800000001");
        View page = Find.mockPage(list, RUNNING);
        Screens.tap(page.findViewById(R.id.iv_share));
        assertEquals(View.VISIBLE, page.findViewById(R.id.simulation_hand_share_line).getVisibility());
        // The share icon goes GONE while the poster header shows, and both swap back once the
        // sheet is dismissed.
        assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());
        // The poster's name shows the logged-in user's phone number.
        assertEquals("13800000001", ((TextView) page.findViewById(R.id.simulation_share_firends_name)).getText().toString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(R.id.weixin));
        assertEquals("请先安装微信再进行分享", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();
        Screens.settle(300);
        assertEquals(View.GONE, page.findViewById(R.id.simulation_hand_share_line).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void sharingAMockHandsTheCapturedPosterWithMyNameToTheShare() {
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        FragmentActivity list = mocks("13800000001");
        View page = Find.mockPage(list, RUNNING);
        Screens.tap(page.findViewById(R.id.iv_share));
        // the poster's header (my name and avatar) is laid out in the scrolled content that is captured
        View header = page.findViewById(R.id.simulation_hand_share_line);
        // The header must have a height before capture, or the poster would miss it.
        assertTrue(header.getHeight() > 0);
        ViewGroup content = page.findViewById(R.id.mDryRun_layout);
        int width = content.getWidth();
        // As in the report share, the full height is the scrolled content's first child. For
        // example, 1000 px of content with a 200 px bottom image gives an image 1210 px high.
        int height = content.getChildAt(0).getHeight();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        File poster = ((com.umeng.socialize.media.UMImage) com.umeng.socialize.UMShareAPI.sharedForTest()).asFileImage();
        Bitmap image = BitmapFactory.decodeFile(poster.getPath());
        Bitmap bottom = BitmapFactory.decodeResource(list.getResources(), R.mipmap.share_bootem);
        // the content is drawn 10 px down, and the bottom image below it is whole
        assertEquals(width + "x" + (height + 10 + bottom.getHeight()), image.getWidth() + "x" + image.getHeight());
        // After sharing, the header hides again and the share icon returns.
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void aQuestionFavouritedInAnInstitutionMockRoomShowsInMyFavourites() {
        // Mock 5 is made to have started 10 minutes ago and user 1 is enrolled in it, so its room
        // can be entered.
        store().first("mocks", "id", 5).put("startOffsetMinutes", -10);
        enrol(1, 5);
        // The institution track is written after setUp and before the page starts, so the list
        // shows the institution mocks.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_INSTITUTION, false);
        FragmentActivity list = mocks("13800000001");
        Screens.tap(Find.mockPage(list, "事业单位公基模考").findViewById(R.id.mDryRun_getInto_room));
        Screens.settle(1000);
        // Paused before the room starts, for the same looping hint as in the 行测 room.
        ShadowChoreographer.setPaused(true);
        FragmentActivity room = (FragmentActivity) Screens.start(Screens.next(list));
        Screens.settle(1500);
        ViewPager pages = room.findViewById(R.id.mRandom_self_ViewPager);
        pages.setCurrentItem(1);
        Screens.settle(800);
        // the 事业单位 mock's questions come from its own (公基) bank
        String question = "物质的唯一特性是：";
        List<String> shown = Screens.texts(((AnswerViewPagerAdapter) pages.getAdapter()).getItem(1).getView());
        assertTrue(shown.toString(), shown.contains(question));
        // Favouriting uses the question on the current page, index 1.
        Screens.tap(room.findViewById(R.id.mRandom_Collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        android.app.Activity favourites = Screens.start(MyCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        Screens.settle(1500);
        RecyclerView folders = favourites.findViewById(R.id.error_recode);
        // The favourites folders list counts, and a single favourite reads 1道.
        List<String> rows = Screens.rows(folders);
        assertTrue(rows.toString(), rows.contains("1道"));
        // The first folder holds the new favourite, and opening it must show the same question
        // text.
        Screens.tap(folders.getChildAt(0).findViewById(R.id.items_body));
        android.app.Activity favourite = Screens.start(Screens.next(favourites));
        Screens.settle(1500);
        assertTrue(Screens.texts(favourite).toString(), Screens.texts(favourite).contains(question));
    }
}
