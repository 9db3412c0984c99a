package com.welvirex;

import android.content.Context;
import android.support.v4.content.FileProvider;

import com.welvirex.common.database.VideoInfoPrefs;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.HttpClient;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The test's side of the API stand-in: fresh state, and a user logged in as the login screen leaves one. */
public final class Session {

    private Session() {
    }

    /**
     * The stand-in server with its state back to seed.json. The app keeps process-wide handles made from the
     * Application of their first use (the HTTP client, the user-data preferences); each test has a new
     * Application with empty preferences, so they are made again.
     */
    public static ApiServer fresh() {
        ApiServer server = ApiServer.shared();
        server.store.reset();
        clear(HttpClient.class, "instance");
        clear(AppPreferences.class, "prefs");
        clear(VideoInfoPrefs.class, "prefs");
        clear(com.baijiayun.download.DownloadService.class, "downloadManager");
        com.alipay.sdk.app.PayTask.setPaidForTest(false);
        com.umeng.socialize.UMShareAPI.setInstalledForTest(false);
        // FileProvider keeps the roots it read on first use (that test's own files folders) for all later tests
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    private static void clear(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a seeded user in on the server and stores what the app's login success stores. */
    public static Map<String, Object> login(String phone) {
        Map<String, Object> user = ApiServer.shared().store.first("users", "phone", phone);
        String token = ApiServer.shared().store.login(user);
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);
        prefs.setLoggedIn(true);
        prefs.saveUser(phone, "", token);
        prefs.saveUserId(((Number) user.get("id")).intValue());
        prefs.setToken(token);
        prefs.savePhone(phone);
        PreferenceUtils.put(PrefKeys.KEY_USER_ID, "" + user.get("id"), false);
        return user;
    }

    /** A random self-test that user u1 has handed in, with {question id, answer} pairs; its id. */
    public static String handedInPractice(Object[]... answers) {
        Map<String, Object> ex = new LinkedHashMap<>();
        ex.put("owner", "u1");
        ex.put("type", 1);
        ex.put("title", "随机自测练习");
        ex.put("status", "2");
        ex.put("created", "2024-01-01 10:00:00");
        ex.put("time", 60);
        ApiServer.shared().store.insert("practiceExercises", ex);
        int id = ((Number) ex.get("id")).intValue();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] q : answers) {
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("itemId", String.valueOf(id * 1000 + items.size() + 1));
            it.put("qId", q[0]);
            it.put("result", q[1]);
            it.put("time", 20);
            it.put("mark", 0);
            items.add(it);
        }
        ex.put("items", items);
        return String.valueOf(id);
    }

    /** Puts the course among the user's courses on the server, as buying or adding it does. */
    public static void ownCourse(Object userId, int courseId) {
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("userId", userId);
        mine.put("courseId", courseId);
        ApiServer.shared().store.insert("myCourses", mine);
    }

    /** A video analysis that user 1 bought on 2024-05-01: a paid order of its type (11 practice, 12 essay). */
    public static void boughtVideo(String type, int externalno) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", 1);
        order.put("type", type);
        order.put("externalno", externalno);
        order.put("status", "paid");
        order.put("created", "2024-05-01 10:00:00");
        ApiServer.shared().store.insert("orders", order);
    }
}
