/*
 * Checks that the share buttons on a question's answer page and on a correction report open the
 * share sheet and hand the right link to the share call. Each test starts from a fresh logged-in
 * session with the platform counted installed. sharedLink then taps WeChat on the newest dialog,
 * checks the success toast and returns the recorded link, so it must run only after a share button
 * was tapped and the sheet shown.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a question's answer key and its correction report. */
@RunWith(AppTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        // Set before every test so that sharedLink's WeChat tap completes a share and shows the
        // success toast.
        UMShareAPI.setInstalledForTest(true);
    }

    /** Shares to WeChat from the sheet (the platform counted installed); the link handed to it. */
    private static String sharedLink() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Screens.tap(sheet.findViewById(R.id.weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        return UMShareAPI.sharedForTest().toUrl();
    }

    @Test
    public void answerKeyIsSharedFromItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatoryResultActivity.class).putExtra("id", 101);
        Activity result = Screens.start(CatoryResultActivity.class, intent);
        Screens.settle(1000);
        Screens.tap(result.findViewById(R.id.imgShare));
        // The link must end with the question id from the intent, 101 here.
        assertTrue(sharedLink().endsWith("page/question?id=101"));
    }

    @Test
    public void correctionReportIsShared() {
        // The corrected record's id is read through Number, so an Integer or a Long both work.
        int id = ((Number) Flow.corrected().get("id")).intValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatoryCorrectInfoActivity.class)
                .putExtra("id", id).putExtra("title", "基层治理的做法").putExtra("correctId", 1);
        Activity report = Screens.start(CatoryCorrectInfoActivity.class, intent);
        Screens.settle(1000);
        // The report must have loaded before sharing; the screen's texts form the message so a
        // failure shows what was there.
        assertTrue(Screens.texts(report).toString(), Screens.texts(report).contains("问题一"));
        Screens.tap(report.findViewById(R.id.btn_share));
        // The correction link carries kind=catory and the record's id, not the correctId extra of
        // 1.
        assertTrue(sharedLink().endsWith("share/correct?kind=catory&id=" + id));
    }
}
