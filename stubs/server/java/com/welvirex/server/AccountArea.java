/*
 * API stand-in: the account (log in, the login check, the "mine" summary, captcha and SMS codes, register,
 * reset and change the password, change the phone, nickname and avatar, WeChat log in and bind, delete the
 * account), the user's messages, study plans and their records, the about text and feedback.
 * The essay module's account paths (travelTest.shenlun.api.ApiUrls, COURSE_BASE_URL + "/user/...") are the
 * same keys under courseSys/app/..., so the same handlers serve them.
 * Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class AccountArea implements ApiServer.Area {

    /** Rows of a page when the app sends the page number under "pageSize" (getMyMsg, myPlans). */
    static final int PAGE_ROWS = 10;

    private static final Random RANDOM = new Random();

    @Override
    public void register(ApiServer s) {
        Store st = s.store;
        s.route("courseSys/app/login/login", req -> {
            Map<String, Object> user = st.first("users", "phone", req.need("phone"));
            if (user == null) {
                throw new ApiServer.Fail("106", "账号不存在");
            }
            if (!md5(user).equals(req.need("password"))) {
                throw new ApiServer.Fail("107", "密码错误");
            }
            st.login(user);
            return publicUser(user);
        });
        // every caller reads resultCode 200 as "logged in"; an unknown token answers 105
        s.route("courseSys/app/user/isLogin", req -> {
            req.user();
            return "1";
        });
        s.route("courseSys/app/user/mine", req -> publicUser(req.user()));
        s.route("courseSys/app/course/myUserId", req -> req.user().get("id"));

        // captcha: a PNG of a new 4-digit code for the phone, sent as a data URL text
        s.route("courseSys/web/user/ProSixtyFour", req -> {
            String phone = req.need("phone");
            String code = digits(4);
            st.delete("captchas", "phone", phone);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("code", code);
            st.insert("captchas", row);
            String text = "data:image/png;base64," + Base64.getEncoder().encodeToString(captchaPng(code));
            return new ApiServer.Raw(text.getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8");
        });
        // SMS code after the captcha: pcode is the captcha the user typed
        s.route("courseSys/web/user/getShortCheckCode", req -> {
            String phone = req.need("phone");
            Map<String, Object> captcha = st.first("captchas", "phone", phone);
            if (captcha == null || !String.valueOf(captcha.get("code")).equalsIgnoreCase(req.str("pcode", ""))) {
                throw new ApiServer.Fail("109", "图形验证码错误");
            }
            Object sent = sendSms(st, phone, req.str("flag"));
            st.delete("captchas", "phone", phone);
            return sent;
        });
        // SMS code without a captcha (account deletion, the essay module)
        s.route("courseSys/app/user/getCheckCode", req -> sendSms(st, req.need("phone"), req.str("flag")));
        s.route("courseSys/app/user/checkCode", req -> {
            checkSms(st, req.need("phone"), req.str("checkCode"));
            return "";
        });
        // 200 while the phone is free to register
        s.route("courseSys/app/user/checkUserByPhone", req -> {
            if (st.first("users", "phone", req.need("phone")) != null) {
                throw new ApiServer.Fail("106", "该手机号已注册");
            }
            return "";
        });
        s.route("courseSys/app/user/registerUser", req -> registerUser(st, req));
        s.route("courseSys/app/user/findPwd", req -> {
            String phone = req.need("phone");
            Map<String, Object> user = st.first("users", "phone", phone);
            if (user == null) {
                throw new ApiServer.Fail("106", "账号不存在");
            }
            checkSms(st, phone, req.str("checkCode"));
            String password = req.need("password");
            if (!password.equals(req.str("rePassword", password))) {
                throw new ApiServer.Fail("110", "两次密码输入不一致");
            }
            setPassword(user, password);
            st.delete("smsCodes", "phone", phone);
            return new LinkedHashMap<>(); // an object: the essay module reads data as a FindPwdBean
        });
        s.route("courseSys/app/user/update", req -> {
            Map<String, Object> user = req.user();
            if (req.str("nickname") != null) {
                if (req.str("nickname").trim().isEmpty()) {
                    throw new ApiServer.Fail("101", "昵称不能为空");
                }
                user.put("nickname", req.str("nickname").trim());
                user.put("nicknameSet", true);
            }
            if (req.str("sex") != null) {
                user.put("sex", req.num("sex", 0));
            }
            if (req.str("icon") != null) {
                user.put("headPic", req.str("icon"));
            }
            return "修改成功";
        });
        // password: the old one, pwd/rePwd: the new one twice (all MD5)
        s.route("courseSys/app/user/updatePassword", req -> {
            Map<String, Object> user = req.user();
            if (!md5(user).equals(req.need("password"))) {
                throw new ApiServer.Fail("107", "原密码错误");
            }
            String pwd = req.need("pwd");
            if (!pwd.equals(req.str("rePwd", pwd))) {
                throw new ApiServer.Fail("110", "两次密码输入不一致");
            }
            setPassword(user, pwd);
            return "";
        });
        // the new phone with the code sent to it
        s.route("courseSys/app/user/updatePhone", req -> {
            Map<String, Object> user = req.user();
            String phone = req.need("phone");
            Map<String, Object> other = st.first("users", "phone", phone);
            if (other != null && other != user) {
                throw new ApiServer.Fail("106", "该手机号已注册");
            }
            checkSms(st, phone, req.str("checkCode"));
            user.put("phone", phone);
            st.delete("smsCodes", "phone", phone);
            return "";
        });
        // deletes the token's account (phone and SMS code checked) and ends its session
        s.route("courseSys/app/user/cancellation", req -> {
            Map<String, Object> user = req.user();
            String phone = req.need("phone");
            if (!phone.equals(String.valueOf(user.get("phone")))) {
                throw new ApiServer.Fail("106", "手机号与当前账号不符");
            }
            checkSms(st, phone, req.str("checkCode"));
            st.delete("smsCodes", "phone", phone);
            Object id = user.get("id");
            st.delete("messages", "userId", id);
            for (Map<String, Object> plan : st.where("plans", "userId", id)) {
                st.delete("planDetails", "planId", plan.get("id"));
            }
            st.delete("plans", "userId", id);
            st.delete("planLogs", "userId", id);
            st.delete("avatars", "userId", id);
            st.delete("users", "id", id);
            st.logout(req.header("token"));
            return "";
        });
        // multipart part "profile": stored, served back by the address answered
        s.route("courseSys/app/user/upload/profile", req -> {
            Map<String, Object> user = req.user();
            byte[] image = req.files.get("profile");
            if (image == null || image.length == 0) {
                throw new ApiServer.Fail("101", "缺少参数 profile");
            }
            st.delete("avatars", "userId", user.get("id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("bytes", image);
            st.insert("avatars", row);
            String url = "http://" + req.header("Host") + "/courseSys/app/user/profile/image?id=" + user.get("id")
                    + "&v=" + row.get("id");
            user.put("headPic", url);
            return url;
        });
        s.route("courseSys/app/user/profile/image", req -> {
            Map<String, Object> row = st.first("avatars", "userId", req.need("id"));
            if (row == null) {
                throw new ApiServer.Fail("404", "头像不存在");
            }
            byte[] bytes = (byte[]) row.get("bytes");
            boolean png = bytes.length > 1 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
            return new ApiServer.Raw(bytes, png ? "image/png" : "image/jpeg");
        });

        // WeChat: a known openId logs in, an unknown one answers 2004 (bind an account first)
        s.route("courseSys/app/login/wx/android/login", req -> {
            Map<String, Object> user = st.first("users", "openId", req.need("openId"));
            if (user == null) {
                throw new ApiServer.Fail("2004", "请绑定账号");
            }
            st.login(user);
            return publicUser(user);
        });
        // binds the openId to the existing account of the phone, checked by the SMS code
        s.route("courseSys/app/login/wx/bind", req -> {
            String phone = req.need("phone");
            Map<String, Object> user = st.first("users", "phone", phone);
            if (user == null) {
                throw new ApiServer.Fail("106", "账号不存在");
            }
            checkSms(st, phone, req.str("validateCode"));
            st.delete("smsCodes", "phone", phone);
            user.put("openId", req.need("openId"));
            if (isBlank(user.get("headPic")) && req.str("icon") != null) {
                user.put("headPic", req.str("icon"));
            }
            st.login(user);
            return publicUser(user);
        });

        // the user's messages of a product (1 the main app, 2 the essay module); "pageSize" is the page
        s.route("courseSys/app/userMsg/getMyMsg", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(myMessages(st, req), req.num("pageSize", 1), PAGE_ROWS)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", m.get("title"));
                row.put("icon", m.get("icon") == null ? "" : m.get("icon"));
                row.put("createdate", m.get("time"));
                row.put("msg", m.get("content"));
                row.put("type", m.get("msgType"));
                row.put("ctype", m.get("ctype"));
                row.put("courseNo", m.get("courseNo"));
                row.put("orderNumber", m.get("orderNumber"));
                out.add(row);
            }
            return out;
        });
        s.route("courseSys/app/userMsg/delMsg", req -> {
            List<Map<String, Object>> mine = myMessages(st, req);
            st.table("messages").removeAll(mine);
            return "";
        });
        // the customer-service chat page (7moor's wapchat.html, KefuActivity): a plain page greeting the client
        s.route("wapchat.html", req -> {
            Map<String, Object> user = st.first("users", "id", req.num("clientId", 0));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在线客服</title></head><body><p>您好，"
                    + (user == null ? "访客" : user.get("nickname")) + "，请问有什么可以帮您？</p><input type=\"file\"></body></html>";
            return new ApiServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        s.route("xc/msg/list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : Store.page(st.where("messages", "userId", req.user().get("id")),
                    req.num("pageIndex", 1), req.num("pageSize", PAGE_ROWS))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("time", m.get("time"));
                row.put("type", m.get("title"));
                row.put("content", m.get("content"));
                row.put("id", String.valueOf(m.get("id")));
                list.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });
        // unread messages of the user, as text ("0" when none)
        s.route("xc/msg/count", req -> {
            int unread = 0;
            for (Map<String, Object> m : st.where("messages", "userId", req.user().get("id"))) {
                if (!Boolean.TRUE.equals(m.get("read"))) {
                    unread++;
                }
            }
            return String.valueOf(unread);
        });

        // study plans: "pageSize" is the page
        s.route("courseSys/app/plan/myPlans", req -> {
            List<Map<String, Object>> planList = new ArrayList<>();
            for (Map<String, Object> p : Store.page(st.where("plans", "userId", req.user().get("id")),
                    req.num("pageSize", 1), PAGE_ROWS)) {
                Map<String, Object> row = Store.pick(p, "id", "name", "flag");
                row.put("tiptime", tipMillis(String.valueOf(p.get("tipTime"))));
                planList.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("planList", planList);
            return out;
        });
        s.route("courseSys/app/plan/openPlan", req -> {
            Map<String, Object> plan = myPlan(st, req);
            plan.put("flag", req.num("flag", 0) == 0 ? 0 : 1);
            return "";
        });
        s.route("courseSys/app/plan/deletePlan", req -> {
            Map<String, Object> plan = myPlan(st, req);
            st.delete("planDetails", "planId", plan.get("id"));
            st.delete("planLogs", "planId", plan.get("id"));
            st.table("plans").remove(plan);
            return "";
        });
        s.route("courseSys/app/plan/getPlan", req -> {
            Map<String, Object> plan = myPlan(st, req);
            Map<String, Object> table = Store.pick(plan, "name", "rate");
            table.put("tiptime", tipMillis(String.valueOf(plan.get("tipTime"))));
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map<String, Object> d : st.where("planDetails", "planId", plan.get("id"))) {
                details.add(Store.pick(d, "name", "id"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("planTable", table);
            out.put("planDetail", details);
            return out;
        });
        // create (name, tipTime "HH:mm", rate "1,3" weekdays, dnames the six items, of which the named ones are
        // kept) or, with id, update (dids: the ids of the items shown, in the order of dnames)
        s.route("courseSys/app/plan/add", req -> {
            Map<String, Object> user = req.user();
            String name = req.need("name");
            String tipTime = req.need("tipTime");
            tipMillis(tipTime);
            String rate = req.need("rate");
            String[] names = req.str("dnames", "").split(",", -1);
            Map<String, Object> plan;
            if (req.str("id") != null) {
                plan = myPlan(st, req);
            } else {
                plan = new LinkedHashMap<>();
                plan.put("userId", user.get("id"));
                plan.put("flag", 1);
                st.insert("plans", plan);
            }
            plan.put("name", name);
            plan.put("tipTime", tipTime);
            plan.put("rate", rate);
            String[] ids = req.str("dids", "").isEmpty() ? new String[0] : req.str("dids").split(",");
            for (int i = 0; i < Math.max(names.length, ids.length); i++) {
                Map<String, Object> detail = i < ids.length ? st.first("planDetails", "id", ids[i].trim()) : null;
                if (detail != null && !String.valueOf(plan.get("id")).equals(String.valueOf(detail.get("planId")))) {
                    detail = null;
                }
                if (i >= names.length || names[i].trim().isEmpty()) {
                    if (detail != null) {
                        st.table("planDetails").remove(detail);
                    }
                    continue;
                }
                if (detail == null) {
                    detail = new LinkedHashMap<>();
                    detail.put("planId", plan.get("id"));
                    st.insert("planDetails", detail);
                }
                detail.put("name", names[i].trim());
            }
            return "";
        });
        // the record of the user's plans: one row per plan and day it falls on, made when asked
        s.route("courseSys/app/plan/myPlanLogs", req -> {
            Map<String, Object> user = req.user();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            for (Map<String, Object> plan : st.where("plans", "userId", user.get("id"))) {
                if (Integer.valueOf(1).equals(plan.get("flag"))
                        && ("," + plan.get("rate") + ",").contains("," + weekday + ",")
                        && logOf(st, plan, today) == null) {
                    Map<String, Object> log = new LinkedHashMap<>();
                    log.put("userId", user.get("id"));
                    log.put("planId", plan.get("id"));
                    log.put("date", today);
                    log.put("status", "000000");
                    st.insert("planLogs", log);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> logs = new ArrayList<>(st.where("planLogs", "userId", user.get("id")));
            logs.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
            for (Map<String, Object> log : logs) {
                Map<String, Object> plan = st.first("plans", "id", log.get("planId"));
                if (plan == null) {
                    continue;
                }
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map<String, Object> d : st.where("planDetails", "planId", plan.get("id"))) {
                    details.add(Store.pick(d, "name"));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("registerDate", user.get("registerDate") == null ? "" : user.get("registerDate"));
                row.put("tipTime", log.get("date") + " " + plan.get("tipTime"));
                row.put("status", log.get("status"));
                row.put("planDetailList", details);
                row.put("logId", log.get("id"));
                out.add(row);
            }
            return out;
        });
        // id: the log, status: one 0/1 per item ("010000")
        s.route("courseSys/app/plan/completePlan", req -> {
            Map<String, Object> log = st.first("planLogs", "id", req.need("id"));
            if (log == null || !String.valueOf(log.get("userId")).equals(String.valueOf(req.user().get("id")))) {
                throw new ApiServer.Fail("404", "记录不存在");
            }
            String status = req.need("status");
            if (!status.matches("[01]{6}")) {
                throw new ApiServer.Fail("101", "状态不正确");
            }
            log.put("status", status);
            return "";
        });

        // the about text
        s.route("courseSys/app/version/getAppinfo", req -> {
            Map<String, Object> row = st.first("settings", "name", "appInfo");
            return row == null ? "" : row.get("value");
        });
        // feedback text, "phone" (the main app sends the token there) and screenshots ("backfiles")
        s.route("courseSys/app/feedback/addFeedback", req -> {
            String text = req.need("feedback");
            Map<String, Object> user = req.userOrNull();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user == null ? null : user.get("id"));
            row.put("feedback", text);
            row.put("phone", req.str("phone"));
            row.put("images", new ArrayList<>(req.files.values()));
            st.insert("feedbacks", row);
            return "";
        });
    }

    /** The password as the app sends it: seed.json holds plain ones, users who register or change it a hash. */
    static String md5(Map<String, Object> user) {
        Object md5 = user.get("md5");
        return md5 != null ? md5.toString() : Passwords.encrypt(String.valueOf(user.get("password")));
    }

    private static void setPassword(Map<String, Object> user, String md5) {
        user.remove("password");
        user.put("md5", md5);
    }

    /** The user as the app sees it (the main app reads nickName and icon, the essay module nickname). */
    static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("md5");
        out.put("password", md5(user));
        out.put("nickName", user.get("nickname"));
        out.put("icon", user.get("headPic") == null ? "" : user.get("headPic"));
        return out;
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /**
     * A new 6-digit code for the phone, kept in "smsCodes" (one row per phone) until it is used.
     * flag "" asks for a code to a phone that has no account yet (register, a new phone); "1" or none: any.
     */
    private static Object sendSms(Store st, String phone, String flag) {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiServer.Fail("101", "手机号格式不正确");
        }
        if (flag != null && flag.isEmpty() && st.first("users", "phone", phone) != null) {
            throw new ApiServer.Fail("106", "该手机号已注册");
        }
        st.delete("smsCodes", "phone", phone);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("code", digits(6));
        st.insert("smsCodes", row);
        return "";
    }

    private static void checkSms(Store st, String phone, String code) {
        Map<String, Object> row = st.first("smsCodes", "phone", phone);
        if (row == null || code == null || !code.equals(String.valueOf(row.get("code")))) {
            throw new ApiServer.Fail("108", "验证码错误");
        }
    }

    /**
     * A new account: phone with its SMS code and a password; an invite code names the inviting user;
     * actId claims that gift; openId, nickName and icon come from a WeChat sign-in. The new user is logged in.
     */
    private static Object registerUser(Store st, ApiServer.Req req) {
        String phone = req.need("phone");
        if (st.first("users", "phone", phone) != null) {
            throw new ApiServer.Fail("106", "该手机号已注册");
        }
        checkSms(st, phone, req.str("checkCode"));
        String password = req.need("password");
        Map<String, Object> inviter = null;
        String invite = req.str("invitecode", "");
        if (!invite.isEmpty()) {
            inviter = st.first("users", "invitationCode", invite);
            if (inviter == null) {
                throw new ApiServer.Fail("111", "邀请码不存在");
            }
        }
        st.delete("smsCodes", "phone", phone);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", phone);
        user.put("md5", password);
        user.put("nickname", req.str("nickName", phone.substring(0, 3) + "****" + phone.substring(7)));
        user.put("headPic", req.str("icon", ""));
        user.put("sex", 0);
        String code;
        do {
            code = Integer.toHexString(0x100000 + RANDOM.nextInt(0xefffff)).toUpperCase();
        } while (st.first("users", "invitationCode", code) != null);
        user.put("invitationCode", code);
        user.put("registerDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        user.put("productId", req.num("productId", 1));
        if (inviter != null) {
            user.put("invitedBy", inviter.get("id"));
        }
        if (req.str("openId") != null) {
            user.put("openId", req.str("openId"));
        }
        st.insert("users", user);
        Map<String, Object> gift = req.str("actId") == null ? null : st.first("gifts", "id", req.str("actId"));
        if (gift != null && Boolean.TRUE.equals(gift.get("active"))) {
            Map<String, Object> claim = new LinkedHashMap<>();
            claim.put("key", user.get("id") + "/" + gift.get("id"));
            claim.put("userId", user.get("id"));
            claim.put("number", gift.get("number"));
            st.insert("giftClaims", claim);
            OrderArea.giveVoucher(st, user, "新人专享券", gift.get("number"));
        }
        st.login(user);
        return publicUser(user);
    }

    /** The token user's messages of the product asked for (productId, 1 when not sent). */
    private static List<Map<String, Object>> myMessages(Store st, ApiServer.Req req) {
        String product = req.str("productId", "1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.where("messages", "userId", req.user().get("id"))) {
            if (product.equals(String.valueOf(m.get("productId") == null ? 1 : m.get("productId")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The plan of the posted id, when it is the token user's. */
    private static Map<String, Object> myPlan(Store st, ApiServer.Req req) {
        Map<String, Object> plan = st.first("plans", "id", req.need("id"));
        if (plan == null || !String.valueOf(plan.get("userId")).equals(String.valueOf(req.user().get("id")))) {
            throw new ApiServer.Fail("404", "计划不存在");
        }
        return plan;
    }

    private static Map<String, Object> logOf(Store st, Map<String, Object> plan, String date) {
        for (Map<String, Object> log : st.where("planLogs", "planId", plan.get("id"))) {
            if (date.equals(log.get("date"))) {
                return log;
            }
        }
        return null;
    }

    /**
     * "HH:mm" as the app's time formatter reads it back: the millis of that time on 1 January 1970 in the
     * default time zone (the server runs in the app's JVM).
     */
    static long tipMillis(String hhmm) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            f.setLenient(false);
            return f.parse(hhmm).getTime();
        } catch (Exception e) {
            throw new ApiServer.Fail("101", "提醒时间格式不正确");
        }
    }

    /** 3x5 dot patterns of the digits 0-9, one row of three dots per 3 bits. */
    private static final int[] GLYPHS = {
            0b111101101101111, 0b010110010010111, 0b111001111100111, 0b111001111001111, 0b101101111001001,
            0b111100111001111, 0b111100111101111, 0b111001001001001, 0b111101111101111, 0b111101111001111,
    };

    /** A small PNG showing the digits (drawn dot by dot and encoded here: no fonts, no AWT). */
    static byte[] captchaPng(String code) {
        int scale = 6;
        int w = (code.length() * 4 + 1) * scale;
        int h = 7 * scale;
        // one filter byte, then one gray byte per pixel, for each line
        byte[] raw = new byte[h * (w + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = x / scale - 1;
                int col = i - i / 4 * 4;
                int row = y / scale - 1;
                boolean dot = i >= 0 && i / 4 < code.length() && col < 3 && row >= 0 && row < 5
                        && (GLYPHS[code.charAt(i / 4) - '0'] >> (14 - row * 3 - col) & 1) == 1;
                raw[y * (w + 1) + 1 + x] = (byte) (dot ? 0x40 : 0xf2);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(head);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit grayscale, no interlace
            chunk(out, "IHDR", head.toByteArray());
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
                z.write(raw);
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static boolean isBlank(Object v) {
        return v == null || v.toString().isEmpty();
    }
}
