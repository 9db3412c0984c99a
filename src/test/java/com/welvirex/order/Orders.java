package com.welvirex.order;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.welvirex.Screens;
import com.welvirex.server.ApiServer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The order-area rows the tests look at in the API stand-in's store, and what the pay screens need of the phone. */
final class Orders {

    private Orders() {
    }

    static List<Map<String, Object>> rows(String table, Object userId) {
        return ApiServer.shared().store.where(table, "userId", userId);
    }

    /** An unpaid order of user 1 for a course, as the order screen leaves one. */
    static Map<String, Object> unpaid(int courseId, String number) {
        Map<String, Object> c = ApiServer.shared().store.first("courses", "id", courseId);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNumber", number);
        o.put("userId", 1);
        o.put("courseId", courseId);
        o.put("type", "1");
        o.put("title", c.get("name"));
        o.put("icon", "");
        o.put("totalAmount", c.get("price"));
        o.put("finalAmount", c.get("price"));
        o.put("payType", "0");
        o.put("status", "unpaid");
        o.put("created", "2024-02-01 10:00:00");
        return ApiServer.shared().store.insert("orders", o);
    }

    /** User 1's order that fills the seeded leader's 2-person team (team 1): a copy of the leader's, numbered 202401060002. */
    static Map<String, Object> joinsTeam() {
        Map<String, Object> join = new LinkedHashMap<>(ApiServer.shared().store.first("orders", "teamId", 1));
        join.put("orderNumber", "202401060002");
        join.put("userId", 1);
        return ApiServer.shared().store.insert("orders", join);
    }

    /** The shipment of user 1's order on its way: two steps of its track, sent and arrived at a station. */
    static void shipped(String number) {
        Map<String, Object> ship = new LinkedHashMap<>();
        ship.put("userId", 1);
        ship.put("orderNumber", number);
        ship.put("status", "1");
        ship.put("tracks", new java.util.ArrayList<>(java.util.Arrays.asList(
                step("2024-02-02 09:00:00", "快件已从北京仓发出"), step("2024-02-03 15:30:00", "快件已到达海淀营业部"))));
        ApiServer.shared().store.insert("shipments", ship);
    }

    private static Map<String, Object> step(String time, String station) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("acceptTime", time);
        m.put("status", "2");
        m.put("acceptStation", station);
        return m;
    }

    static int diamonds(Object userId) {
        return ((Number) ApiServer.shared().store.first("wallets", "userId", userId).get("diamonds")).intValue();
    }

    /** An Alipay app is on the phone (its PayTask answers as the test set it: unpaid unless told). */
    static void alipayInstalled(Activity pay) {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        org.robolectric.Shadows.shadowOf(pay.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** Each view can be brought inside the window (through its scroll view, as a swipe would) and has a height. */
    static void reachable(Activity page, int... ids) {
        for (int id : ids) {
            Screens.seen(page.findViewById(id));
        }
    }
}
