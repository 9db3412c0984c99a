package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.MyNewMessageActivity;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.DownloadNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The My tab's messages, downloads and customer-service rows (inventory 3 rows 10-11; inventory 5 row 11). */
@RunWith(AppTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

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
        assertTrue(shown.toString(), shown.contains("欢迎使用，新课程已上线"));
        assertFalse(shown.contains("今天的学习计划“晨读申论”还没有完成"));
    }

    @Test
    public void followAMessageToItsTarget() {
        Session.login("13800000002");
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("userId", 2);
        gift.put("title", "福利");
        gift.put("content", "新人优惠券已到账");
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
        assertEquals(true, gift.get("read"));
    }

    @Test
    public void downloadsNeedALoginButServiceDoesNot() {
        Activity home = Forms.myTab();
        assertEquals("com.welvirex.ui.activity.LoginActivity", open(home, R.id.tv_download).getComponent().getClassName());
        assertEquals(KefuActivity.class.getName(), open(home, R.id.tv_custom_service).getComponent().getClassName());
        Session.login("13800000001");
        home = Forms.myTab();
        assertEquals(DownloadNewActivity.class.getName(), open(home, R.id.tv_download).getComponent().getClassName());
    }
}
