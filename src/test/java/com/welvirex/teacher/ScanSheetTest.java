package com.welvirex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.cause.activity.ScanCodeSubmitActivity;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.SimulationReprotActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Keying in the answers of a printed paper on the sheet its QR code opens, and its report. */
@RunWith(AppTestRunner.class)
public class ScanSheetTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    /** The answer sheet that scanning a picture of this code from the home's scan icon opens (the camera is a device). */
    private static Activity sheet(String code) throws Exception {
        Activity sheet = Screens.start(Screens.scan(code));
        assertTrue(sheet instanceof ScanCodeSubmitActivity);
        Screens.settle(1000);
        return sheet;
    }

    /** Taps an option (0 = A) of a question of a part of the sheet, as laid out now. */
    private static void choose(Activity sheet, int part, int question, int option) {
        RecyclerView parts = (RecyclerView) sheet.findViewById(R.id.recyclerView);
        Screens.rows(parts);
        RecyclerView questions = ((ViewGroup) parts.getChildAt(part)).findViewById(R.id.recyclerView);
        RecyclerView options = ((ViewGroup) questions.getChildAt(question)).findViewById(R.id.recyclerView);
        Screens.tap(options.getChildAt(option));
    }

    /** The report the sheet opened, shown. */
    private static List<String> report(Activity sheet) {
        Intent next = Screens.nextScreen(sheet);
        assertEquals(SimulationReprotActivity.class.getName(), next.getComponent().getClassName());
        Activity report = Screens.start(next);
        Screens.settle(1000);
        return Screens.texts(report);
    }

    @Test
    public void scannedPaperIsAnsweredAndReported() throws Exception {
        Activity sheet = sheet("https://www.exam.example/qr?type=12&qId=1");
        List<String> shown = Screens.rows((RecyclerView) sheet.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.containsAll(List.of("政治", "1", "2", "法律", "3", "4", "A", "D")));

        choose(sheet, 0, 0, 1);
        choose(sheet, 0, 1, 0);
        choose(sheet, 1, 0, 0);
        choose(sheet, 1, 1, 1);
        Screens.tap(sheet.findViewById(R.id.btn_submit));
        Screens.settle(1000);

        List<String> report = report(sheet);
        assertTrue(report.toString(), report.containsAll(List.of("试卷名称：2023年事业单位公共基础知识真题",
                "正确：3", "错误：1", "未答：0")));
        assertEquals("2", ApiServer.shared().store.first("gj.practiceExercises", "eid", 1).get("status"));
    }

    /** Unanswered questions are owned up to before the sheet goes in; a multiple choice goes as all its options. */
    @Test
    public void unansweredQuestionsAreConfirmedFirst() throws Exception {
        Activity sheet = sheet("https://www.exam.example/qr?type=11&qId=3");
        choose(sheet, 0, 0, 0);
        choose(sheet, 0, 0, 2);
        choose(sheet, 1, 0, 2);

        Screens.tap(sheet.findViewById(R.id.btn_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm).contains("您还有2道题没有作答确定交卷吗？"));
        Screens.tap(confirm.findViewById(R.id.confirm));
        Screens.settle(500);
        assertNull(Screens.nextScreen(sheet));

        Screens.tap(sheet.findViewById(R.id.btn_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(1000);
        List<String> report = report(sheet);
        assertTrue(report.toString(), report.containsAll(List.of("正确：2", "错误：0", "未答：2")));
    }
}
