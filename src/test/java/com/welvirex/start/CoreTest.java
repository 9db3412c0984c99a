/*
 * Tests app-wide behaviour that is not tied to one screen: push notifications handed to the push
 * receiver, a session whose token the server store has dropped, errors reported by the HTTP
 * client, and the handler for uncaught exceptions. Each test resets the session and records
 * privacy consent before Home can start. push builds the receiver intent with a JSON payload in
 * the push extra, calls the receiver, then lets queued work run. The tests afterwards read which
 * screens were started or which events were posted.
 */
package com.welvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvirex.AppTestRunner;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.service.MyReceiver;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.utils.RequestBodies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What runs under every screen: push taps, session expiry, the crash notice. */
@RunWith(AppTestRunner.class)
public class CoreTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Session.fresh();
        // Recorded before Home starts, so its privacy dialog does not stand in front of the
        // screens these tests expect.
        HomeScreen.consentGiven();
        app = RuntimeEnvironment.getApplication();
    }

    private void push(String action, String payload) {
        Intent intent = new Intent(action).putExtra("cn.jpush.android.EXTRA", payload);
        // The receiver is called directly with the application context, not through a broadcast,
        // and settle then runs the work it queued.
        new MyReceiver().onReceive(app, intent);
        Screens.settle(800);
    }

    @Test
    public void tappedPushOpensItsScreenWhileTheAppIsInFront() {
        HomeScreen.start();
        // Drops the screens Home started on its own, so the next started activity is the one the
        // push opened.
        shadowOf(app).clearNextStartedActivities();
        // An opened push of goType 3 must lead to MyWealActivity.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"goType\":3}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWealActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappedPushOfACourseShowsThatCourse() {
        HomeScreen.start();
        shadowOf(app).clearNextStartedActivities();
        // goType 1 with ctype 2 and courseNo 5 must open FacetoFaceActivity, which then loads and
        // shows that course's title.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"goType\":1,\"ctype\":2,\"courseNo\":\"5\"}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FacetoFaceActivity.class.getName(), next.getComponent().getClassName());
        Activity course = Screens.start(next);
        Screens.settle(1500);
        assertTrue(Screens.texts(course).toString(), Screens.texts(course).contains("结构化面试封闭集训"));
    }

    /** Collects what the exam page listens to. */
    public static class ExamPage {
        /**
         * Filled as events are posted, and read only after unregistering, once both pushes have
         * been handled.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @Test
    public void mockExamPushRefreshesTheExamPage() {
        ExamPage page = new ExamPage();
        // Registered only around the two pushes and unregistered in finally, so a failure cannot
        // leave it on the default bus for later tests.
        EventBus.getDefault().register(page);
        try {
            // A received, not opened, push of goType 3 must post nothing, while goType 13 must
            // post exactly one event, the string ExaminationFragment.
            push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"goType\":3}");
            push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"goType\":13,\"entityId\":4}");
        } finally {
            EventBus.getDefault().unregister(page);
        }
        assertEquals(1, page.events.size());
        assertEquals("ExaminationFragment", page.events.get(0));
    }

    @Test
    public void expiredSessionSendsToLogin() {
        Session.login("13800000001");
        AppPreferences prefs = new AppPreferences(app);
        // The app's stored token is logged out in the server store, so the app still holds a token
        // the server refuses.
        Session.fresh().store.logout(prefs.getToken());
        shadowOf(app).clearNextStartedActivities();
        HomeScreen.start();
        Screens.settle(1000);
        // Once the request is refused, the app's stored token must be the empty string.
        assertEquals("", prefs.getToken());
        boolean toLogin = false;
        // Drains every started activity, since Home may start others before the login screen; the
        // flag turns true if any of them is LoginActivity.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            toLogin |= next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(toLogin);
        assertTrue(ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void expiredSessionOnTheUserIdQueryIsReportedOnTheMainThread() {
        AtomicReference<Thread> reported = new AtomicReference<>();
        // No login happens in this test, so the user-id query is refused, and the callback records
        // which thread onError ran on.
        HttpClient.getInstance().post(AppConfig.BASE_URL + "app/course/myUserId", new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onError(String message, int code) {
                reported.set(Thread.currentThread());
            }
        }, RequestBodies.emptyBody());
        Screens.settle(1500);
        // onError must have run on the main looper's thread, not on a worker thread of the HTTP
        // client.
        assertEquals(Looper.getMainLooper().getThread(), reported.get());
    }

    /**
     * A crash on any thread reaches the handler the app installs: it records the report, shows the notice, closes
     * the screens and ends the process. The test keeps the JVM alive by refusing the handler's System.exit.
     */
    @Test
    public void aCrashIsRecordedNoticedAndEndsTheApp() throws Exception {
        HomeActivity home = HomeScreen.start();
        // The previous security manager is kept so that finally restores it even if the join is
        // interrupted.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only exit is blocked; checkExit throws, so the
        // crash handler's System.exit ends in an exception instead of stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the test keeps the JVM");
            }
        });
        try {
            // Thrown on a separate thread so the default uncaught-exception handler deals with it,
            // not the test runner.
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            // Waits up to ten seconds for the handler to finish on the crashing thread before its
            // effects are checked.
            crashing.join(10000);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(ShadowToast.showedToast("手机内存不足,即将退出"));
        // The report is read from the userdata preferences under crashLog; with the empty default,
        // the contains check fails if nothing was written.
        String report = app.getSharedPreferences("userdata", 0).getString("crashLog", "");
        assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
