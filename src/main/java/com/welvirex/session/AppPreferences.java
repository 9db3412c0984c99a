/*
 * Stores login state, the user profile, app settings and small counters in Android
 * SharedPreferences files. Most values live in the "userdata" file, reached through a static
 * handle that is opened lazily from the application context and then shared by every instance and
 * every static method. Other flags use their own files: "islogin", "send", "tixing" and
 * "isAgreementShow". Writes through an Editor call commit, so each one reaches storage on the
 * calling thread before the method returns. Readers return a fixed default when a key is absent.
 */
package com.welvirex.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import android.text.TextUtils;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 配置文件
 * <p>
 * Wrapper for SharedPreferences. Allows neat code and type-safe settings.
 */
public class AppPreferences {
    /**
     * The handle is static, so one is shared by all users of this class. It stays null until the
     * first call that needs "userdata", and LwgkApplication.appContext must be set by then.
     */
    private static SharedPreferences prefs;
    private Context                  context;

    public AppPreferences(final Context context) {
        this.context = context;
    }

    public void setLoggedIn(final boolean loggedIn) {
        // The login flag lives in its own "islogin" file, so clearing "userdata" leaves it
        // untouched.
        SharedPreferences prefs = LwgkApplication.appContext.getSharedPreferences("islogin",
            Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putBoolean("isLogin", loggedIn);
        edit.commit();
    }

    public boolean isLoggedIn() {
        // Returns false until setLoggedIn(true) has been called.
        return LwgkApplication.appContext.getSharedPreferences("islogin", Context.MODE_PRIVATE)
            .getBoolean("isLogin", false);
    }

    //保存用户的数据
    public void saveUser(String userName, String passWord, String toKen) {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putString("userName", userName);
        // The password is not kept on the device (nothing reads it back); any stored one is removed.
        edit.remove("passWord");
        edit.putString("toKen", toKen);
        // The values go out in one commit, which writes synchronously. A reader never sees a
        // new user name paired with an old token.
        edit.commit();
    }

    public void setUrl(String url) {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putString("url", url);
        edit.commit();
    }

    public String getUrl() {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when no address was stored. CommentAdapter loads this value as
        // an image.
        return prefs.getString("url", "");
    }

    public String getUserName() {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return prefs.getString("userName", "");
    }

    public void setUserName(String username) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.putString("userName", username);
        edit.commit();
    }

    public String getPassword() {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string after saveUser or clearCredentials removed the key. Only
        // setPassword writes it.
        return prefs.getString("passWord", "");
    }

    public String getToken() {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return prefs.getString("toKen", "");
    }

    public void setToken(String toKen) {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Editor edt = prefs.edit();
        edt.putString("toKen", toKen);
        edt.commit();
    }

    public void clearUserData() {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        // Clears the whole "userdata" file in one commit. That covers the user name, token,
        // address, nickname, identity, version data, share entries, user id, phone, crash log and
        // gift state. Flags kept in the other files survive.
        prefs.edit().clear().commit();

    }

    public void clearCredentials() {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.remove("passWord");
        // Removes only the password and token. The user name, nickname and other profile values
        // stay.
        edit.remove("toKen");
        edit.commit();

    }

    public void resetUserData() {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Does the same as clearUserData: every key in "userdata" is removed.
        prefs.edit().clear().commit();
    }

    public void setSendsEnabled(boolean b) {
        SharedPreferences sp = LwgkApplication.appContext.getSharedPreferences("send", Context.MODE_PRIVATE);
        Editor edt = sp.edit();
        edt.putBoolean("sends", b);
        edt.commit();
    }

    public boolean isSendsEnabled() {
        SharedPreferences sp = LwgkApplication.appContext.getSharedPreferences("send", Context.MODE_PRIVATE);
        // Defaults to true when the flag was never written.
        return sp.getBoolean("sends", true);
    }

    public void setReminderEnabled(boolean b) {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("tixing", Context.MODE_PRIVATE);
        Editor edt = sp.edit();
        edt.putBoolean("tixings", b);
        edt.commit();
    }

    public boolean isReminderEnabled() {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("tixing", Context.MODE_PRIVATE);
        // Defaults to false when the flag was never written.
        return sp.getBoolean("tixings", false);
    }

    public void setAlias(int til) {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("tixing", Context.MODE_PRIVATE);
        Editor edt = sp.edit();
        // The alias is kept in the "tixing" file, so clearing "userdata" does not reset it.
        // saveUserId also writes it.
        edt.putInt("alias", til);
        edt.commit();
    }

    public int getAlias() {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("tixing", Context.MODE_PRIVATE);
        return sp.getInt("alias", 0);
    }

    /**
     * 设置登录成功后显示的昵称
     * */
    public static void setNickname(Context context, String nickname) {
        // The context argument is not read. The application context opens the same "userdata" file
        // that the static handle uses.
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Editor edt = sp.edit();
        edt.putString("NICNAME", nickname);
        edt.commit();
    }

    /**
     * 获取登录成功之后的昵称展示
     * @param context
     * @return
     */
    public static String getNickname(Context context) {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sp.getString("NICNAME", "");
    }

    /**
     * 保存用户身份确定
     * @param context
     * @param selectType
     */
    public static void setSelectType(Context context, int selectType) {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Editor edt = sp.edit();
        edt.putInt("SELECTTYPE", selectType);
        edt.commit();
    }

    /**
     * 获取用户身份信息
     * @param context
     * @return
     */
    public static int getSelectType(Context context) {
        SharedPreferences sp = LwgkApplication.appContext
            .getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns -1 when no identity has been saved.
        return sp.getInt("SELECTTYPE", -1);
    }

    /**
     * 存储最新的版本号
     * @param versionName
     */
    public static void setVersionName(String versionName) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit;
        edit = prefs.edit();
        edit.putString("VERSIONNAME", versionName);
        edit.commit();
    }

    /**
     * 获取最新的版本号
     */
    public static String getVersionName() {

        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        // Returns an empty string until a version name is stored.
        return prefs.getString("VERSIONNAME", "");
    }

    /**
     * 存储更新内容
     */

    public static void setContent(String versionName) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.putString("CONTENT", versionName);
        edit.commit();
    }

    public static String getContent() {

        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        return prefs.getString("CONTENT", "");
    }

    /**
     * 是否是第一次
     */
    public static int getFirstCome() {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        // Returns 0 when the flag was never set.
        return prefs.getInt("ISFRISTCOME", 0);
    }

    /**
     * 是否第一次进入主页面
     */
    public static void setFirstCome(int index) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.putInt("ISFRISTCOME", index);
        edit.commit();
    }

    public static int getOpenApp() {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        // getOpenApp and getOpenAppValue read the same "ISOPENAPP" key, and both setters write it,
        // so the two pairs are interchangeable.
        return prefs.getInt("ISOPENAPP", 0);
    }

    public static void setOpenApp(int index) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.putInt("ISOPENAPP", index);
        edit.commit();
    }

    public static int getOpenAppValue() {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        return prefs.getInt("ISOPENAPP", 0);
    }

    public static void setOpenAppValue(int v) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.putInt("ISOPENAPP", v);
        edit.commit();
    }

    /**
     * 保存用户分享内容
     */
    public static void saveShareInfo(String num, String title, String url, String describe,
                                     String img) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();

        // Each key is the md5 of a prefix plus num. For example, num "7" gives md5("SHAREURI7"),
        // so several share entries can coexist, one per num.
        edit.putString(md5("SHAREURI" + num), url);
        edit.putString(md5("SHAREDESC" + num), describe);
        edit.putString(md5("SHARENAME" + num), title);
        edit.putString(md5("SHAREIMAGE" + num), img);
        edit.commit();
    }

    /**
     * 获取点击state内容
     */
    public static List<String> getShareInfo(String state) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }

        // The list order is name, uri, desc, image, which differs from the save argument order.
        // Index 0 is the title, 1 the url, 2 the description and 3 the image. An unknown state
        // yields four empty strings.
        List<String> list = new ArrayList<>();
        String uri = prefs.getString(md5("SHAREURI" + state), "");
        String desc = prefs.getString(md5("SHAREDESC" + state), "");
        String name = prefs.getString(md5("SHARENAME" + state), "");
        String image = prefs.getString(md5("SHAREIMAGE" + state), "");
        list.add(name);
        list.add(uri);
        list.add(desc);
        list.add(image);
        return list;
    }

    /**
     * Returns the digest as 32 lowercase hex characters, two per byte of the 16-byte hash.
     */
    public static String md5(String string) {
        byte[] hash = new byte[0];
        try {
            // Encoding as UTF-8 makes non-ASCII input hash to the same key on every device.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return string.getBytes().toString();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return string.getBytes().toString();
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns a negative byte such as -1 into 255, which prints as "ff". A byte
            // like 0x0a prints as "a", so the leading "0" keeps two digits: "0a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
    * 按键保存整数
    * */
    public static void setInt(String key, int value) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 按键读取整数，默认为1
     * */
    public static int getInt(String key) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        // The default is 1, not 0. These keys share the "userdata" namespace with every other
        // value stored there.
        return prefs.getInt(key, 1);
    }

    public void setAgreementShown(final boolean loggedIn) {
        SharedPreferences prefs = LwgkApplication.appContext.getSharedPreferences("isAgreementShow",
            Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putBoolean("isAgreementShow", loggedIn);
        edit.commit();
    }

    public boolean isAgreementShown() {
        // Returns true until setAgreementShown(false) is stored.
        return LwgkApplication.appContext.getSharedPreferences("isAgreementShow", Context.MODE_PRIVATE)
            .getBoolean("isAgreementShow", true);
    }

    /**
     * Opens the shared "userdata" handle on first use and returns it. The newer methods use this
     * instead of repeating the null check.
     */
    private static SharedPreferences userData() {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * The user id also names the per-user download tables, so it is kept as the alias too.
     */
    public int getUserId() {
        return userData().getInt("userId", 0);
    }

    public void saveUserId(int userId) {
        userData().edit().putInt("userId", userId).commit();
        // The same id is also written as the alias in the "tixing" file.
        setAlias(userId);
    }

    public void saveUserId(String userId) {
        // A null or empty id becomes 0. Surrounding spaces are trimmed, so " 12 " gives 12, and a
        // non-numeric string throws NumberFormatException.
        saveUserId(TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId.trim()));
    }

    public void setUserId(String userId) {
        saveUserId(userId);
    }

    public String getPhone() {
        return userData().getString("phone", "");
    }

    public String getPhoneNumber() {
        // Returns the same stored value as getPhone.
        return getPhone();
    }

    public void savePhone(String phone) {
        userData().edit().putString("phone", phone).commit();
    }

    public static void savePhone(Context context, String phone) {
        // The context argument is not read. The value goes to the same "phone" key as the instance
        // method.
        userData().edit().putString("phone", phone).commit();
    }

    public void setPassword(String password) {
        userData().edit().putString("passWord", password).commit();
    }

    public void setAvatar(String url) {
        userData().edit().putString("icon", url).commit();
    }

    public String getAvatarUrl() {
        return userData().getString("icon", "");
    }

    /**
     * The device id sent with requests: the UUID the request headers use (PrefKeys.KEY_IMEI).
     */
    public String getUuid() {
        // When nothing is stored yet, a random UUID is created and saved, so later calls return
        // that same value.
        String uuid = (String) PreferenceUtils.get(PrefKeys.KEY_IMEI, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferenceUtils.put(PrefKeys.KEY_IMEI, uuid, false);
        }
        return uuid;
    }

    public static void setLoginType(int type) {
        userData().edit().putInt("loginType", type).commit();
    }

    /** The question bank of the practice page shown; its category rows read it back as "ruleId". */
    public static void saveCategoryId(Context context, int categoryId) {
        // Goes through SharePreferenceUtil, built from the passed context, rather than the static
        // "userdata" handle.
        new SharePreferenceUtil(context).putInt("ruleId", categoryId);
    }

    /** Download definition chosen for one video. */
    public static void saveDefinition(String videoId, int definition) {
        // Each video gets its own key. For example, videoId "abc" is stored under "definitionabc".
        userData().edit().putInt("definition" + videoId, definition).commit();
    }

    public static int getItemBankState() {
        // Returns 0 when no state was saved.
        return userData().getInt("itemBankState", 0);
    }

    public static void setItemBankState(int state) {
        userData().edit().putInt("itemBankState", state).commit();
    }

    public static void setCrashLog(String log) {
        // The crash log sits in "userdata", so clearUserData also removes it.
        userData().edit().putString("crashLog", log).commit();
    }

    /**
     * New-user gift flag: 1 while the gift is to be offered (set by the splash), 2 once the gift
     * dialog was answered.
     */
    public static int getGiftSwitch() {
        // Returns 0 when the splash has never set the flag.
        return userData().getInt("giftSwitch", 0);
    }

    public static void setGiftState(int state) {
        userData().edit().putInt("giftSwitch", state).commit();
    }

}
