/*
 * Checks what happens when a mock paper is opened after its end time. A saved draft of the answers
 * is placed in slExamCorrects. The answer screen is then built with an end time one minute in the
 * past. The test expects a time-up popup, and expects the draft to be handed in and corrected. The
 * activity is built directly with Robolectric, so its popup can be read from the application's
 * latest popup window right after setup.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvirex.AppTestRunner;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.shenlun.activity.exam.ExamAnswerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A mock paper's countdown and its automatic hand-in when the time is up. */
@RunWith(AppTestRunner.class)
public class MockTimeUpTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    /** The mock was answered and its progress saved; the page is opened again after the mock closed. */
    @Test
    public void openingAMockAfterItsTimeIsUpHandsTheSavedAnswersIn() {
        Map<String, Object> answers = new LinkedHashMap<>();
        answers.put("111", "推行网格化管理，搭建议事平台");
        // An empty answer is part of the draft too; only question 111's text is checked after the
        // hand-in.
        answers.put("112", "");
        Map<String, Object> draft = new LinkedHashMap<>();
        draft.put("userId", 1);
        draft.put("examId", 201);
        draft.put("mocksId", "7");
        draft.put("state", "saved");
        draft.put("mock", false);
        draft.put("answers", answers);
        draft.put("time", 600);
        // The draft is inserted first so the page finds saved answers; afterwards the table must
        // still hold this one row, updated rather than duplicated.
        ApiServer.shared().store.insert("slExamCorrects", draft);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAnswerActivity.class);
        intent.putExtra("id", 201);
        intent.putExtra("title", "2023年国家公务员考试申论真题（地市级）");
        intent.putExtra("isMK", true);
        intent.putExtra("isMK_BK", false);
        intent.putExtra("mocksId", "7");
        // The end time is 60,000 ms before now, so the mock closed a minute before the page opens.
        intent.putExtra("endtime", System.currentTimeMillis() - 60_000L);
        // visible() attaches the activity's window, so the time-up popup can be shown over it
        // during setup.
        ExamAnswerActivity page = Robolectric.buildActivity(ExamAnswerActivity.class, intent).setup().visible().get();
        assertTrue(Screens.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "考试时间结束") != null);
        // The wait gives the automatic hand-in time to reach the server before the store is read.
        Screens.settle(2000);

        List<Map<String, Object>> rows = ApiServer.shared().store.table("slExamCorrects");
        assertEquals(1, rows.size());
        Map<?, ?> sent = (Map<?, ?>) rows.get(0).get("answers");
        assertEquals(sent.toString(), "推行网格化管理，搭建议事平台", sent.get("111"));
        // The state changes from saved to corrected, which shows the hand-in was sent and scored
        // rather than only saved again.
        assertEquals("corrected", rows.get(0).get("state"));
    }
}
