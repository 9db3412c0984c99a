/*
 * Robolectric tests of the diamond mall, its spending history and the task screen that earns
 * diamonds, all run as user 1 unless a test logs in again. Tests write rows straight into the
 * shared ApiServer store (history logs, practice hand-ins, task completions, user fields), start a
 * screen, settle, and compare the screen's texts and Orders.diamonds against a balance read
 * beforehand. The task tests go through tapTask, which taps a row's button by its list position,
 * so they depend on the order of the task list. One test also runs the background service that the
 * home screen starts, to see an exchange reach the mall's recent-exchange line.
 */
package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.service.BackService;
import com.welvirex.travelTest.activity.EnergyDrillingDetail;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.ObtainDiamondActivity;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.welvirex.ui.activity.ChangeNickNameActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.PersonalIconActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The energy-diamond mall with the balance, its income/spend history, and the tasks that earn diamonds. */
@RunWith(AppTestRunner.class)
public class DiamondMallTest {

    @Before
    public void setUp() {
        // Fresh state followed by user 1's login means every test's balance, read through
        // Orders.diamonds(1), starts from the seed.
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void theMallListsTheGoodsUnderTheBalance() {
        Activity mall = Screens.start(EnergyDrillingMallActivity.class, new Intent());
        Screens.settle(1500);
        List<String> texts = Screens.texts(mall);
        // The balance is matched against its plain number string.
        assertTrue(texts.toString(), texts.contains(String.valueOf(Orders.diamonds(1))));
        assertTrue(texts.toString(), texts.contains("10元课程代金券"));
        assertTrue(texts.contains("行测高频考点讲义"));
        assertTrue(texts.contains("仅剩99个"));
        // Once the goods have loaded, the "暂无数据" placeholder must not appear.
        assertFalse(texts.contains("暂无数据"));
    }

    @Test
    public void anExchangeIsPushedToTheMallsRecentExchangeLine() throws Exception {
        Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The home screen must have started BackService, and the service's manifest entry must
        // declare the data-sync foreground type. That same Intent is then used to build the
        // service, so it runs the way the app started it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackService.class.getName(), started.getComponent().getClassName());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(started.getComponent(), 0).getForegroundServiceType());
        // Only create() is called. The finally block destroys the service so that it does not keep
        // running past this test.
        ServiceController<BackService> socket = Robolectric.buildService(BackService.class, started).create();
        try {
            Screens.settle(1000);
            Activity mall = Screens.start(EnergyDrillingMallActivity.class, new Intent());
            Screens.settle(1500);
            // The recent-exchange line stays hidden until an exchange happens.
            assertFalse(mall.findViewById(R.id.marline).isShown());
            Screens.tapRow(mall.findViewById(R.id.recycleview), "10元课程代金券");
            Activity item = Screens.start(Screens.next(mall));
            Screens.settle(800);
            // Exchanging takes two taps: the item screen's claim button, then the confirm button
            // in the dialog it opens.
            Screens.tap(item.findViewById(R.id.select_product));
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            Screens.settle(1000);

            List<String> texts = Screens.texts(mall);
            // The exchanging user's name and the exchanged goods must appear on the mall screen,
            // which stayed open behind the item screen.
            assertTrue(texts.toString(), texts.contains("小明") && texts.contains("兑换了10元课程代金券"));
            // the mall's next poll keeps the line
            Screens.settle(6000);
            assertTrue(mall.findViewById(R.id.marline).isShown());
        } finally {
            socket.destroy();
        }
    }

    @Test
    public void theHistoryShowsWhatWasSpent() {
        Activity detail = Screens.start(EnergyDrillingDetail.class, new Intent());
        Screens.settle(1500);
        List<String> texts = Screens.texts(detail);
        // The seed holds a spend row for user 1, and its amount is listed with the minus sign, as
        // -20.
        assertTrue(texts.toString(), texts.contains("兑换公考备考笔记本"));
        assertTrue(texts.contains("-20"));
    }

    @Test
    public void aLoadMoreTriedOfflineSkipsNoPageOfTheHistory() {
        // The 15 added rows plus the seed's one make 16. A first page of 10 leaves 6 rows that the
        // load-more must bring.
        addSignInLogs(15);
        Activity detail = Screens.start(EnergyDrillingDetail.class, new Intent());
        Screens.settle(1500);
        // Whatever happens to the offline attempt, the list must end with all 16 rows, so no page
        // was skipped after the failure.
        Screens.loadMoreOfflineThenOnline(detail.getWindow().getDecorView());
        assertEquals(16, ((RecyclerView) detail.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void aReturnToTheHistoryStartsItsPagesAgain() {
        addSignInLogs(24);   // 25 rows: pages of 10, 10 and 5
        // The activity is built through an ActivityController instead of Screens.start, so the
        // test can pause and resume the same instance.
        ActivityController<EnergyDrillingDetail> c = Robolectric.buildActivity(EnergyDrillingDetail.class, new Intent()).setup().visible();
        Screens.settle(1500);
        SmartRefreshLayout pull = c.get().findViewById(R.id.refreshLayout);
        // The first load-more brings page 2, making 20 rows.
        pull.autoLoadMore();
        Screens.settle(1000);
        // The pause and resume must reset paging, so the next load-more fetches page 2 again and
        // the count stays 20. A count of 25 would mean page 3 was fetched instead.
        c.pause().resume();
        Screens.settle(1000);
        pull.autoLoadMore();
        Screens.settle(1000);
        assertEquals(20, ((RecyclerView) c.get().findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyHistoryOffersToEarnDiamonds() {
        // This test expects user 2 to have no history rows, so the empty state with its button
        // shows.
        Session.login("13800000002");
        Activity detail = Screens.start(EnergyDrillingDetail.class, new Intent());
        Screens.settle(1500);
        assertTrue(detail.findViewById(R.id.no_diamond_button).isShown());
        Screens.tap(detail.findViewById(R.id.no_diamond_button));
        assertEquals(ObtainDiamondActivity.class.getName(), Screens.next(detail).getComponent().getClassName());
    }

    @Test
    public void theNicknameTaskOpensTheNicknameScreenAndANewNicknameEarnsItsDiamonds() {
        // The balance is read before any screen runs, so the +5 reward can be checked against it.
        int before = Orders.diamonds(1);
        Activity tasks = Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        List<String> texts = Screens.texts(tasks);
        assertTrue(texts.toString(), texts.contains("修改昵称"));
        assertTrue(texts.contains("+5"));
        RecyclerView list = tasks.findViewById(R.id.obten_recycleview);
        // The row at child 1 is the nickname task, and tapping its button must open the nickname
        // screen.
        Screens.tap(list.getChildAt(1).findViewById(R.id.obtain_item_button));
        Intent next = Screens.next(tasks);
        assertEquals(ChangeNickNameActivity.class.getName(), next.getComponent().getClassName());

        Activity nickname = Screens.start(next);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("备考达人");
        Screens.tap(nickname.findViewById(R.id.btn_change_nickname));
        Screens.settle(1000);
        // The task screen is opened again before the balance is read.
        Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        assertEquals(before + 5, Orders.diamonds(1));
    }

    /**
     * Starts the task screen and scrolls to the row at adapter position taskId, because
     * findViewByPosition returns only rows that are laid out. It then taps that row's button,
     * settles, and returns the task screen so callers can read Screens.next from it. Because
     * taskId is a position, the tests' numbers hold only while the list keeps its order.
     */
    private static Activity tapTask(int taskId) {
        Activity tasks = Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        RecyclerView list = tasks.findViewById(R.id.obten_recycleview);
        list.scrollToPosition(taskId);
        Screens.settle(300);
        Screens.tap(list.getLayoutManager().findViewByPosition(taskId).findViewById(R.id.obtain_item_button));
        Screens.settle(1000);
        return tasks;
    }

    @Test
    public void theAvatarTaskOpensThePhotoScreenAndASetAvatarEarnsItsDiamonds() {
        int before = Orders.diamonds(1);
        Activity tasks = tapTask(2);
        assertEquals(PersonalIconActivity.class.getName(), Screens.next(tasks).getComponent().getClassName());

        // No avatar is uploaded: the user's headPic is set in the store directly. Reopening the
        // task screen must turn that into +5, both on screen and in the balance.
        ApiServer.shared().store.first("users", "id", 1).put("headPic", "files/avatars/1.png");
        Activity again = Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        assertTrue(Screens.texts(again).contains(String.valueOf(before + 5)));
        assertEquals(before + 5, Orders.diamonds(1));
        // A second load of the task screen must not pay the avatar task again.
        Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        assertEquals(before + 5, Orders.diamonds(1));
    }

    @Test
    public void theShareTaskAsksForWeChatAndEarnsNothingWithoutASharedLink() {
        int before = Orders.diamonds(1);
        tapTask(4);
        Dialog share = ShadowDialog.getLatestDialog();
        // With no WeChat installed, the share dialog's WeChat option only shows a toast, and the
        // balance stays as it was.
        Screens.tap(share.findViewById(R.id.weixin));
        assertEquals("请先安装微信再进行分享", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Orders.diamonds(1));
    }

    @Test
    public void theInviteTaskSharesTheInvitationAndEachInvitedUserEarnsDiamonds() {
        int before = Orders.diamonds(1);
        tapTask(5);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the invite task's share dialog, setting user 2's invitedBy to 1 is what the
        // reopened task screen must reward with +10.
        ApiServer.shared().store.first("users", "id", 2).put("invitedBy", 1);
        Activity again = Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        assertTrue(Screens.texts(again).contains(String.valueOf(before + 10)));
        assertEquals(before + 10, Orders.diamonds(1));
    }

    @Test
    public void thePractiseTaskOpensARandomPracticeAndEachDayItsHandInsEarnDiamondsAgain() {
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Yesterday is the current time minus 86400000 ms, formatted to the minute. The taskDone
        // time gets ":00" appended as its seconds.
        String yesterday = minute.format(new Date(System.currentTimeMillis() - 86400000L));
        for (int i = 0; i < 3; i++) { // yesterday's three hand-ins finished yesterday's task
            handIn(yesterday);
            Map<String, Object> done = new LinkedHashMap<>();
            done.put("userId", 1);
            done.put("taskId", 6);
            done.put("time", yesterday + ":00");
            ApiServer.shared().store.insert("taskDone", done);
        }
        int before = Orders.diamonds(1);
        // The practice task may open either of two practice screens, and both are accepted.
        Intent next = Screens.next(tapTask(6));
        assertTrue(next.getComponent().getClassName().endsWith("RandomActivity")
                || next.getComponent().getClassName().equals(RandomSelfTestActivity.class.getName()));

        // One hand-in made today must pay 2 diamonds and count as 1 of 3, so yesterday's three
        // completions count toward neither today's reward nor today's count.
        handIn(minute.format(new Date()));
        Activity tasks = Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        assertEquals(before + 2, Orders.diamonds(1));
        List<String> rows = Screens.rows(tasks.findViewById(R.id.obten_recycleview));
        assertTrue(rows.toString(), rows.contains("每日练习(1/3)"));
    }

    /**
     * Inserts one practice row for owner "u1", with type 1 and status "2", at the given minute;
     * these are the fields this test uses for a hand-in.
     */
    private static void handIn(String submitted) {
        Map<String, Object> handedIn = new LinkedHashMap<>();
        handedIn.put("owner", "u1");
        handedIn.put("type", 1);
        handedIn.put("status", "2");
        handedIn.put("submitted", submitted);
        ApiServer.shared().store.insert("practiceExercises", handedIn);
    }

    /** Adds n sign-in rows to user 1's diamond history, beside the one in the seed. */
    private static void addSignInLogs(int n) {
        // The reasons are numbered 1..n so that each row differs. All rows share one time, so
        // their order within the history is not checked.
        for (int i = 1; i <= n; i++) {
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("userId", 1);
            log.put("time", "2024-02-01 09:00:00");
            log.put("reason", "每日签到" + i);
            log.put("stone", "+1");
            ApiServer.shared().store.insert("diamondLogs", log);
        }
    }
}
