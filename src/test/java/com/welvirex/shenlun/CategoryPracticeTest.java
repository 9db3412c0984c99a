/*
 * Covers essay practice by category on the shared store. Flow.openCategory opens the first
 * category's materials, and answer types text on the answer page and hands it in, returning the
 * hand-in page. Which phone number logs in decides whether confirming hand-in leads to the
 * correction report or to the buy page. The single slCorrects row then reads corrected or saved
 * accordingly. Other tests cover the answer key, the warning for an empty answer, the login needed
 * to answer, and reloading after a failed load.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.ShenlunActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryAnswerActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryHandinActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryResultActivity;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Essay practice by category: materials, answer key, answer, hand in, report. */
@RunWith(AppTestRunner.class)
public class CategoryPracticeTest {

    @Before
    public void setUp() {
        // No login here: each test logs in itself, and two tests run with no logged-in user.
        Session.fresh();
    }

    /** Types an answer on the category's answer page and hands it in; returns the hand-in page. */
    private static Activity answer(Activity details, String text) {
        Screens.tap(details.findViewById(R.id.btn_answer));
        Intent next = Screens.nextScreen(details);
        assertEquals(CatoryAnswerActivity.class.getName(), next.getComponent().getClassName());
        Activity answer = Screens.start(next);
        Screens.settle(1000);
        // The question pager must be on screen before the answer field is tapped and filled.
        Screens.seen(answer.findViewById(R.id.vp_question));
        Screens.tap(answer.findViewById(R.id.et_user_answer));
        ((EditText) answer.findViewById(R.id.et_user_answer)).setText(text);
        // Hand-in on the answer page must lead to CatoryHandinActivity, checked before that page
        // is started.
        Screens.tap(answer.findViewById(R.id.tv_hand_in_exam));
        Screens.settle(800);
        next = Screens.nextScreen(answer);
        assertEquals(CatoryHandinActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    private static Map<String, Object> onlyAnswer() {
        // Fails unless exactly one answer is stored, then returns that row.
        List<Map<String, Object>> rows = ApiServer.shared().store.table("slCorrects");
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void categoryShowsItsMaterialsAndTheQuestionsAnswerKey() {
        Session.login("13800000001");
        Activity details = Flow.openCategory();
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.contains("基层治理的做法"));
        assertTrue(texts.toString(), texts.contains("资料1") && texts.contains("资料2"));
        assertTrue(texts.toString(), texts.contains("2023年国考（地市级）"));

        Screens.tap(details.findViewById(R.id.btn_look_answer));
        Intent next = Screens.nextScreen(details);
        assertEquals(CatoryResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("the shown question, not the category", 101, next.getIntExtra("id", -1));
        Activity result = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(result).toString(), String.join("", Screens.texts(result)).contains("归纳概括阳光社区在基层治理中的主要做法"));
    }

    @Test
    public void handingInWithCreditsShowsTheCorrectionReport() {
        Session.login("13800000001");
        Activity handin = answer(Flow.openCategory(), "推行网格化管理；搭建居民议事平台；引入社会组织和志愿者。");
        // 28字 is the typed answer's length counted with its punctuation: 7 + 1 + 8 + 1 + 10 + 1 =
        // 28.
        assertTrue(Screens.texts(handin).toString(), Screens.texts(handin).contains("28字"));

        Screens.tap(handin.findViewById(R.id.tv_hand_in_see_answer));
        Flow.tapDialog("确认交卷");
        Screens.settle(800);
        Intent next = Screens.nextScreen(handin);
        assertEquals(CatoryCorrectInfoActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> rec = onlyAnswer();
        assertEquals("corrected", rec.get("state"));
        // The stored result's score must be 15.0, within 0.001. The report below must show it as
        // 本题得分:15分.
        assertEquals(15.0, ((Number) ((Map<?, ?>) rec.get("result")).get("score")).doubleValue(), 0.001);

        Activity report = Screens.start(next);
        Screens.settle(1000);
        // The score section is shown only after its header is tapped.
        Screens.tap(report.findViewById(R.id.get_title_rela));
        String shown = String.join("\n", Screens.texts(report));
        assertTrue(shown, shown.contains("问题一"));
        assertTrue(shown, shown.contains("本题得分:15分"));
        // 参考答案, 高分技巧 and 标准做题思路 open below it; 视频解析 shows its play and buy line
        int[][] parts = {{R.id.standart_title_rela, R.id.standart_content_text}, {R.id.hight_title_rela, R.id.hight_content_text},
                {R.id.grade_title_rela, R.id.grade_content_text}};
        // Each pair is a header and its content, and tapping the header must bring the content
        // into view.
        for (int[] part : parts) {
            Screens.tap(report.findViewById(part[0]));
            Screens.seen(report.findViewById(part[1]));
        }
        Screens.seen(report.findViewById(R.id.teacher_title_rela));
        Screens.seen(report.findViewById(R.id.video_price_text));
        Screens.seen(report.findViewById(R.id.palyer_icon));
    }

    @Test
    public void handingInWithoutCreditsOpensTheBuyPage() {
        // With this second number, confirming hand-in leads to the buy page instead of the report,
        // and the answer stays saved, not corrected.
        Session.login("13800000002");
        Activity handin = answer(Flow.openCategory(), "推行网格化管理。");
        Screens.tap(handin.findViewById(R.id.tv_hand_in_see_answer));
        Flow.tapDialog("确认交卷");
        Screens.settle(800);
        Intent next = Screens.nextScreen(handin);
        assertEquals(CorrectOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("single real-question credits", 2, next.getIntExtra("type", -1));
        assertEquals("sign", next.getStringExtra("tag"));
        assertEquals("saved", onlyAnswer().get("state"));
    }

    @Test
    public void anEmptyAnswerIsWarnedAboutBeforeHandIn() {
        Session.login("13800000001");
        Activity handin = answer(Flow.openCategory(), "");
        // An empty answer counts as 0字, and tapping hand-in brings up the unfinished-answer
        // warning.
        assertTrue(Screens.texts(handin).contains("0字"));
        Screens.tap(handin.findViewById(R.id.tv_hand_in_see_answer));
        assertTrue(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "您的题目还没有完成，确定交卷将消耗一次单题(历年真题)批改次数") != null);
        Flow.tapDialog("稍后交卷");
        // Choosing 稍后交卷 must start no screen and leave the answer saved, not corrected.
        assertEquals(null, Screens.nextScreen(handin));
        assertEquals("saved", onlyAnswer().get("state"));
    }

    @Test
    public void answeringNeedsALogin() {
        // With an empty token, tapping answer must open LoginActivity instead of the answer page.
        new AppPreferences(RuntimeEnvironment.getApplication()).setToken("");
        Activity details = Flow.openCategory();
        Screens.tap(details.findViewById(R.id.btn_answer));
        assertEquals(LoginActivity.class.getName(), Screens.nextScreen(details).getComponent().getClassName());
    }

    @Test
    public void answerKeyOpenedOfflineLoadsOnReload() {
        Session.login("13800000001");
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is kept before it is cleared, so it can be put back before the
        // reload.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatoryResultActivity.class).putExtra("id", 101);
        Activity result = Screens.start(CatoryResultActivity.class, intent);
        Screens.settle(500);
        // With no active network the page shows its no-network layout instead of the answer key.
        assertEquals(View.VISIBLE, result.findViewById(R.id.mNo_net_layout).getVisibility());
        shadowOf(net).setActiveNetworkInfo(online);
        Screens.tap(result.findViewById(R.id.mReload_btn));
        Screens.settle(1000);
        assertEquals(View.GONE, result.findViewById(R.id.mNo_net_layout).getVisibility());
        assertTrue(String.join("", Screens.texts(result)).contains("归纳概括阳光社区在基层治理中的主要做法"));
    }

    @Test
    public void aCategoryListThatFailedToLoadOffersToReloadIt() {
        List<Map<String, Object>> categories = ApiServer.shared().store.table("slCatories");
        categories.add(null);   // the stand-in fails on this row: its answer is an error
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenlunActivity.class).putExtra("type", 1);
        Activity list = Screens.start(ShenlunActivity.class, intent);
        Screens.settle(1000);
        // The failing row is removed after the first load, so the reload tapped below succeeds and
        // lists the category.
        categories.remove(null);
        View reload = Screens.withText(list.getWindow().getDecorView(), "重新加载");
        assertTrue(Screens.texts(list).toString(), reload != null);
        Screens.tap(reload);
        Screens.settle(1000);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("基层治理的做法"));
    }
}
