package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.AboutMeActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LogoutActivity;
import com.welvirex.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** My → 设置: sign out, delete the account, clear the cache, push switch, about (inventory 2, jobs 10-14). */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Session.fresh();
        Forms.freshPreferences();
    }

    /** Home's My tab, then its 设置 row. */
    private static Activity settingsFromMyTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        i.putExtra("index", 3);
        Activity home = Screens.start(HomeActivity.class, i);
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.next(home);
        Screens.tap(home.findViewById(R.id.tv_setting));
        Intent next = Screens.next(home);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    private static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(id));
    }

    @Test
    public void signOutClearsTheSessionAndOpensHome() {
        Session.login("13800000001");
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.tv_logout));
        tapInDialog(R.id.confirm);
        AppPreferences prefs = new AppPreferences(settings);
        assertEquals("", prefs.getToken());
        assertFalse(prefs.isLoggedIn());
        Intent home = Screens.next(settings);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutSettingsHideTheAccountRows() {
        Activity settings = settingsFromMyTab();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_cancel_account).getVisibility());
    }

    @Test
    public void deleteTheAccountWithAnSmsCode() {
        String phone = "13800000002";
        Session.login(phone);
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.rl_cancel_account));
        tapInDialog(R.id.tv_cancle);
        Intent next = Screens.next(settings);
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        Activity logout = Screens.start(next);
        Screens.tap(logout.findViewById(R.id.regist_bt));
        assertEquals("请输入手机号！", Forms.toast());
        Forms.type(logout, R.id.regist_phone_et, phone);
        Screens.tap(logout.findViewById(R.id.regist_checked_bt));
        Forms.answerCaptcha(phone);
        String code = Forms.sms(phone);
        assertNotNull("no SMS code was sent", code);
        Forms.type(logout, R.id.regist_checked_et, code);
        Screens.tap(logout.findViewById(R.id.regist_bt));
        Screens.settle(1500);
        assertNull(ApiServer.shared().store.first("users", "phone", phone));
        assertEquals("", new AppPreferences(logout).getToken());
        Intent home = Screens.next(logout);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        Activity settings = settingsFromMyTab();
        assertTrue(Screens.texts(settings).contains("2.00KB"));
        Screens.tap(settings.findViewById(R.id.rl_clear_cache));
        tapInDialog(R.id.confirm);
        assertFalse(junk.exists());
        assertTrue(Screens.texts(settings).contains("0KB"));
        assertEquals("您已清理2.00KB缓存文件", Forms.toast());
    }

    @Test
    public void pushSwitchIsStored() {
        Activity settings = settingsFromMyTab();
        AppPreferences prefs = new AppPreferences(settings);
        assertTrue(prefs.isSendsEnabled());
        Screens.tap(settings.findViewById(R.id.switch_push));
        assertFalse(prefs.isSendsEnabled());
    }

    @Test
    public void aboutShowsTheServersText() {
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.rl_about));
        Activity about = Screens.start(Screens.next(settings));
        assertEquals(AboutMeActivity.class, about.getClass());
        Screens.settle(1000);
        Object text = ApiServer.shared().store.first("settings", "name", "appInfo").get("value");
        assertTrue(Screens.texts(about).toString(), Screens.texts(about).contains(String.valueOf(text).trim()));
    }
}
