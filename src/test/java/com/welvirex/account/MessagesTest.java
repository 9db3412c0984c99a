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
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.travelTest.activity.DownloadNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The My tab's messages, downloads and customer-service rows (inventory 3 rows 10-11; inventory 5 row 11). */
@RunWith(AppTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        Session.fresh();
        Forms.freshPreferences();
    }

    private static Activity myTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        i.putExtra("index", 3);
        Activity home = Screens.start(HomeActivity.class, i);
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.settle(800);
        Screens.next(home);
        return home;
    }

    private static Intent open(Activity home, int row) {
        Screens.tap(home.findViewById(row));
        Screens.settle(800);
        return Screens.next(home);
    }

    @Test
    public void myMessagesShowOnlyTheUsersOwn() {
        Session.login("13800000002");
        Activity home = myTab();
        Intent next = open(home, R.id.my_activit);
        assertEquals(MyNewMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = Screens.start(next);
        Screens.settle(1000);
        List<String> shown = Screens.texts(messages);
        assertTrue(shown.toString(), shown.contains("欢迎使用，新课程已上线"));
        assertFalse(shown.contains("今天的学习计划“晨读申论”还没有完成"));
    }

    @Test
    public void downloadsNeedALoginButServiceDoesNot() {
        Activity home = myTab();
        assertEquals("com.welvirex.ui.activity.LoginActivity", open(home, R.id.tv_download).getComponent().getClassName());
        assertEquals(KefuActivity.class.getName(), open(home, R.id.tv_custom_service).getComponent().getClassName());
        Session.login("13800000001");
        home = myTab();
        assertEquals(DownloadNewActivity.class.getName(), open(home, R.id.tv_download).getComponent().getClassName());
    }
}
