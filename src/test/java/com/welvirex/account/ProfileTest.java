/*
 * Robolectric tests for the My tab's header and the profile screens it leads to: nickname,
 * password, phone number and avatar. They also cover the essay module's own versions of the phone
 * and password forms. Tests start logged out and log in a seeded user themselves, and
 * personalSetting walks from a freshly built My tab through the header's 编辑 to the settings
 * screen. Flows are driven by taps and typed text, with captchas and SMS codes handled through
 * Forms helpers. They are checked by toast, by the next Intent started, and by the ApiServer
 * store's users, avatars and captchas rows. Results of startActivityForResult, including the
 * gallery and crop hand-off, are replayed by hand with receiveResult.
 */
package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.fragment.MineFragment;
import com.welvirex.ui.activity.ChangeAccountActivity;
import com.welvirex.ui.activity.ChangeNickNameActivity;
import com.welvirex.ui.activity.ChangePasswordActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.PersonalIconActivity;
import com.welvirex.ui.activity.PersonalSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The My tab's header and the profile screens behind it. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // There is no login here, so the header test can see the logged-out state first; the other
        // tests log in themselves.
        Session.fresh();
    }

    /** My tab → the header's 编辑 → PersonalSettingActivity (after the server's login check). */
    private static Activity personalSetting() {
        Activity home = Forms.myTab();
        Screens.tap(home.findViewById(R.id.tv_edit));
        // Settling gives the login check time to answer before the started Intent is read.
        Screens.settle(800);
        Intent next = Screens.next(home);
        assertEquals(PersonalSettingActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    @Test
    public void headerShowsTheUserOrAskToLogIn() {
        Activity home = Forms.myTab();
        // While logged out, the header asks the user to log in, and 编辑 goes to the login screen
        // instead of the settings screen.
        assertTrue(Screens.texts(home).contains("您还未登录哦~"));
        Screens.tap(home.findViewById(R.id.tv_edit));
        assertEquals(LoginActivity.class.getName(), Screens.next(home).getComponent().getClassName());

        Map<String, Object> user = Session.login("13800000001");
        // A new My tab is built after logging in. It shows the nickname and the phone with its
        // middle four digits replaced by stars.
        home = Forms.myTab();
        assertTrue(Screens.texts(home).contains(String.valueOf(user.get("nickname"))));
        assertTrue(Screens.texts(home).contains("138****0001"));
        Screens.seen(home.findViewById(R.id.tell_phone));   // at the tab's foot: scrolled to, as a swipe would
        assertTrue(Screens.texts(home).contains("编辑"));
    }

    @Test
    public void theMessageDotShowsWhileAMessageIsUnread() {
        Session.login("13800000001");
        // The logged-in user starts with an unread message, so the dot is visible.
        assertEquals(View.VISIBLE, Forms.myTab().findViewById(R.id.message_read).getVisibility());
        for (Map<String, Object> m : ApiServer.shared().store.where("messages", "userId", 1)) {
            // Marking every message of userId 1 as read, in place in the store, is enough for the
            // next freshly built tab to hide the dot.
            m.put("read", true);
        }
        // The dot is hidden as INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, Forms.myTab().findViewById(R.id.message_read).getVisibility());
    }

    @Test
    public void expiredSessionSendsNoSectionOpen() {
        Session.login("13800000001");
        Activity home = Forms.myTab();
        ApiServer.shared().store.reset(); // tokens are dropped: the server's login check answers 105
        Screens.tap(home.findViewById(R.id.tv_supervision));
        Screens.settle(800);
        Intent next = Screens.next(home);
        // Passes whether the tap started nothing or started some other screen; only the
        // supervision screen is ruled out.
        assertTrue(next == null || !next.getComponent().getClassName().endsWith("SupervisionActivity"));
    }

    @Test
    public void changeNickname() {
        Session.login("13800000001");
        Activity personal = personalSetting();
        Screens.tap(personal.findViewById(R.id.rl_nickname));
        // The nickname screen is started for a result, so the request is kept to return that
        // result to the settings screen later.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(personal).getNextStartedActivityForResult();
        Activity nick = Screens.start(request.intent);
        assertEquals(ChangeNickNameActivity.class, nick.getClass());
        // A single space is rejected like an empty name.
        Forms.type(nick, R.id.et_nickname, " ");
        Screens.tap(nick.findViewById(R.id.btn_change_nickname));
        assertEquals("昵称不能为空", Forms.toast());
        Forms.type(nick, R.id.et_nickname, "小刚");
        Screens.tap(nick.findViewById(R.id.btn_change_nickname));
        Screens.settle(1000);
        assertEquals("修改成功", Forms.toast());
        assertTrue(nick.isFinishing());
        // The server has stored the new nickname for this phone.
        assertEquals("小刚", ApiServer.shared().store.first("users", "phone", "13800000001").get("nickname"));
        // Replays the nickname screen's result code and Intent into the settings screen, which
        // must then show the new name.
        Shadows.shadowOf(personal).receiveResult(request.intent, Shadows.shadowOf(nick).getResultCode(),
                Shadows.shadowOf(nick).getResultIntent());
        assertTrue(Screens.texts(personal).contains("小刚"));
    }

    @Test
    public void changePasswordThenLogInAgain() {
        Session.login("13800000002");
        Activity personal = personalSetting();
        Screens.tap(personal.findViewById(R.id.tv_change_pwd));
        Activity change = Screens.start(Screens.next(personal));
        assertEquals(ChangePasswordActivity.class, change.getClass());
        // The server refuses a wrong old password with its message. The same form stays in use for
        // the next try.
        Forms.type(change, R.id.oldpassword, "111111");
        Forms.type(change, R.id.password, "abc123");
        Forms.type(change, R.id.password2, "abc123");
        Screens.tap(change.findViewById(R.id.btn_change_pwd));
        Screens.settle(1000);
        assertEquals("原密码错误", Forms.toast());
        // With the right old password the change succeeds, and the app sends the user to log in
        // again.
        Forms.type(change, R.id.oldpassword, "654321");
        Screens.tap(change.findViewById(R.id.btn_change_pwd));
        Screens.settle(1000);
        Intent login = Screens.next(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen receives the phone as an extra and fills its phone field with it, so
        // only the new password has to be typed.
        assertEquals("13800000002", login.getStringExtra("phone"));
        Activity again = Screens.start(login);
        assertEquals("13800000002", ((android.widget.TextView) again.findViewById(R.id.login_et_phone)).getText().toString());
        Forms.type(again, R.id.login_et_pwd, "abc123");
        Screens.tap(again.findViewById(R.id.login_bt));
        Screens.settle(1500);
        assertEquals("登录成功", Forms.toast());
    }

    @Test
    public void changePhoneWithCodesToTheOldAndTheNewNumber() {
        Session.login("13800000001");
        Activity personal = personalSetting();
        Screens.tap(personal.findViewById(R.id.tv_change_account));
        Activity change = Screens.start(Screens.next(personal));
        assertEquals(ChangeAccountActivity.class, change.getClass());
        assertTrue(Screens.texts(change).contains("13800000001"));
        // send opens a captcha, which answerCaptcha answers for this phone. The server then texts
        // a code, which Forms.sms reads back.
        Screens.tap(change.findViewById(R.id.send));
        Forms.answerCaptcha("13800000001");
        String oldCode = Forms.sms("13800000001");
        assertNotNull(oldCode);
        Forms.type(change, R.id.code, oldCode);
        // next checks the old number's code and moves the form on to the new-number step, which
        // has its own fields.
        Screens.tap(change.findViewById(R.id.next));
        Screens.settle(1000);
        String newPhone = "13900000011";
        Forms.type(change, R.id.newphone, newPhone);
        Screens.tap(change.findViewById(R.id.newsend));
        Forms.answerCaptcha(newPhone);
        String newCode = Forms.sms(newPhone);
        assertNotNull(newCode);
        Forms.type(change, R.id.newcode, newCode);
        // The second next submits the new number and its code. The app then sends the user to log
        // in with the new number, which the users table now holds.
        Screens.tap(change.findViewById(R.id.next));
        Screens.settle(1500);
        Intent login = Screens.next(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(newPhone, login.getStringExtra("phone"));
        assertNotNull(ApiServer.shared().store.first("users", "phone", newPhone));
    }

    @Test
    public void changeAccountCodeRequestThatFailsCanBeSentAgain() throws InterruptedException {
        Session.login("13800000001");
        Activity personal = personalSetting();
        Screens.tap(personal.findViewById(R.id.tv_change_account));
        Activity change = Screens.start(Screens.next(personal));
        Screens.tap(change.findViewById(R.id.send));
        // The first send opens the captcha dialog while the server is still reachable.
        Screens.settle(800);
        String server = AppConfig.BASE_URL;
        // BASE_URL is a shared static field. Pointing it at a closed local port makes the code
        // request fail, and that request starts when the captcha text is entered. The finally
        // block restores the field so later tests reach the server.
        AppConfig.BASE_URL = "http://127.0.0.1:1/courseSys/";   // nothing listens there: the code request fails
        try {
            EditText captcha = ShadowDialog.getLatestDialog().findViewById(R.id.edit_text_view);
            // The correct captcha is read straight from the store's captchas row for this phone.
            // The request therefore fails because of the network, not because of a wrong captcha.
            captcha.setText(String.valueOf(ApiServer.shared().store.first("captchas", "phone", "13800000001").get("code")));
            // The sleep gives the background request time to reach the closed port and fail.
            Thread.sleep(500);
        } finally {
            AppConfig.BASE_URL = server;
        }
        // the failure is answered on the main thread, which has not run since
        assertFalse(change.findViewById(R.id.send).isClickable());
        // Once the main thread runs, the failure shows the network error toast and send becomes
        // clickable again, so the user can request a code anew.
        Screens.settle(500);
        assertEquals("网络请求异常，请稍后重试", Forms.toast());
        assertTrue(change.findViewById(R.id.send).isClickable());
    }

    /**
     * The essay module's change account, both steps, from its 我的 (MineFragment, which nothing in the app shows: README;
     * here on a plain host): the avatar and name row opens 个人设置 (UcenterActivity), whose 更换账号 opens the form.
     */
    @Test
    public void essayChangePhoneGoesThroughBothSteps() {
        Session.login("13800000001");
        // what the essay module's login keeps (BindAccountInfoActivity: username is the phone)
        com.welvirex.travelTest.shenlun.utils.SharedPrefs.putString2(RuntimeEnvironment.getApplication(), "phone", "13800000001");
        com.welvirex.travelTest.shenlun.utils.SharedPrefs.putString2(RuntimeEnvironment.getApplication(), "username", "13800000001");
        FragmentActivity host = Screens.start(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        // commitNow adds the fragment synchronously, so its views exist before the settle and the
        // tap.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        Screens.settle(1000);
        Screens.tap(host.findViewById(R.id.layout_l));
        Screens.settle(800);
        Activity ucenter = Screens.start(Screens.next(host));
        assertEquals(com.welvirex.travelTest.shenlun.activity.mine.UcenterActivity.class, ucenter.getClass());
        assertTrue(Screens.texts(ucenter).contains("个人设置"));
        Screens.tap(ucenter.findViewById(R.id.tv_change_account));
        Activity change = Screens.start(Screens.next(ucenter));
        // Unlike the main change form, no captcha is answered here before the code is read.
        Screens.tap(change.findViewById(R.id.send));
        Screens.settle(1000);
        Forms.type(change, R.id.code, Forms.sms("13800000001"));
        Screens.tap(change.findViewById(R.id.next));
        Screens.settle(1000);
        // Accepting the old number's code hides step one and shows step two.
        assertEquals(View.GONE, change.findViewById(R.id.layout_one).getVisibility());
        assertEquals(View.VISIBLE, change.findViewById(R.id.layout_two).getVisibility());
        String newPhone = "13900000011";
        Forms.type(change, R.id.newphone, newPhone);
        Screens.tap(change.findViewById(R.id.newsend));
        Screens.settle(1000);
        Forms.type(change, R.id.newcode, Forms.sms(newPhone));
        Screens.tap(change.findViewById(R.id.next));
        Screens.settle(1500);
        // The final step also ends on the login screen, and the users table now holds the new
        // number.
        assertEquals(LoginActivity.class.getName(), Screens.next(change).getComponent().getClassName());
        assertNotNull(ApiServer.shared().store.first("users", "phone", newPhone));
    }

    /** The essay module's change password (UcenterActivity's 修改密码) sends the user to log in again with their number. */
    @Test
    public void essayChangePasswordOffersTheNumberToLogInAgain() {
        Session.login("13800000002");
        // what the essay module's login keeps (RegisterLoginCallback: username is the nickname, phone the number)
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Copies the token the main login saved into the essay module's prefs, next to the phone
        // and username.
        com.welvirex.travelTest.shenlun.utils.SharedPrefs.putString2(app, "token", new AppPreferences(app).getToken());
        com.welvirex.travelTest.shenlun.utils.SharedPrefs.putString2(app, "phone", "13800000002");
        com.welvirex.travelTest.shenlun.utils.SharedPrefs.putString2(app, "username", "小红");
        Activity change = Screens.start(com.welvirex.travelTest.shenlun.activity.mine.ChangePasswordActivity.class,
                new Intent(app, com.welvirex.travelTest.shenlun.activity.mine.ChangePasswordActivity.class));
        Forms.type(change, R.id.oldpassword, "654321");
        Forms.type(change, R.id.password, "abc123");
        Forms.type(change, R.id.password2, "abc123");
        Screens.tap(change.findViewById(R.id.btn_next));
        Screens.settle(1000);
        Intent login = Screens.next(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Although username holds the nickname here, the login screen is handed the phone number.
        assertEquals("13800000002", login.getStringExtra("phone"));
    }

    @Test
    public void avatarMenuOpensFromTheMoreControl() {
        Session.login("13800000001");
        Activity personal = personalSetting();
        Screens.tap(personal.findViewById(R.id.rl_set_avatar));
        Activity icon = Screens.start(Screens.next(personal));
        // 更多 is found by its text and opens a popup; the newest popup must hold the photo option.
        Screens.tap(Screens.withText(icon.getWindow().getDecorView(), "更多"));
        List<View> popups = Screens.popups();
        assertFalse(popups.isEmpty());
        assertNotNull(popups.get(popups.size() - 1).findViewById(R.id.tv_photo));
    }

    @Test
    public void changeAvatarFromTheGalleryWithTheCrop() throws Exception {
        Session.login("13800000001");
        // Mounted external storage and the read permission are set up so the gallery path has
        // storage to read from.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Activity personal = personalSetting();
        Screens.tap(personal.findViewById(R.id.rl_set_avatar));
        Activity icon = Screens.start(Screens.next(personal));
        assertEquals(PersonalIconActivity.class, icon.getClass());
        Screens.tap(icon.findViewById(R.id.tv_upload_avatar));
        List<View> popups = Screens.popups();
        // The latest popup is the one the upload row just opened.
        Screens.tap(popups.get(popups.size() - 1).findViewById(R.id.tv_photo));

        // the gallery hands back the picked picture, then the system crop writes where it was asked to
        ShadowActivity shadow = Shadows.shadowOf(icon);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Choosing a photo starts a gallery pick for a result.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Forms.picture writes an image where a gallery picture would be, for the pick result to
        // point at.
        File picked = Forms.picture(new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/me.png"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Once the picked file's Uri comes back, the app starts the system crop for a result.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output is written at the path the app gave in EXTRA_OUTPUT, so the app finds
        // the file when the crop returns.
        File cropped = Forms.picture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // An OK result with an empty Intent is enough, since the app reads the file it named and
        // then uploads it.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Screens.settle(1500);

        assertEquals("上传成功", Forms.toast());
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", "13800000001");
        byte[] stored = (byte[]) ApiServer.shared().store.first("avatars", "userId", user.get("id")).get("bytes");
        // The server's avatars row must hold exactly the cropped file's bytes.
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(cropped.toPath()), stored));
        // The avatar URL saved in prefs must equal the user's headPic as the server now lists it.
        assertEquals(user.get("headPic"), new AppPreferences(icon).getAvatarUrl());
    }
}
