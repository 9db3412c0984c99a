/*
 * Starts Home with the server store seeded for one pop-up at a time and drives each dialog or
 * dialog fragment. The pop-ups are privacy consent followed by the new-user gift, the gift claim
 * after registering, the unread notice, the update prompt with its download and install path, and
 * the feedback float that needs overlay permission. Each test gets a fresh store in setUp and
 * edits rows of settings, messages or versions before Home starts. Tests that must not see the
 * consent dialog record consent first. tearDown dismisses the ReportFloat app float after every
 * test so it cannot reach the next one.
 */
package com.welvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.Store;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.FeedBackActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.ui.activity.RegistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

/**
 * The pop-ups Home shows at start: privacy consent, new-user gift, unread notice, update prompt and download,
 * feedback float.
 */
@RunWith(AppTestRunner.class)
public class HomePopupsTest {

    private Store store;

    @Before
    public void setUp() {
        // Kept so the tests can seed and inspect the tables Home reads and writes.
        store = Session.fresh().store;
    }

    @After
    public void tearDown() {
        com.lzf.easyfloat.EasyFloat.dismissAppFloat("ReportFloat");
    }

    /**
     * Edits the value of the first settings row with that name in place; the row must already be
     * in the store.
     */
    private void setting(String name, String value) {
        store.first("settings", "name", name).put("value", value);
    }

    @Test
    public void consentNeedsTheBoxThenLoadsTheGift() {
        // privacyType 1 makes Home show the consent dialog, which is found by the tcb_all view
        // inside it.
        setting("privacyType", "1");
        HomeActivity home = HomeScreen.start();
        Dialog consent = HomeScreen.dialogWith(R.id.tcb_all);
        assertNotNull(consent);
        assertEquals(View.GONE, consent.findViewById(R.id.tv_agree).getVisibility());
        View agree = consent.findViewById(R.id.tv_true);
        Screens.tap(agree);
        // Agreeing before the box is checked must leave the dialog up; only after the line_check
        // tap does agree close it.
        assertTrue("agree without the box keeps the dialog", consent.isShowing());
        Screens.tap(consent.findViewById(R.id.line_check));
        Screens.tap(agree);
        Screens.settle(1500);
        assertFalse(consent.isShowing());
        assertFalse(new AppPreferences(home).isAgreementShown());

        // a logged-out user is then offered the new-user gift: register to claim
        DialogFragment gift = HomeScreen.fragment(home, "gift");
        assertNotNull(gift);
        assertTrue(Screens.texts(gift.getView()).containsAll(Arrays.asList("20", "注册领取")));
        Screens.tap(gift.getView().findViewById(R.id.btn_register_get));
        Intent next = Screens.next(home);
        assertEquals(RegistActivity.class.getName(), next.getComponent().getClassName());
        // The register screen must get id 1; the default of 0 is returned when the extra is
        // missing, which fails the assert.
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void declinedConsentClosesTheApp() {
        setting("privacyType", "1");
        HomeActivity home = HomeScreen.start();
        Screens.tap(HomeScreen.dialogWith(R.id.tcb_all).findViewById(R.id.tv_cancle));
        assertTrue(home.isFinishing());
    }

    @Test
    public void giftIsClaimedAfterRegistering() {
        Session.login("13800000001");
        HomeScreen.consentGiven();
        // Logged in and started with registok 1, Home offers the claim version of the gift, and
        // its button claims directly.
        HomeActivity home = HomeScreen.start(new Intent().putExtra("registok", "1"));
        DialogFragment gift = HomeScreen.fragment(home, "gift");
        assertTrue(Screens.texts(gift.getView()).contains("领取"));
        Screens.tap(gift.getView().findViewById(R.id.btn_register_get));
        Screens.settle(1500);
        // The claim must write exactly one row to giftClaims in the store.
        assertEquals(1, store.table("giftClaims").size());

        DialogFragment success = HomeScreen.fragment(home, "gift_success");
        assertNotNull("the claimed gift is shown", success);
        Screens.tap(success.getView().findViewById(R.id.btn_go_see));
        assertEquals(MyWealActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    @Test
    public void unreadNoticeOpensWhatItPointsAt() {
        Session.login("13800000001");
        HomeScreen.consentGiven();
        // Message 1 gets goType 3, so its button should open MyWealActivity, the same target as an
        // opened push of goType 3.
        store.first("messages", "id", 1).put("goType", "3");
        HomeActivity home = HomeScreen.start();
        Dialog notice = HomeScreen.dialogWith(R.id.lv_new_content);
        assertTrue(Screens.texts(notice).containsAll(Arrays.asList("欢迎", "欢迎使用，新课程已上线", "马上查看")));
        // Showing the notice alone marks the message read in the store, before any tap.
        assertEquals(true, store.first("messages", "id", 1).get("read"));
        Screens.tap(notice.findViewById(R.id.tv_true));
        Screens.settle(1000);
        assertEquals(MyWealActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    @Test
    public void unreadNoticeOfACourseShowsThatCourse() {
        Session.login("13800000001");
        HomeScreen.consentGiven();
        Map<String, Object> notice = store.first("messages", "id", 1);
        // goType 1 with ctype 1 and courseId 2 must open LiveDetailsActivity for that course,
        // whose title the course screen then shows.
        notice.put("goType", "1");
        notice.put("ctype", 1);
        notice.put("courseId", "2");
        HomeActivity home = HomeScreen.start();
        Screens.tap(HomeScreen.dialogWith(R.id.lv_new_content).findViewById(R.id.tv_true));
        Screens.settle(1000);
        Intent next = Screens.next(home);
        assertEquals(LiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity course = Screens.start(next);
        Screens.settle(1500);
        assertTrue(Screens.texts(course).toString(), Screens.texts(course).contains("申论高分系统班"));
    }

    /**
     * Inserts version 2.0 with one tip; forced 1 makes the prompt one that cannot be dismissed, 0
     * an optional one, as the tests below check.
     */
    private void newVersion(int forced) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", 5);
        v.put("productId", 1);
        v.put("versionno", "2.0");
        v.put("fileaddress", "files/apk/2.0.apk");
        v.put("tip", "修复了已知问题");
        v.put("tipList", Arrays.asList("修复了已知问题"));
        v.put("isForbbiden", forced);
        store.insert("versions", v);
    }

    @Test
    public void updatePromptOffersTheNewVersion() {
        HomeScreen.consentGiven();
        newVersion(0);
        HomeActivity home = HomeScreen.start();
        DialogFragment prompt = HomeScreen.fragment(home, "versionUpdate");
        assertTrue(Screens.texts(prompt.getView()).containsAll(Arrays.asList("发现新版本2.0", "修复了已知问题")));
        // An optional update keeps btn_immediate_experience hidden.
        assertEquals(View.GONE, prompt.getView().findViewById(R.id.btn_immediate_experience).getVisibility());
        Screens.tap(prompt.getView().findViewById(R.id.btn_cancel_update));
        // Cancelling must remove the prompt fragment from Home.
        assertFalse(prompt.isAdded());
    }

    @Test
    public void updateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        HomeScreen.consentGiven();
        newVersion(0);
        // Mounted external storage and install permission already granted let the download run
        // straight through to the installer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        HomeActivity home = HomeScreen.start();
        DialogFragment prompt = HomeScreen.fragment(home, "versionUpdate");
        Screens.tap(prompt.getView().findViewById(R.id.btn_go_update));
        Screens.settle(1500);
        Intent install = null;
        // Keeps the last ACTION_VIEW intent among all started ones, skipping the others Home
        // starts along the way.
        for (Intent next = Screens.next(home); next != null; next = Screens.next(home)) {
            install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package must be offered through the app's FileProvider under its external path, not
        // as a file URI.
        assertEquals("content://com.welvirex.fileprovider/external/lwgk_examination_downloaded/2.0.apk",
                install.getData().toString());
        File file = new File(Environment.getExternalStorageDirectory(), "lwgk_examination_downloaded/2.0.apk");
        // Opens the saved file as a zip and checks that its first entry is version.properties
        // naming 2.0, so the bytes served for the version were saved intact.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(file))) {
            assertEquals("version.properties", apk.getNextEntry().getName());
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains("versionName=2.0"));
        }
    }

    @Test
    public void updateInstallsAfterTheUserAllowsItInSettingsAndComesBack() {
        HomeScreen.consentGiven();
        newVersion(0);
        // Earlier downloads are removed first, so this test downloads again and goes through the
        // permission request.
        forgetDownloads();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Install permission is refused, so tapping update asks for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        HomeActivity home = HomeScreen.start();
        Screens.tap(HomeScreen.fragment(home, "versionUpdate").getView().findViewById(R.id.btn_go_update));
        Screens.settle(1500);
        // the system answers the permission request as refused: the app sends the user to its install setting
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[] {android.Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        Intent settings = null;
        for (Intent next = Screens.next(home); next != null; next = Screens.next(home)) {
            settings = android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction()) ? next : settings;
        }
        assertNotNull(settings);
        // there the user allows it and goes back, which the settings screen answers as cancelled
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Even with a cancelled result, the install must start once the permission has been
        // allowed.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent install = Screens.next(home);
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Removes this test's download again, so later tests start without it.
        forgetDownloads();
    }

    /** Drops the app's file downloads, which outlive a test, so that the next one downloads anew. */
    private static void forgetDownloads() {
        // Restores a task for every download the manager has recorded and removes each one; true
        // asks it to delete the downloaded file as well.
        for (com.lzy.okserver.download.DownloadTask task : com.lzy.okserver.OkDownload.restore(
                com.lzy.okgo.db.DownloadManager.getInstance().getAll())) {
            task.remove(true);
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        HomeScreen.consentGiven();
        newVersion(1);
        HomeActivity home = HomeScreen.start();
        DialogFragment prompt = HomeScreen.fragment(home, "versionUpdate");
        // A forced update shows btn_immediate_experience, and the prompt must not be cancelable by
        // back or outside taps.
        assertEquals(View.VISIBLE, prompt.getView().findViewById(R.id.btn_immediate_experience).getVisibility());
        assertFalse(prompt.isCancelable());
    }

    @Test
    public void feedbackFloatAsksForOverlayThenOpensFeedback() {
        HomeScreen.consentGiven();
        // reportFloat 0 makes Home ask for overlay permission, in the dialog found by its concel
        // view.
        setting("reportFloat", "0");
        HomeActivity home = HomeScreen.start();
        Dialog ask = HomeScreen.dialogWith(R.id.concel);
        assertTrue(Screens.texts(ask).contains("使用浮窗功能，需要您授权悬浮窗权限"));

        // the user allows overlays and comes back: the side button shows and opens feedback
        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are allowed before the tap, so closing the dialog must leave the side button
        // shown.
        Screens.tap(ask.findViewById(R.id.concel));
        // The float is looked up by its tag ReportFloat, the same tag tearDown dismisses.
        View button = com.lzf.easyfloat.EasyFloat.getAppFloatView("ReportFloat");
        assertNotNull(button);
        Screens.tap(button);
        assertEquals(FeedBackActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }
}
