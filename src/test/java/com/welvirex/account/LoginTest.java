package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.FindpwdActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Log in, register and reset the password (inventory 2, jobs 1, 2, 4, 5). */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Session.fresh();
        Forms.freshPreferences();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Screens.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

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
        LoginActivity login = login("13800000001", "123456");
        assertEquals("登录成功", Forms.toast());
        assertTrue(login.isFinishing());
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", "13800000001");
        AppPreferences prefs = new AppPreferences(login);
        assertEquals(user.get("token"), prefs.getToken());
        assertEquals(((Number) user.get("id")).intValue(), prefs.getUserId());
    }

    @Test
    public void wrongPasswordOrEmptyFieldsKeepTheUserOut() {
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
        Screens.tap(login.findViewById(R.id.iv_wx_login));
        assertEquals("请先安装微信再进行登录", Forms.toast());
        assertNull(Screens.next(login));
    }

    @Test
    public void registerWithCaptchaAndSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        Screens.tap(login.findViewById(R.id.login_regist_tv));
        Activity regist = Screens.start(Screens.next(login));
        assertEquals(RegistActivity.class, regist.getClass());
        String phone = "13900000007";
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
        assertEquals("注册成功", Forms.toast());
        Intent home = Screens.next(regist);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", phone);
        assertNotNull(user);
        assertEquals(user.get("token"), new AppPreferences(regist).getToken());
    }

    @Test
    public void registeredPhoneGetsNoCaptcha() {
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
}
