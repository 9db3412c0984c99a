/*
 * Robolectric tests that drive the account screens against the shared ApiServer, whose store is
 * reset to seed before each test by Session.fresh in setUp. Each test opens a screen directly or
 * by following the intent a tap produced. It types through Forms, taps, and waits with
 * Screens.settle. Then it checks the latest toast, whether the screen is finishing, the next
 * intent, the rows in the server's store, and what AppPreferences holds. Where a captcha comes
 * first, the SMS code can only be read from the store after Forms.answerCaptcha has run, so the
 * helpers below keep that order.
 */
package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.AgreementActivity;
import com.welvirex.ui.activity.BindAccountActivity;
import com.welvirex.ui.activity.BindAccountInfoActivity;
import com.welvirex.ui.activity.FindpwdActivity;
import com.welvirex.travelTest.shenlun.activity.mine.RegisterActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.ui.activity.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Log in, bind WeChat, register (and its agreement), reset the password. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Runs before every test so that users, codes and captchas written by one test never reach the
     * next, and the HTTP client and preference handles are rebuilt on the new Application.
     */
    @Before
    public void setUp() {
        Session.fresh();
    }

    /**
     * Starts the screen with an explicit intent for its own class, for screens a test enters
     * directly rather than by tapping through from another screen.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Screens.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Returns the login screen whether or not the login worked, so callers judge the outcome from
     * the toast, from isFinishing and from the stored token.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        Forms.type(login, R.id.login_et_phone, phone);
        Forms.type(login, R.id.login_et_pwd, password);
        Screens.tap(login.findViewById(R.id.login_bt));
        Screens.settle(1500);
        return login;
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // A seeded phone and password; the token and id that end up in the preferences must be
        // exactly those of the server's user row.
        LoginActivity login = login("13800000001", "123456");
        assertEquals("登录成功", Forms.toast());
        assertTrue(login.isFinishing());
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", "13800000001");
        AppPreferences prefs = new AppPreferences(login);
        assertEquals(user.get("token"), prefs.getToken());
        assertEquals(((Number) user.get("id")).intValue(), prefs.getUserId());
    }

    @Test
    public void loggingInLeavesNoPasswordOnTheDevice() {
        assertTrue(login("13800000001", "123456").isFinishing());
        // The default is an empty string, so both a missing "passWord" key and an empty one pass.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).getString("passWord", ""));
    }

    @Test
    public void wrongPasswordOrEmptyFieldsKeepTheUserOut() {
        // Each call opens a new LoginActivity; only the first is checked for staying open. The
        // last check accepts a null or an empty token, because both mean nobody is logged in.
        LoginActivity login = login("13800000001", "000000");
        assertEquals("密码错误", Forms.toast());
        assertTrue(!login.isFinishing());
        login("13800000009", "123456");
        assertEquals("账号不存在", Forms.toast());
        login("13800000001", "");
        assertEquals("请输入密码！", Forms.toast());
        assertTrue(new AppPreferences(login).getToken() == null || new AppPreferences(login).getToken().isEmpty());
    }

    @Test
    public void weChatLoginSaysWeChatIsMissing() {
        LoginActivity login = open(LoginActivity.class);
        // Session.fresh marks the share SDK as not installed, so the tap only shows a toast, and
        // Screens.next finds no started intent.
        Screens.tap(login.findViewById(R.id.iv_wx_login));
        assertEquals("请先安装微信再进行登录", Forms.toast());
        assertNull(Screens.next(login));
    }

    @Test
    public void registerWithCaptchaAndSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        Screens.tap(login.findViewById(R.id.login_regist_tv));
        // The tap only records an intent; Screens.start is what brings the register screen up, so
        // its form can be filled.
        Activity regist = Screens.start(Screens.next(login));
        assertEquals(RegistActivity.class, regist.getClass());
        String phone = "13900000007";
        register(regist, phone);
        assertEquals("注册成功", Forms.toast());
        Intent home = Screens.next(regist);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", phone);
        assertNotNull(user);
        assertEquals(user.get("token"), new AppPreferences(regist).getToken());
    }

    /** Fills the register form for the phone (captcha, SMS code, password) and sends it. */
    private static void register(Activity regist, String phone) {
        // The phone has to be typed before the code button is tapped, because answerCaptcha looks
        // up the captcha the server stored for that phone. The assert then confirms the server
        // sent an SMS code once the captcha was answered. The invite code is left empty.
        Forms.type(regist, R.id.regist_phone_et, phone);
        Screens.tap(regist.findViewById(R.id.regist_checked_bt));
        Forms.answerCaptcha(phone);
        String code = Forms.sms(phone);
        assertNotNull("no SMS code was sent after the captcha", code);
        Forms.type(regist, R.id.regist_checked_et, code);
        Forms.type(regist, R.id.regist_first_pwd, "abc123");
        Forms.type(regist, R.id.regist_invite_code, "");
        Screens.tap(regist.findViewById(R.id.regist_bt));
        Screens.settle(1500);
    }

    @Test
    public void giftClaimedOnRegisteringShowsInMyWeal() {
        // registration as Home's new-user gift dialog opens it: with the gift's id
        Intent fromGift = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("id", 1);
        // The gift id 1 rides on the intent, so after registering, Home shows the "gift_success"
        // dialog fragment; its go-see button leads to MyWealActivity, where the coupon text must
        // appear.
        Activity regist = Screens.start(RegistActivity.class, fromGift);
        register(regist, "13900000008");
        HomeActivity home = (HomeActivity) Screens.start(Screens.next(regist));
        Screens.settle(1500);
        DialogFragment success = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("gift_success");
        assertNotNull("the claimed gift is shown", success);
        Screens.tap(success.getView().findViewById(R.id.btn_go_see));
        Activity weal = Screens.start(Screens.nextScreen(home));
        assertEquals(MyWealActivity.class, weal.getClass());
        Screens.settle(1000);
        assertTrue(Screens.texts(weal).toString(), Screens.texts(weal).contains("新人专享券"));
    }

    @Test
    public void registerShowsOneServiceLineAndOneAgreementEachOpeningItsPage() {
        // Counting with Collections.frequency catches a line that is shown twice as well as one
        // that is missing; each must occur exactly once.
        RegistActivity regist = open(RegistActivity.class);
        List<String> texts = Screens.texts(regist);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "注册遇到问题？联系客服"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "注册即表示同意《用户服务协议》"));
        Screens.tap(Screens.withText(regist.getWindow().getDecorView(), "注册遇到问题？联系客服"));
        assertEquals(KefuActivity.class.getName(), Screens.next(regist).getComponent().getClassName());
        Screens.tap(Screens.withText(regist.getWindow().getDecorView(), "注册即表示同意《用户服务协议》"));
        Activity agreement = Screens.start(Screens.next(regist));
        assertEquals(AgreementActivity.class, agreement.getClass());
        // The agreement page puts its WebView as the first child of fl_agreement; the loaded URL
        // must be the server's base URL followed by /static/protocol/.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) agreement.findViewById(R.id.fl_agreement)).getChildAt(0);
        assertEquals(ApiServer.shared().url() + "/static/protocol/", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void essayModuleRegisterOpensItsServiceLine() {
        // This is the essay module's RegisterActivity, a different class from the RegistActivity
        // used above.
        Activity regist = open(RegisterActivity.class);
        assertTrue(Screens.texts(regist).contains("注册即表示同意《用户服务协议》"));
        Screens.tap(regist.findViewById(R.id.tv_kefu));
        assertEquals(KefuActivity.class.getName(), Screens.next(regist).getComponent().getClassName());
    }

    @Test
    public void essayModuleResetsAPasswordThenLogIn() {
        // Fully qualified because the imported FindpwdActivity names the other reset screen. In
        // this flow no captcha step comes before the SMS code is read.
        Activity find = open(com.welvirex.travelTest.shenlun.activity.mine.FindpwdActivity.class);
        assertTrue(Screens.texts(find).contains("手机号已停用？联系客服"));
        String phone = "13800000002";
        Forms.type(find, R.id.et_find_pwd_phone, phone);
        Screens.tap(find.findViewById(R.id.tv_get_check_code));
        Screens.settle(800);
        String code = Forms.sms(phone);
        assertNotNull("no SMS code was sent", code);
        Forms.type(find, R.id.et_check_code, code);
        Forms.type(find, R.id.et_new_pwd, "newpass1");
        Forms.type(find, R.id.et_confirm_new_pwd, "newpass1");
        Screens.tap(find.findViewById(R.id.btn_find));
        Screens.settle(1500);
        assertEquals("密码修改成功", Forms.toast());
        assertTrue(find.isFinishing());
        // Logging in with the new password shows the server stored it, not just that a toast
        // appeared.
        assertTrue(login(phone, "newpass1").isFinishing());
    }

    @Test
    public void registeredPhoneGetsNoCaptcha() {
        // For a phone that is already registered, the check is refused and the server must not
        // store any captcha for it.
        RegistActivity regist = open(RegistActivity.class);
        Forms.type(regist, R.id.regist_phone_et, "13800000001");
        Screens.tap(regist.findViewById(R.id.regist_checked_bt));
        Screens.settle(800);
        assertEquals("该手机号已注册", Forms.toast());
        assertNull(ApiServer.shared().store.first("captchas", "phone", "13800000001"));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        LoginActivity first = open(LoginActivity.class);
        Screens.tap(first.findViewById(R.id.login_forget_pwdtv));
        Activity find = Screens.start(Screens.next(first));
        assertEquals(FindpwdActivity.class, find.getClass());
        String phone = "13800000002";
        Forms.type(find, R.id.find_phone_et, phone);
        Screens.tap(find.findViewById(R.id.find_checked_bt));
        Forms.answerCaptcha(phone);
        String code = Forms.sms(phone);
        assertNotNull("no SMS code was sent after the captcha", code);
        Forms.type(find, R.id.find_checked_et, code);
        Forms.type(find, R.id.find_first_pwd, "newpass1");
        // The mismatch toast is read without a settle call after the tap; the second tap with
        // matching passwords is then waited on.
        Forms.type(find, R.id.find_second_pwd, "newpass2");
        Screens.tap(find.findViewById(R.id.find_bt));
        assertEquals("两次密码输入不一致！", Forms.toast());
        Forms.type(find, R.id.find_second_pwd, "newpass1");
        Screens.tap(find.findViewById(R.id.find_bt));
        Screens.settle(1500);
        assertEquals("密码修改成功", Forms.toast());
        assertTrue(find.isFinishing());
        assertTrue(login(phone, "newpass1").isFinishing());
    }

    /**
     * The WeChat sign-in stand-in refuses (weChatLoginSaysWeChatIsMissing), so no WeChat identity reaches
     * WxLoginCallback here: this starts BindAccountActivity with the intent WxLoginCallback builds for an
     * unknown WeChat user (answer 2004), then goes on as the user would.
     */
    private static Activity bindForm(boolean newAccount) {
        // The extras given to BindAccountActivity; "wx-union-7" is the openId that the tests later
        // expect on the user row.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class);
        i.putExtra("iconurl", "");
        i.putExtra("name", "微信用户");
        i.putExtra("openId", "wx-union-7");
        Activity bind = Screens.start(BindAccountActivity.class, i);
        // True picks the register-and-bind button, false the bind-an-existing-account one; both
        // lead to BindAccountInfoActivity.
        Screens.tap(bind.findViewById(newAccount ? R.id.btn_register_and_bind_wx : R.id.btn_bind_has_account));
        Activity form = Screens.start(Screens.next(bind));
        assertEquals(BindAccountInfoActivity.class, form.getClass());
        return form;
    }

    /**
     * Gets an SMS code for the phone: it types the phone, taps get-code, answers the captcha, and
     * expects the sent toast.
     */
    private static void codeFor(Activity form, String phone) {
        Forms.type(form, R.id.et_phone, phone);
        Screens.tap(form.findViewById(R.id.btn_get_code));
        Forms.answerCaptcha(phone);
        assertEquals("验证码已发送，请注意查收！", Forms.toast());
    }

    @Test
    public void bindWeChatToAnExistingAccount() {
        Activity form = bindForm(false);
        // An existing account needs no password on this form, so the password field is hidden.
        assertFalse(form.findViewById(R.id.et_pwd).isShown());
        String phone = "13800000002";
        codeFor(form, phone);
        // Types a code that surely differs from the one sent: if the server sent "000000" it types
        // "111111", otherwise "000000" (a sent "482913" gives "000000").
        Forms.type(form, R.id.et_code, "000000".equals(Forms.sms(phone)) ? "111111" : "000000");
        Screens.tap(form.findViewById(R.id.btn_confirm));
        Screens.settle(1000);
        assertEquals("验证码错误", Forms.toast());
        Forms.type(form, R.id.et_code, Forms.sms(phone));
        Screens.tap(form.findViewById(R.id.btn_confirm));
        Screens.settle(1500);
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", phone);
        assertEquals("wx-union-7", user.get("openId"));
        assertEquals(user.get("token"), new AppPreferences(form).getToken());
        Intent home = Screens.next(form);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is opened with index 3, the same index Forms.myTab passes for the My tab.
        assertEquals(3, home.getIntExtra("index", -1));
    }

    @Test
    public void registerANewAccountForWeChat() {
        Activity form = bindForm(true);
        String phone = "13900000021";
        codeFor(form, phone);
        Forms.type(form, R.id.et_code, Forms.sms(phone));
        assertTrue(form.findViewById(R.id.et_pwd).isShown());
        // Screens.below on the password field must report tv_pwd.
        assertEquals(R.id.tv_pwd, Screens.below(form.findViewById(R.id.et_pwd)));
        // "12" has two characters, below the 6 the toast asks for, so the first confirm is refused
        // and stores nothing.
        Forms.type(form, R.id.et_pwd, "12");
        Screens.tap(form.findViewById(R.id.btn_confirm));
        assertEquals("密码应为6-20位数字或字母！", Forms.toast());
        Forms.type(form, R.id.et_pwd, "wxpass1");
        Screens.tap(form.findViewById(R.id.btn_confirm));
        Screens.settle(1500);
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", phone);
        assertEquals("wx-union-7", user.get("openId"));
        assertEquals("微信用户", user.get("nickname"));
        assertEquals(HomeActivity.class.getName(), Screens.next(form).getComponent().getClassName());
        // Logging in with "wxpass1" shows that the new account was created with the password typed
        // on the bind form.
        assertTrue(login(phone, "wxpass1").isFinishing());
    }
}
