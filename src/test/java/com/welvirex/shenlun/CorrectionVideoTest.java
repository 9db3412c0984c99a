/*
 * Checks the explanation video on a correction report in three cases: already owned, opened from
 * the video list, and not owned. Each test starts from a fresh logged-in session with one
 * corrected answer stored through Flow.corrected(). The id of that answer is kept in correctId for
 * openReport(). Ownership is set up on the test server with Session.boughtVideo before any screen
 * opens. The not-owned case follows the tap through to the pay page and then reads the order the
 * server store recorded.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.AnasycVideoListActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryCorrectInfoActivity;
import com.welvirex.ui.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Watching or buying the explanation video on a correction report. */
@RunWith(AppTestRunner.class)
public class CorrectionVideoTest {

    /**
     * Id of the correction stored in setUp, read back from the record after the store's insert
     * filled it in.
     */
    private int correctId;

    @Before
    public void setUp() {
        // The session is reset and logged in before the record is stored, because Flow.corrected()
        // files the answer under user 1.
        Session.fresh();
        Session.login("13800000001");
        Map<String, Object> rec = Flow.corrected();
        // The store hands the id back as some Number, so it is narrowed through Number rather than
        // cast to Integer.
        correctId = ((Number) rec.get("id")).intValue();
    }

    private Activity openReport() {
        // The report learns which correction to show from the "id" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CatoryCorrectInfoActivity.class).putExtra("id", correctId);
        Activity report = Screens.start(CatoryCorrectInfoActivity.class, open);
        Screens.settle(1000);
        return report;
    }

    @Test
    public void aBoughtVideoPlaysOnTheReport() {
        // Video 201 of type "12" is owned before the report opens; the not-owned test sees the
        // same pair as the pay intent's courseId and the order's type.
        Session.boughtVideo("12", 201);
        Activity report = openReport();
        // The full text list is passed as the message, so a failure prints everything the screen
        // showed.
        assertTrue(Screens.texts(report).toString(), Screens.texts(report).contains("有效期至2025-05-01"));

        Screens.tap(report.findViewById(R.id.palyer_icon));
        Screens.settle(1000);
        // When the video is owned, the tap plays it in place: the validity line goes away and no
        // new screen is started.
        assertFalse("the price line gives way to the player", Screens.texts(report).contains("有效期至2025-05-01"));
        assertNull(Screens.nextScreen(report));
    }

    @Test
    public void theVideoListShowsTheEssayVideosUntilWhenOwnedAndOpensOne() {
        Session.boughtVideo("12", 201);
        // Flag 1 is the value this test opens the list with to get the essay videos.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AnasycVideoListActivity.class).putExtra("flag", 1);
        Activity list = Screens.start(AnasycVideoListActivity.class, open);
        Screens.settle(1000);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The row texts are the video's title and its validity line, so exactly one owned video is
        // listed.
        assertEquals("[基层治理做法归纳讲解, 有效日期：2025-05-01]", Screens.rows(rows).toString());

        Screens.tap(rows.getChildAt(0).findViewById(R.id.item));
        Screens.settle(1000);
        // The test runner only records started activities, so the intent is checked here and then
        // started by hand.
        Intent next = Screens.next(list);
        assertEquals(CatoryCorrectInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity question = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(question).toString(), Screens.texts(question).contains("有效期至2025-05-01"));
    }

    @Test
    public void aVideoNotOwnedOpensThePayPage() {
        Activity report = openReport();
        assertTrue(Screens.texts(report).toString(), Screens.texts(report).contains("仅需9.0元即可观看视频解析"));

        Screens.tap(report.findViewById(R.id.palyer_icon));
        Screens.settle(1000);
        Intent pay = Screens.nextScreen(report);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The price is sent as the string "9", while the prompt shows 9.0.
        assertEquals("9", pay.getStringExtra("price"));
        assertEquals(201, pay.getIntExtra("courseId", -1));

        Activity payPage = Screens.start(pay);
        Screens.settle(1000);
        Screens.tap(payPage.findViewById(R.id.pay_btn));
        Screens.settle(1000);
        // The order is looked up by externalno, which holds the course id 201 sent to the pay
        // page.
        Map<String, Object> order = ApiServer.shared().store.first("orders", "externalno", 201);
        assertEquals("an unpaid order of the video (payment answers unpaid here)", "unpaid", order.get("status"));
        assertEquals("12", order.get("type"));
    }
}
