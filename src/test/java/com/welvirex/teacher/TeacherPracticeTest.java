/*
 * Drives the home screen under Robolectric for two stored exam types, checking what each home
 * lists and where its taps lead: category rows, the banner, the shortcuts, the random self-test
 * through to its report, and practice from a category. Each test starts from Session.fresh(), logs
 * in only where it needs a user, and builds its home through home(), which stores the exam type
 * before the activity exists. After each tap the test waits with Screens.settle, then reads the
 * next screen from the intent the current one started, and starts that intent when the screen
 * itself is checked. The self-test checks also read the paper the shared ApiServer stored.
 */
package com.welvirex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.theacher.fragment.ComprehensiveFragment;
import com.welvirex.theacher.fragment.KnowledgeFragment;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.activity.PresentationActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.MyEvaluateActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The 教资 and 事业单位 homes and practising from them. */
@RunWith(AppTestRunner.class)
public class TeacherPracticeTest {

    @Before
    public void setUp() {
        // Nobody is logged in after this, so the shortcut test's first tap can expect the login
        // screen; tests needing a user call Session.login themselves.
        Session.fresh();
    }

    /** Home with the exam type a person picked before (the switch popup stores it). */
    static Activity home(int examType) {
        // Both preferences are written before the activity is built, so the home sees them from
        // its first creation; the popup that normally stores the exam type is never opened.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, examType, false);
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false);
        Activity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // One second of settling lets the home load its pages before any test reads its texts.
        Screens.settle(1000);
        return home;
    }

    @Test
    public void teacherHomeShowsEachSubjectsCategories() {
        // The teacher home must not show "政治", which the institution home lists (see
        // causeCategoryPractiseUsesTheHomesBank), so the check separates the two banks.
        List<String> texts = Screens.texts(home(AppConfig.EXAM_TEACHER));
        assertTrue(texts.toString(), texts.contains("知识与能力"));
        assertTrue(texts.toString(), texts.contains("教育基础知识"));
        assertTrue(texts.toString(), texts.contains("职业理念"));
        assertFalse(texts.toString(), texts.contains("政治"));
    }

    @Test
    public void eachCategoryOpensOnItsOwnTap() {
        Activity home = home(AppConfig.EXAM_TEACHER);
        ((ViewPager) home.findViewById(R.id.mTravel_viewPager)).setCurrentItem(1);
        Screens.settle(500);
        // The category list lives in the KnowledgeFragment on pager page 1, so the page is
        // selected and settled before the fragment's view is looked up.
        RecyclerView categories = Screens.fragment((android.support.v4.app.FragmentActivity) home, KnowledgeFragment.class)
                .getView().findViewById(R.id.mSpecial_exercises_RecyclerView);
        // the list is short at a phone's size: each row is swiped into view before its tap
        RecyclerView.LayoutManager rows = categories.getLayoutManager();
        categories.scrollToPosition(1);
        Screens.settle(300);
        // findViewByPosition gives null for a row that is not laid out, so each scroll and settle
        // must come before the lookup.
        Screens.tap(rows.findViewByPosition(1).findViewById(R.id.mFirst_layout));
        categories.scrollToPosition(0);
        Screens.settle(300);
        Screens.tap(rows.findViewByPosition(0).findViewById(R.id.mFirst_layout));
        // Row 0 was tapped last, just after row 1, so its nested list must show: opening one row
        // must not block opening another.
        assertEquals(View.VISIBLE, rows.findViewByPosition(0).findViewById(R.id.mSecond_RecyclerView).getVisibility());
    }

    @Test
    public void bannerOpensWhatItPromotes() {
        Activity home = home(AppConfig.EXAM_TEACHER);
        // The banner's first child is taken as its pager, and its first page is the seed banner
        // tapped below.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.mTravel_Banner)).getChildAt(0);
        Screens.tap(banner.getChildAt(0));
        Screens.settle(500);
        // the seed banner goes to type 6, the comment page
        assertEquals(MyEvaluateActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    @Test
    public void shortcutsOpenChallengeErrorSummaryAndMall() {
        Activity home = home(AppConfig.EXAM_TEACHER);
        Screens.tap(home.findViewById(R.id.mChallenge_competition_Layout));
        // Signed out, the challenge shortcut leads to login; after Session.login the same tap
        // opens MyCollectionActivity with a "cause" bundle whose type is 1.
        assertEquals(LoginActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        Session.login("13800000001");
        Screens.tap(home.findViewById(R.id.mChallenge_competition_Layout));
        Intent challenge = Screens.next(home);
        assertEquals(MyCollectionActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(1, challenge.getBundleExtra("cause").getInt("type"));
        Screens.tap(home.findViewById(R.id.mDryRun_Layout));
        Activity errors = Screens.start(Screens.next(home));
        // !isFinishing shows the error summary did not close itself right after starting.
        assertTrue(errors instanceof ErrorSummaryActivity && !errors.isFinishing());
        Screens.tap(home.findViewById(R.id.mEnergy_drilling_mall_Layout));
        Activity mall = Screens.start(Screens.next(home));
        assertTrue(mall instanceof EnergyDrillingMallActivity && !mall.isFinishing());
    }

    @Test
    public void randomSelfTestIsSubmittedAndReported() {
        Session.login("13800000001");
        Activity home = home(AppConfig.EXAM_TEACHER);
        Screens.tap(home.findViewById(R.id.mRandom_self_test_Layout));
        Activity random = Screens.start(Screens.next(home));
        assertTrue(random instanceof CauseRandomActivity);
        Screens.settle(500);
        // "1/3" means the paper has three questions and the first one is shown.
        assertTrue(Screens.texts(random).toString(), Screens.texts(random).contains("1/3"));
        // pick the first option of the first question, then open the answer card and hand in
        ViewPager pager = (ViewPager) random.findViewById(R.id.mRandom_self_ViewPager);
        RecyclerView options = (RecyclerView) pager.getChildAt(0).findViewById(R.id.mAnswer_Recycler);
        View stem = pager.getChildAt(0).findViewById(R.id.mSubject_Text);
        Screens.wholly(stem);   // room to read it
        Screens.tap(options.getChildAt(0));
        Screens.settle(1500);
        // The pager is moved to its last page before the submit button is tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Screens.settle(300);
        Screens.tap(random.findViewById(R.id.mSubmission_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // the one answered question does not count as left out
        assertEquals("您还有2道题没有作答确定交卷吗？", ((android.widget.TextView) confirm.findViewById(R.id.content)).getText().toString());
        // On this dialog concel is the button that goes on to hand the paper in: the report intent
        // is expected right after it.
        Screens.tap(confirm.findViewById(R.id.concel));
        Screens.settle(1500);
        Intent report = Screens.next(random);
        assertNotNull(report);
        assertEquals(PresentationActivity.class.getName(), report.getComponent().getClassName());
        // The stored paper of user u1 must be handed in (status "2"), and of its three items only
        // the one answered must carry a non-empty result, so the count is 1.
        Map<String, Object> paper = ApiServer.shared().store.first("jz.practiceExercises", "owner", "u1");
        assertEquals("2", paper.get("status"));
        assertEquals(1, ((List<?>) paper.get("items")).stream().filter(i -> !"".equals(((Map<?, ?>) i).get("result"))).count());
    }

    @Test
    public void randomSelfTestGuideShowsOnceForEachUser() {
        Session.login("13800000001");
        // The first open shows the guide and the second does not; a second user sees it again, so
        // "seen" is kept per user, not once per install.
        assertTrue(randomSelfTestShowsGuide());
        assertFalse(randomSelfTestShowsGuide());
        Session.login("13800000002");
        assertTrue(randomSelfTestShowsGuide());
    }

    /** Opens the random self-test from the 教资 home: whether its answering guide came up (then closes it). */
    private static boolean randomSelfTestShowsGuide() {
        Activity home = home(AppConfig.EXAM_TEACHER);
        Screens.tap(home.findViewById(R.id.mRandom_self_test_Layout));
        Screens.start(Screens.next(home));
        Screens.settle(500);
        // The latest popup comes from the application's shadow; it counts as the guide only if it
        // is still showing and holds the guide image.
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        boolean shown = guide != null && guide.isShowing() && guide.getContentView().findViewById(R.id.mGuide_img) != null;
        if (shown) {
            // The guide is dismissed so that it is not left showing over the self-test.
            guide.dismiss();
        }
        return shown;
    }

    @Test
    public void causeCategoryPractiseUsesTheHomesBank() {
        Session.login("13800000002");
        // User 2 on the institution home sees "政治" among the categories; tapping the first row
        // must send ruleId 1, and the started screen must show a question from that bank.
        Activity home = home(AppConfig.EXAM_INSTITUTION);
        List<String> texts = Screens.texts(home);
        assertTrue(texts.toString(), texts.contains("政治"));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.mSpecial_exercises_RecyclerView);
        Screens.tap(list.getChildAt(0));
        Intent practise = Screens.next(home);
        assertEquals(1, practise.getIntExtra("ruleId", -1));
        Activity screen = Screens.start(practise);
        Screens.settle(500);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("“刻舟求剑”违背了："));
    }

    /** The home request a page sends on resume can answer with an error after Home is closed: it is dropped. */
    @Test
    public void anErrorAnswerAfterHomeClosedIsDropped() {
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.EXAM_TEACHER, false);
        PreferenceUtils.put(PrefKeys.KEY_GUIDE, false, false);
        // An ActivityController is used instead of home() so the test can pause, stop and destroy
        // the home itself.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        Screens.settle(1000);
        ComprehensiveFragment page = Screens.fragment(c.get(), ComprehensiveFragment.class);
        // The fragment reference is taken before destruction and fed an answer afterwards, as a
        // late network reply would arrive.
        c.pause().stop().destroy();
        // There is no assertion: the test passes only if handling this error answer, resultCode
        // "500", on a destroyed home does not throw.
        page.onSuccess("{\"resultCode\":\"500\",\"message\":\"busy\"}");
    }
}
