/*
 * API stand-in: the paths the app calls while it starts (version check and update package, privacy switch,
 * feedback switch, the new-user gift, the unread notice and its target). Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class StartArea implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        Store st = s.store;
        // the newest version of the product asked for (productId defaults to the main app, 1)
        s.route("courseSys/app/version/latestVer", req -> withAddress(s, newest(st.where("versions", "productId", req.str("productId", "1")))));
        // a version's installation package, at the address its row names
        s.route("files/apk/", req -> {
            Map<String, Object> v = st.first("versions", "fileaddress", req.key);
            if (v == null) {
                throw new ApiServer.Fail("404", "安装包不存在");
            }
            return new ApiServer.Raw(apk(v), "application/vnd.android.package-archive");
        });
        // the user agreement and the privacy policy pages (agreement.html, privacy.html), from the settings
        s.route("static/protocol/", req -> {
            String name = req.key.substring(req.key.lastIndexOf('/') + 1).replace(".html", "");
            Map<String, Object> row = st.first("settings", "name", name);
            if (row == null) {
                throw new ApiServer.Fail("404", "页面不存在");
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + row.get("value") + "</body></html>";
            return new ApiServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        s.route("courseSys/app/version/switchPrivacy", req -> String.valueOf(setting(st, "privacyType")));
        s.route("courseSys/app/version/getReport", req -> String.valueOf(setting(st, "reportFloat")));
        s.route("courseSys/app/gifts/index", req -> gift(st, req));
        s.route("courseSys/app/gifts/got", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> gift = st.first("gifts", "id", req.need("actId"));
            if (gift == null) {
                throw new ApiServer.Fail("404", "活动不存在");
            }
            if (st.first("giftClaims", "key", user.get("id") + "/" + gift.get("id")) != null) {
                throw new ApiServer.Fail("201", "已领取");
            }
            Map<String, Object> claim = new LinkedHashMap<>();
            claim.put("key", user.get("id") + "/" + gift.get("id"));
            claim.put("userId", user.get("id"));
            claim.put("number", gift.get("number"));
            st.insert("giftClaims", claim);
            OrderArea.giveVoucher(st, user, "新人专享券", gift.get("number"));
            return "";
        });
        // the oldest unread message of the user, marked read; "" when there is none
        s.route("xc/msg/read", req -> {
            Map<String, Object> user = req.user();
            for (Map<String, Object> m : st.where("messages", "userId", user.get("id"))) {
                if (!Boolean.TRUE.equals(m.get("read"))) {
                    m.put("read", true);
                    return m;
                }
            }
            return "";
        });
        // where a message leads: its goType and target
        s.route("xc/msg/go", req -> {
            Map<String, Object> m = st.first("messages", "id", req.need("id"));
            if (m == null) {
                throw new ApiServer.Fail("404", "消息不存在");
            }
            m.put("read", true);
            return m;
        });
    }

    private static Object setting(Store st, String name) {
        Map<String, Object> row = st.first("settings", "name", name);
        return row == null ? "0" : row.get("value");
    }

    private static Map<String, Object> newest(List<Map<String, Object>> versions) {
        Map<String, Object> best = null;
        for (Map<String, Object> v : versions) {
            if (best == null || ((Number) v.get("id")).intValue() > ((Number) best.get("id")).intValue()) {
                best = v;
            }
        }
        return best;
    }

    /** The version with its package's address as a full URL on this server, as the app downloads it. */
    private static Object withAddress(ApiServer s, Map<String, Object> version) {
        if (version == null || String.valueOf(version.get("fileaddress")).startsWith("http")) {
            return version;
        }
        Map<String, Object> out = new LinkedHashMap<>(version);
        out.put("fileaddress", s.url() + "/" + version.get("fileaddress"));
        return out;
    }

    /** The version's package: a zip that names the product and version it installs. */
    private static byte[] apk(Map<String, Object> version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.properties"));
            zip.write(("package=com.welvirex\nproductId=" + version.get("productId") + "\nversionCode="
                    + version.get("id") + "\nversionName=" + version.get("versionno") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * The gift offer as the user stands: 1 register to claim (no user), 3 claim, 2 claimed, 0 no active gift.
     */
    private static Object gift(Store st, ApiServer.Req req) {
        Map<String, Object> gift = st.first("gifts", "productId", req.str("productId", "1"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (gift == null || !Boolean.TRUE.equals(gift.get("active"))) {
            out.put("tipType", 0);
            return out;
        }
        Map<String, Object> user = req.userOrNull();
        int tipType;
        if (user == null) {
            tipType = 1;
        } else if (st.first("giftClaims", "key", user.get("id") + "/" + gift.get("id")) != null) {
            tipType = 2;
        } else {
            tipType = 3;
        }
        Map<String, Object> tip = new LinkedHashMap<>();
        tip.put("id", gift.get("id"));
        tip.put("number", gift.get("number"));
        out.put("tipType", tipType);
        out.put("backgroudURL", gift.get("backgroudURL"));
        out.put("tipEntity", tip);
        return out;
    }
}
