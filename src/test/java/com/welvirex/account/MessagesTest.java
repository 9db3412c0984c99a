/*
 * Robolectric tests that drive the My tab's message, download, logistics and customer-service rows
 * and check where each one leads and what the opened screen shows. Each test starts from
 * Session.fresh() and logs in a seeded user when it needs one. A test may also insert rows into
 * the shared ApiServer store before a screen loads them. Navigation is checked by tapping a view,
 * letting queued work settle and reading the next Intent the activity started. open bundles those
 * three steps, and Screens.start then launches that Intent so the opened screen can be inspected.
 */
package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.MyNewMessageActivity;
import com.welvirex.travelTest.shenlun.activity.mine.MyMsgActivity;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.DownloadNewActivity;
import com.welvirex.travelTest.activity.LogisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The My tab's messages, downloads and customer-service rows. */
@RunWith(AppTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // Runs before each test, so no test depends on logins or store rows that another test
        // made.
        Session.fresh();
    }

    /**
     * Taps the row and settles for 800 so any server round trip the tap starts can answer. It then
     * returns the next Intent the home activity started, which callers either assert on or start.
     */
    private static Intent open(Activity home, int row) {
        Screens.tap(home.findViewById(row));
        Screens.settle(800);
        return Screens.next(home);
    }

    @Test
    public void myMessagesShowOnlyTheUsersOwn() {
        Session.login("13800000002");
        Activity home = Forms.myTab();
        Intent next = open(home, R.id.my_activit);
        assertEquals(MyNewMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = Screens.start(next);
        Screens.settle(1000);
        List<String> shown = Screens.texts(messages);
        // The list of texts is passed as the failure message, so a missing message prints what the
        // screen did show.
        assertTrue(shown.toString(), shown.contains("欢迎使用，新课程已上线"));
        // This text must be absent from this user's list.
        assertFalse(shown.contains("今天的学习计划“晨读申论”还没有完成"));
    }

    @Test
    public void aLoadMoreTriedOfflineSkipsNoPageOfMessages() {
        Session.login("13800000002");
        // Inserts fifteen messages for userId 2, the id this login's rows use. Together with the
        // one message already listed for this user they make 16, so a second page has to load.
        for (int i = 1; i <= 15; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", 2);
            m.put("title", "通知");
            m.put("content", "第" + i + "条通知");
            m.put("read", false);
            m.put("time", "2024-03-07 10:00");
            ApiServer.shared().store.insert("messages", m);
        }
        // Starts the messages screen directly with an empty Intent, not through the My tab.
        Activity messages = Screens.start(MyNewMessageActivity.class, new Intent());
        Screens.settle(1000);
        // The first load more fails while offline and the retry runs online. That retry must
        // append the next page rather than a later one, so the adapter count has to reach all 16
        // rows.
        Screens.loadMoreOfflineThenOnline(messages.getWindow().getDecorView());
        assertEquals(16, ((RecyclerView) messages.findViewById(R.id.fresh_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void essayModuleMessagesOpen() {
        Session.login("13800000002");
        // Started directly with an empty Intent. The check is only that the essay module's message
        // screen opens with its title.
        Activity messages = Screens.start(MyMsgActivity.class, new Intent());
        Screens.settle(1000);
        assertTrue(Screens.texts(messages).contains("我的消息"));
    }

    @Test
    public void followAMessageToItsTarget() {
        Session.login("13800000002");
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("userId", 2);
        gift.put("title", "福利");
        gift.put("content", "新人优惠券已到账");
        // goType "3" together with a productId marks the kind of message whose tap must lead to
        // MyWealActivity below.
        gift.put("goType", "3");
        gift.put("read", false);
        gift.put("productId", 1);
        gift.put("time", "2024-03-07 10:00");
        ApiServer.shared().store.insert("messages", gift);
        Activity messages = Screens.start(open(Forms.myTab(), R.id.my_activit));
        Screens.settle(1000);
        android.support.v7.widget.RecyclerView list = messages.findViewById(R.id.fresh_recycler);
        assertTrue(Screens.rows(list).contains("新人优惠券已到账"));
        Screens.tapRow(list, "新人优惠券已到账");
        Screens.settle(1000);
        assertEquals(MyWealActivity.class.getName(), Screens.next(messages).getComponent().getClassName());
        // Asserting on gift itself works because the store keeps the inserted map. Marking the
        // message read on tap therefore changes this same object.
        assertEquals(true, gift.get("read"));
    }

    @Test
    public void downloadsNeedALoginButServiceDoesNot() {
        // While logged out, downloads divert to the login screen but customer service opens
        // straight away.
        Activity home = Forms.myTab();
        assertEquals("com.welvirex.ui.activity.LoginActivity", open(home, R.id.tv_download).getComponent().getClassName());
        assertEquals(KefuActivity.class.getName(), open(home, R.id.tv_custom_service).getComponent().getClassName());
        Session.login("13800000001");
        // A fresh My tab is built after logging in before the rows are tapped again.
        home = Forms.myTab();
        assertEquals(DownloadNewActivity.class.getName(), open(home, R.id.tv_download).getComponent().getClassName());
        assertEquals(LogisticsActivity.class.getName(), open(home, R.id.tv_logistics).getComponent().getClassName());
    }

    @Test
    public void customerServiceChatLoadsForTheUserAndHandsAFilePickOn() throws Exception {
        Map<String, Object> user = Session.login("13800000002");
        Activity chat = Screens.start(open(Forms.myTab(), R.id.tv_custom_service));
        android.webkit.WebView web = chat.findViewById(R.id.web_view);
        // By the time start returns, the chat screen has loaded its page, so the WebView's last
        // loaded URL is the chat address.
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // The expected address carries the user's phone as nickName inside the JSON-like
        // otherParams and the user's id as clientId.
        assertEquals(ApiServer.shared().url() + "/wapchat.html?accessId=YOUR_ACCESS_ID&urlTitle=iPhone示例课堂&fromUrl="
                + "http://www.exam-school.example&otherParams={\"nickName\":13800000002}&clientId=" + user.get("id"), url);
        android.net.Uri u = android.net.Uri.parse(url);
        // The URL holds raw braces, quotes and non-ASCII text, which java.net.URL cannot fetch as
        // they are. The multi-argument URI constructor quotes them into a plain ASCII string
        // first.
        String page = new java.net.URI(u.getScheme(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString();
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            // The page served by the test server must greet the logged-in user by nickname.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("您好，" + user.get("nickname")));
        }

        // A one-element array, so the lambda below can record the value the chooser callback
        // receives.
        Object[] picked = new Object[1];
        // Calls the web chrome client's file-chooser hook directly, as the WebView would for a
        // file input. The activity must answer by starting a chooser for a result.
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value, null);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(chat);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Forms.picture writes an image file into the cache directory for the pick result to point
        // at.
        android.net.Uri file = android.net.Uri.fromFile(Forms.picture(new java.io.File(chat.getCacheDir(), "shot.png")));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        // Delivering the result must pass exactly one Uri, the picked file, to the callback.
        org.junit.Assert.assertArrayEquals(new android.net.Uri[]{file}, (android.net.Uri[]) picked[0]);
    }
}
