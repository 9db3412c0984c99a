/*
 * Follows the category answer page through leaving and coming back. answerIntent takes the page's
 * intent from the first category's materials page. The page is built with a Robolectric controller
 * so the test can drive its lifecycle to destroy and then read the service it started. Leaving
 * with 保存 must start the save service, which the test runs by hand from the captured intent,
 * leaving one slCorrects row; reopening the same intent must restore the typed text. Leaving with
 * 不保存 must start no service and store nothing.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryAnswerActivity;
import com.welvirex.travelTest.shenlun.service.SaveProgressIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** Writing a category answer with its timer, leaving with "save" and coming back. */
@RunWith(AppTestRunner.class)
public class AnswerProgressTest {

    @Before
    public void setUp() {
        Session.fresh();
        // Both tests need a logged-in user, since the materials page sends a logged-out user to
        // login instead of the answer page.
        Session.login("13800000001");
    }

    /** The answer page's intent as the first category's materials page starts it. */
    private static Intent answerIntent() {
        Activity details = Flow.openCategory();
        Screens.tap(details.findViewById(R.id.btn_answer));
        Intent next = Screens.nextScreen(details);
        assertEquals(CatoryAnswerActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String clock(Activity answer) {
        // Reads day, hour, minute and second in that order and joins them, so a tick of any field
        // changes the returned string.
        int[] ids = {R.id.tv_day, R.id.tv_hour, R.id.tv_minute, R.id.tv_second};
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(((TextView) answer.findViewById(id)).getText());
        }
        return out.toString();
    }

    @Test
    public void savedAnswerComesBackWhenTheQuestionIsOpenedAgain() throws Exception {
        Intent intent = answerIntent();
        // Built with a controller rather than Screens.start so that pause, stop and destroy can be
        // driven explicitly below.
        ActivityController<CatoryAnswerActivity> page = Robolectric.buildActivity(CatoryAnswerActivity.class, intent).setup().visible();
        Screens.settle(1000);
        CatoryAnswerActivity answer = page.get();
        String before = clock(answer);
        ((EditText) answer.findViewById(R.id.et_user_answer)).setText("推行网格化管理，搭建居民议事平台。");
        // The settle has to be long enough for the shown clock to tick at least once while the
        // answer is typed.
        Screens.settle(2500);
        assertNotEquals("the timer runs", before, clock(answer));

        answer.onBackPressed();
        Flow.tapDialog("保存");
        assertTrue(answer.isFinishing());
        // The activity is driven to destroy before the next started service is read.
        page.pause().stop().destroy();
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("leaving with save starts the save service", save);
        // The save service must be declared with the data-sync foreground service type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(save.getComponent(), 0).getForegroundServiceType());
        // The captured service intent is not run on its own here. Building the IntentService from
        // it and calling handleIntent performs the save.
        Robolectric.buildIntentService(SaveProgressIntentService.class, save).create().handleIntent();
        Screens.settle(1000);

        List<Map<String, Object>> rows = ApiServer.shared().store.table("slCorrects");
        assertEquals(1, rows.size());
        assertEquals("推行网格化管理，搭建居民议事平台。", rows.get(0).get("answer"));
        // The saved time must be above zero, since the timer had run before leaving.
        assertTrue(((Number) rows.get(0).get("time")).intValue() > 0);

        // The original intent is started again, so the same question reopens and must show the
        // saved text.
        Activity again = Screens.start(intent);
        Screens.settle(1000);
        assertEquals("推行网格化管理，搭建居民议事平台。", ((EditText) again.findViewById(R.id.et_user_answer)).getText().toString());
    }

    @Test
    public void leavingWithoutSavingKeepsNothing() {
        ActivityController<CatoryAnswerActivity> page = Robolectric.buildActivity(CatoryAnswerActivity.class, answerIntent()).setup().visible();
        Screens.settle(1000);
        ((EditText) page.get().findViewById(R.id.et_user_answer)).setText("草稿");
        page.get().onBackPressed();
        Flow.tapDialog("不保存");
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(0, ApiServer.shared().store.table("slCorrects").size());
    }
}
