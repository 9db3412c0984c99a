/*
 * Drives the settings screen under Robolectric. Each test reaches the screen the way a user does,
 * from the home screen's My tab, then acts on its rows and dialogs through the Screens and Forms
 * helpers. It then checks both what is visible and the state behind it: AppPreferences and the
 * rows in ApiServer's in-memory store. Session.fresh runs before every test, and each test sets up
 * afterwards whatever it needs, such as a login, a version row or a cache file.
 */
package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.AboutMeActivity;
import com.welvirex.ui.activity.AgreementH5Activity;
import com.welvirex.ui.activity.ClipImageActivity;
import com.welvirex.ui.activity.FeedBackActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LogoutActivity;
import com.welvirex.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** My → 设置: sign out, delete the account, cache, push, update, about; report a problem. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Reset before every test. A login has to happen after this and before settingsFromMyTab,
        // as the sign-out, delete and report tests do.
        Session.fresh();
    }

    /** Home's My tab, then its 设置 row. */
    private static Activity settingsFromMyTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // Home is started with index 3, and the explicit tap on radio_mine below still selects the
        // My tab.
        i.putExtra("index", 3);
        Activity home = Screens.start(HomeActivity.class, i);
        Screens.tap(home.findViewById(R.id.radio_mine));
        // Consumes the intent that the My tab starts when it is shown, so the next() after the 设置
        // tap returns the settings intent that is checked below.
        Screens.next(home);
        Screens.tap(home.findViewById(R.id.tv_setting));
        Intent next = Screens.next(home);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Returns the running SettingActivity, which callers use both to find rows and as the
        // source of later intents.
        return Screens.start(next);
    }

    private static void tapInDialog(int id) {
        // Takes the most recently shown dialog, so it must be called right after the tap that
        // opens the confirmation and before anything else shows a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(id));
    }

    @Test
    public void signOutClearsTheSessionAndOpensHome() {
        Session.login("13800000001");
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.tv_logout));
        // Sign-out only takes effect once the confirm button in its dialog is tapped.
        tapInDialog(R.id.confirm);
        AppPreferences prefs = new AppPreferences(settings);
        // A signed-out session is read back as an empty token, not null. A new AppPreferences over
        // the same context sees the stored values.
        assertEquals("", prefs.getToken());
        assertFalse(prefs.isLoggedIn());
        Intent home = Screens.next(settings);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is reopened on tab 0, not on the My tab it was started from.
        assertEquals(0, home.getIntExtra("index", -1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutSettingsHideTheAccountRows() {
        Activity settings = settingsFromMyTab();
        // No login here, so both the sign-out row and the delete-account row are GONE.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_cancel_account).getVisibility());
    }

    @Test
    public void deleteTheAccountWithAnSmsCode() {
        String phone = "13800000002";
        Session.login(phone);
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.rl_cancel_account));
        // In the delete-account dialog it is tv_cancle that leads on to LogoutActivity.
        tapInDialog(R.id.tv_cancle);
        Intent next = Screens.next(settings);
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        Activity logout = Screens.start(next);
        Screens.tap(logout.findViewById(R.id.regist_bt));
        // Submitting with no phone number is refused with a toast before any code is asked for.
        assertEquals("请输入手机号！", Forms.toast());
        Forms.type(logout, R.id.regist_phone_et, phone);
        Screens.tap(logout.findViewById(R.id.regist_checked_bt));
        // The SMS code is only sent once the captcha for this phone is answered. Forms.sms returns
        // the sent code, or null when none was sent.
        Forms.answerCaptcha(phone);
        String code = Forms.sms(phone);
        assertNotNull("no SMS code was sent", code);
        Forms.type(logout, R.id.regist_checked_et, code);
        Screens.tap(logout.findViewById(R.id.regist_bt));
        // The deletion is a server round trip, so the wait has to come before the store and the
        // token are checked.
        Screens.settle(1500);
        // The user's row is gone from the server's users table and the local token is empty.
        assertNull(ApiServer.shared().store.first("users", "phone", phone));
        assertEquals("", new AppPreferences(logout).getToken());
        Intent home = Screens.next(logout);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // 2048 bytes are written into the app cache directory. The screen shows 2048 / 1024 =
        // 2.00KB, which is why the file must exist before the screen opens.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        Activity settings = settingsFromMyTab();
        assertTrue(Screens.texts(settings).contains("2.00KB"));
        Screens.tap(settings.findViewById(R.id.rl_clear_cache));
        tapInDialog(R.id.confirm);
        // After confirming, the file is deleted and the label drops to 0KB. The toast reports
        // 2.00KB, the size that was measured before clearing.
        assertFalse(junk.exists());
        assertTrue(Screens.texts(settings).contains("0KB"));
        assertEquals("您已清理2.00KB缓存文件", Forms.toast());
    }

    @Test
    public void pushSwitchIsStored() {
        Activity settings = settingsFromMyTab();
        AppPreferences prefs = new AppPreferences(settings);
        // Push starts enabled on a fresh session, and one tap on the switch stores it as disabled.
        // The same prefs object is read both before and after the tap.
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
        // The expected text is the server's settings row named appInfo, trimmed, so the check
        // follows whatever the store holds.
        Object text = ApiServer.shared().store.first("settings", "name", "appInfo").get("value");
        assertTrue(Screens.texts(about).toString(), Screens.texts(about).contains(String.valueOf(text).trim()));
    }

    @Test
    public void backViewsCloseTheirScreens() {
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.rl_about));
        Activity about = Screens.start(Screens.next(settings));
        // Each back view is found by its 返回 label and the nearest clickable view. Each one
        // finishes only its own screen, so settings is still open until its own back is tapped.
        Screens.tap(Screens.clickable(Screens.withText(about.getWindow().getDecorView(), "返回")));
        assertTrue(about.isFinishing());
        Screens.tap(Screens.clickable(Screens.withText(settings.getWindow().getDecorView(), "返回")));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutOpensThePrivacyPolicyFromTheServer() throws Exception {
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.rl_about));
        Activity about = Screens.start(Screens.next(settings));
        Screens.tap(about.findViewById(R.id.tv_privacy));
        Activity policy = Screens.start(Screens.next(about));
        assertEquals(AgreementH5Activity.class, policy.getClass());
        assertTrue(Screens.texts(policy).contains("隐私政策"));
        // The page's WebView is looked up as the first child of fl_agreement.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) policy.findViewById(R.id.fl_agreement)).getChildAt(0);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The loaded URL must point at the server named by the app.server system property.
        // Fetching it must return the policy sentence, so the check is against the server's copy
        // of the policy.
        assertTrue(url, url.startsWith(System.getProperty("app.server")));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("我们只为提供服务收集必要的信息。"));
        }
    }

    @Test
    public void checkForUpdateThenDownloadTheNewVersion() {
        Activity settings = settingsFromMyTab();
        Screens.tap(settings.findViewById(R.id.rl_version));
        // With no newer row in versions, tapping the version row shows a dialog saying the current
        // version is already the latest.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("当前版本已是最新版本，无需更新"));

        // A version 2.0 row for product 1 makes the server report an update. Its fileaddress is
        // relative to the server URL.
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", 5);
        v.put("productId", 1);
        v.put("versionno", "2.0");
        v.put("fileaddress", "files/apk/2.0.apk");
        ApiServer.shared().store.insert("versions", v);
        // A new settings screen is opened so that the version check runs after the row exists, and
        // the row then shows the new-version label.
        settings = settingsFromMyTab();
        Screens.settle(1000);
        assertTrue(Screens.texts(settings).contains("有新版本，请及时更新"));
        Screens.tap(settings.findViewById(R.id.rl_version));
        tapInDialog(R.id.confirm);
        assertEquals("后台下载安装包，请稍后安装...", Forms.toast());
        DownloadManager downloads = (DownloadManager) settings.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = Shadows.shadowOf(downloads).getRequest(0);
        // The first DownloadManager request fetches the server url + "/" + fileaddress, which here
        // is …/files/apk/2.0.apk.
        assertEquals(ApiServer.shared().url() + "/files/apk/2.0.apk", Shadows.shadowOf(request).getUri().toString());
    }

    /** Home's report float opens this screen (start.HomePopupsTest); a screenshot is picked, cropped and sent. */
    @Test
    public void reportAProblemWithAScreenshot() {
        Session.login("13800000001");
        // External storage is mounted and read permission granted so that the screenshot under
        // Pictures can be picked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        FeedBackActivity feedback = Screens.start(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        GridView grid = feedback.findViewById(R.id.gv);
        // Tapping grid cell 0 shows a popup, and the most recently shown popup holds the tv_photo
        // row that starts the picker.
        Screens.tap(grid.getChildAt(0).findViewById(R.id.image));
        List<View> popups = Screens.popups();
        Screens.tap(popups.get(popups.size() - 1).findViewById(R.id.tv_photo));

        ShadowActivity shadow = Shadows.shadowOf(feedback);
        // The picker is started for a result as a chooser. Its result is handed back by hand with
        // the picture's file URI, which then starts the crop screen for a result.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File shot = Forms.picture(new File(Environment.getExternalStorageDirectory(), "Pictures/shot.png"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Activity clip = Screens.start(crop.intent);
        assertEquals(ClipImageActivity.class, clip.getClass());
        Screens.tap(Screens.withText(clip.getWindow().getDecorView(), "确定"));
        // The result code and intent that ClipImageActivity sets when 确定 is tapped are passed back
        // to the feedback screen. After that the grid has 2 cells.
        shadow.receiveResult(crop.intent, Shadows.shadowOf(clip).getResultCode(), Shadows.shadowOf(clip).getResultIntent());
        assertEquals(2, grid.getAdapter().getCount());

        Forms.type(feedback, R.id.activity_comment_et, "答案不对");
        Screens.tap(feedback.findViewById(R.id.activity_comment_bt));
        // The 4-character text 答案不对 is refused by the 10-character minimum, while the 16-character
        // text below is accepted.
        assertEquals("请填写10字以上的问题/举报内容描述", Forms.toast());
        Forms.type(feedback, R.id.activity_comment_et, "第三套题第五题的答案和解析对不上");
        Screens.tap(feedback.findViewById(R.id.activity_comment_bt));
        Screens.settle(1500);
        assertEquals("意见反馈成功", Forms.toast());
        // On success the screen finishes, and the server stores one feedback row for user 1 with
        // the text and exactly one picture.
        assertTrue(feedback.isFinishing());
        Map<String, Object> row = ApiServer.shared().store.first("feedbacks", "userId", 1);
        assertEquals("第三套题第五题的答案和解析对不上", row.get("feedback"));
        assertEquals(1, ((List<?>) row.get("images")).size());
    }
}
