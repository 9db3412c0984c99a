/*
 * API stand-in: orders, payment, group buys, addresses, vouchers, the energy-diamond mall, diamond tasks and
 * shipments. An order (table "orders": orderNumber, userId, courseId, type, status "unpaid"/"paid"/"cancelled"/
 * "done") is made from a course with a voucher, as a deposit or in full; it stays unpaid: the pay paths only
 * answer the data the Alipay/WeChat SDKs are handed (nothing here ever marks an order paid; a test may set a
 * row's status itself). CourseArea counts a course as owned by a row with the same userId and courseId and
 * status "paid". Group buys: tiers ("gbRules") and teams ("gbTeams"), whose members are the paid group orders.
 * Addresses ("addresses", read by MockArea's prize claims), vouchers ("vouchers"), the mall ("mallGoods")
 * paid with the diamonds of MockArea's "wallets", its history ("diamondLogs"), tasks ("diamondTasks",
 * "taskDone") and shipments ("shipments", status 0 not sent, 1 sent, 2 received). A new order and a mall
 * exchange are pushed as a notice on the push socket. Part of the API stand-in server.
 */
package com.welvirex.server;

import static com.welvirex.server.Store.num;
import static com.welvirex.server.Store.same;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each route that register binds runs a lambda over the Store that ApiServer shares. The lookups
 * order and address find only the given user's rows and throw ApiServer.Fail otherwise; goods
 * throws only when no row has the id. Group-buy state is never stored: left, open, teamStatus and
 * filled recompute it on each call from the team's paid orders and its expires time, so a test
 * that sets an order to paid fills or opens a team at once. Diamond tasks are settled only when
 * xc/account/info, xc/tasks/list or handInTasks runs settleTasks.
 */
class OrderArea implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        Store st = s.store;
        String app = "courseSys/app/";
        // ---- buying a course: what the pay screen shows, the order, the pay request data
        s.route(app + "pay/selectAllActivity", req -> buyInfo(st, req));
        s.route(app + "order/add", req -> addOrder(st, req));
        s.route("courseSys/pay/payAliyunSX/payApp", req -> {
            Map<String, Object> o = payable(st, req);
            o.put("payType", "0");
            Map<String, Object> out = new LinkedHashMap<>();
            // Alipay's real app-pay order string puts out_trade_no, total_amount and subject in a
            // biz_content JSON, URL-encodes its values and carries sign and sign_type. This stub
            // sends them as plain parameters, with a fixed app_id and no signature.
            out.put("body", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + o.get("orderNumber") + "&total_amount=" + money(o.get("finalAmount"))
                    + "&subject=" + o.get("title"));
            return out;
        });
        s.route("courseSys/pay/payWxx/appUnifiedorder", req -> {
            Map<String, Object> o = payable(st, req);
            o.put("payType", "1");
            Map<String, Object> out = new LinkedHashMap<>();
            String prepay = "wx" + o.get("orderNumber");
            String nonce = Integer.toHexString(String.valueOf(o.get("orderNumber")).hashCode());
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            out.put("appid", "wxstandin");
            out.put("partnerid", "1900000000");
            out.put("prepayid", prepay);
            out.put("noncestr", nonce);
            out.put("timestamp", time);
            // WeChat Pay signs these fields with MD5 or HMAC-SHA256 over the sorted parameters and
            // the merchant key, and expects a random nonce. Here appid and partnerid are fixed,
            // the nonce is the hex hashCode of the order number, so it is the same on every
            // request for one order, and sign is an uppercased hex hashCode.
            out.put("sign", Integer.toHexString((prepay + nonce + time).hashCode()).toUpperCase(Locale.US));
            return out;
        });
        s.route(app + "order/cancelOrder", req -> {
            Map<String, Object> o = order(st, req.user(), req.need("id"));
            if (!"unpaid".equals(o.get("status"))) {
                throw new ApiServer.Fail("201", "该订单不能取消");
            }
            o.put("status", "cancelled");
            Map<String, Object> v = st.first("vouchers", "id", o.get("voucherId"));
            if (v != null) {
                v.put("state", 0);
            }
            return o.get("orderNumber");
        });
        // ---- my orders (question-bank service), newest first, without cancelled ones
        s.route("xc/order/list", req -> {
            Map<String, Object> user = req.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : mine(st, "orders", user)) {
                if ("cancelled".equals(o.get("status"))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderNumber", o.get("orderNumber"));
                m.put("type", o.get("type"));
                m.put("pic", o.get("icon"));
                m.put("title", o.get("title"));
                m.put("time", o.get("created"));
                m.put("price", "¥" + money(o.get("finalAmount")));
                m.put("status", code(st, o));
                list.add(m);
            }
            return listOf(Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route("xc/order/detail", req -> orderDetail(st, req));
        // ---- the older order screens: course orders, group orders ("pageSize" is the page), an order (its number as "id")
        s.route(app + "order/getMyOrders", req -> olderOrders(st, req, false));
        s.route(app + "gb/my/order", req -> olderOrders(st, req, true));
        s.route(app + "order/getOrderInfo", req -> olderOrderInfo(st, req));
        // ---- group buys
        // how a group buy goes (拼团流程), with the tiers of the courses sold in groups
        s.route("h5/gb/", req -> {
            StringBuilder html = new StringBuilder("<html><body><h3>拼团流程</h3><p>1. 选择拼团课程，开团或参团并支付</p>"
                    + "<p>2. 邀请好友参团</p><p>3. 人满拼团成功；到期未满员则拼团失败</p>");
            for (Map<String, Object> r : st.table("gbRules")) {
                html.append("<p>").append(CourseArea.course(st, String.valueOf(r.get("courseId"))).get("name")).append("：")
                        .append(r.get("number")).append("人团 ¥").append(money(r.get("money"))).append("</p>");
            }
            return new ApiServer.Raw(html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "text/html;charset=utf-8");
        });
        s.route(app + "gb/course/", req -> {
            Map<String, Object> c = CourseArea.course(st, tail(req, app + "gb/course/"));
            List<Object> range = new ArrayList<>();
            double min = num(c.get("price"));
            for (Map<String, Object> r : st.where("gbRules", "courseId", c.get("id"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.get("id"));
                m.put("number", String.valueOf(r.get("number")));
                m.put("money", money(r.get("money")));
                range.add(m);
                min = Math.min(min, num(r.get("money")));
            }
            if (range.isEmpty()) {
                throw new ApiServer.Fail("201", "该课程暂无拼团");
            }
            List<Object> teams = new ArrayList<>();
            Map<String, Object> user = req.userOrNull();
            for (Map<String, Object> t : st.where("gbTeams", "courseId", c.get("id"))) {
                if (open(st, t)) {
                    teams.add(teamCard(st, t, user));
                }
            }
            Map<String, Object> summer = new LinkedHashMap<>();
            int remaining = (int) Math.min(Integer.MAX_VALUE, Math.max(0, until(c.get("saleEnd") + " 23:59:59") / 1000));
            // the offer is open while the course is on sale, to a user who does not own it yet
            summer.put("enable", remaining > 0 && (user == null || !CourseArea.owns(st, user, c)));
            summer.put("minPrice", money(min));
            summer.put("price", money(c.get("price")));
            summer.put("remainingTime", remaining);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("range", range);
            out.put("summer", summer);
            out.put("teams", teams);
            return out;
        });
        s.route(app + "gb/team/order/", req -> {
            Map<String, Object> o = order(st, req.user(), tail(req, app + "gb/team/order/"));
            Map<String, Object> t = st.first("gbTeams", "id", o.get("teamId"));
            if (t == null) {
                throw new ApiServer.Fail("201", "该订单没有拼团");
            }
            return team(st, req, t);
        });
        s.route(app + "gb/team/", req -> {
            Map<String, Object> t = st.first("gbTeams", "id", tail(req, app + "gb/team/"));
            if (t == null) {
                throw new ApiServer.Fail("404", "拼团不存在");
            }
            return team(st, req, t);
        });
        // ---- addresses: the default one first
        s.route(app + "address/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(st.where("addresses", "userId", req.user().get("id")));
            rows.sort((a, b) -> (int) (num(b.get("state")) - num(a.get("state"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : rows) {
                Map<String, Object> m = Store.pick(a, "state", "province", "city", "area", "address", "phone", "nickName");
                m.put("id", String.valueOf(a.get("id")));
                out.add(m);
            }
            return out;
        });
        s.route(app + "address/add", req -> {
            Map<String, Object> user = req.user();
            String phone = req.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiServer.Fail("201", "手机号格式不正确");
            }
            Map<String, Object> a = req.str("id", "").isEmpty() ? new LinkedHashMap<>() : address(st, user, req.str("id"));
            a.put("userId", user.get("id"));
            a.put("nickName", req.need("nickName"));
            a.put("phone", phone);
            a.put("province", req.need("province"));
            a.put("city", req.str("city", ""));
            a.put("area", req.str("area", ""));
            a.put("address", req.need("address"));
            if (a.get("id") == null) {
                a.put("state", st.where("addresses", "userId", user.get("id")).isEmpty() ? 1 : 0);
                st.insert("addresses", a);
            }
            return String.valueOf(a.get("id"));
        });
        s.route(app + "address/del", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> a = address(st, user, req.need("id"));
            st.table("addresses").remove(a);
            List<Map<String, Object>> rest = st.where("addresses", "userId", user.get("id"));
            if (num(a.get("state")) == 1 && !rest.isEmpty()) {
                rest.get(0).put("state", 1);
            }
            return String.valueOf(a.get("id"));
        });
        s.route(app + "address/defaultAddress", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> a = address(st, user, req.need("id"));
            for (Map<String, Object> other : st.where("addresses", "userId", user.get("id"))) {
                other.put("state", 0);
            }
            a.put("state", 1);
            return String.valueOf(a.get("id"));
        });
        // ---- vouchers: usable ones, then used or expired ones
        s.route(app + "voucher/myVouchers", req -> {
            List<Object> normal = new ArrayList<>();
            List<Object> stale = new ArrayList<>();
            for (Map<String, Object> v : st.where("vouchers", "userId", req.user().get("id"))) {
                Map<String, Object> m = voucherCard(v);
                (usable(v) ? normal : stale).add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("normalVouchers", normal);
            out.put("staleVouchers", stale);
            return out;
        });
        // ---- the energy-diamond mall
        s.route("xc/account/info", req -> {
            settleTasks(st, req.user());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("stone", String.valueOf(MockArea.wallet(st, req.user()).get("diamonds")));
            return out;
        });
        s.route("xc/account/logs", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : mine(st, "diamondLogs", req.user())) {
                list.add(Store.pick(l, "time", "reason", "stone"));
            }
            return listOf(Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route("xc/goods/index", req -> {
            List<Map<String, Object>> goods = new ArrayList<>(st.table("mallGoods"));
            String sort = req.str("all", "");
            if ("1".equals(sort)) {
                goods.sort((a, b) -> (int) (num(a.get("price")) - num(b.get("price"))));
            } else if ("2".equals(sort)) {
                goods.sort((a, b) -> (int) (num(b.get("price")) - num(a.get("price"))));
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(g.get("id")));
                m.put("name", g.get("name"));
                m.put("profile", g.get("pic"));
                m.put("price", String.valueOf(g.get("price")));
                m.put("stock", String.valueOf(g.get("stock")));
                m.put("comm", g.get("comm"));
                list.add(m);
            }
            return listOf(Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route("xc/goods/detail", req -> {
            Map<String, Object> g = goods(st, req.need("id"));
            Map<String, Object> user = req.userOrNull();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("pics", Collections.singletonList(String.valueOf(g.get("pic"))));
            out.put("title", g.get("name"));
            out.put("comm", g.get("comm"));
            out.put("remaing", String.valueOf(g.get("stock")));
            out.put("total", String.valueOf(g.get("total")));
            out.put("price", String.valueOf(g.get("price")));
            out.put("goodsType", String.valueOf(g.get("goodsType")));
            out.put("goodsId", String.valueOf(g.get("id")));
            out.put("hasBuy", user != null && bought(st, user, g) != null ? "1" : "0");
            out.put("profile", g.get("profile"));
            out.put("url", CourseArea.fileUrl(req, "xc/goods/intro?id=" + g.get("id")));
            return out;
        });
        s.route("xc/goods/intro", req -> {
            Map<String, Object> g = goods(st, req.need("id"));
            String html = "<html><body><h3>" + g.get("name") + "</h3><p>" + g.get("profile") + "</p></body></html>";
            return new ApiServer.Raw(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        s.route("xc/goods/buy", req -> buyGoods(st, req));
        // an explanation video's order (type 11: a practice question's, 12: an essay question's), less a fitting voucher, unpaid like all
        s.route("xc/order/intro/add", req -> {
            Map<String, Object> user = req.user();
            String kind = req.need("type");
            Map<String, Object> v = st.first("12".equals(kind) ? "slVideos" : "practiceVideos", "id", req.need("externalno"));
            if (v == null || !("11".equals(kind) || "12".equals(kind))) {
                throw new ApiServer.Fail("404", "视频不存在");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                    + String.format(Locale.US, "%04d", st.table("orders").size() + 1));
            o.put("type", kind);
            o.put("externalno", v.get("id"));
            o.put("userId", user.get("id"));
            o.put("title", req.str("goodsname", String.valueOf(v.get("title"))));
            o.put("totalAmount", num(v.get("price")));
            Map<String, Object> voucher = st.first("vouchers", "id", req.str("userVoucherId", "0"));
            if (voucher != null && same(voucher.get("userId"), user.get("id")) && fitsAll(voucher, v.get("price"))) {
                voucher.put("state", 1);
                o.put("voucherId", voucher.get("id"));
            }
            o.put("finalAmount", num(v.get("price")) - (o.get("voucherId") == null ? 0 : num(voucher.get("denomination"))));
            o.put("payType", req.str("payType", "0"));
            o.put("status", "unpaid");
            o.put("created", now());
            st.insert("orders", o);
            return o.get("orderNumber");
        });
        s.route("xc/goods/order/add", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> o = st.first("orders", "id", req.need("goodsId"));
            if (o == null || !same(o.get("userId"), user.get("id")) || !"9".equals(o.get("type"))) {
                throw new ApiServer.Fail("404", "兑换记录不存在");
            }
            if (o.get("deliveryId") != null) {
                throw new ApiServer.Fail("201", "该商品已填写收货地址");
            }
            Map<String, Object> a = address(st, user, req.need("addressNo"));
            Map<String, Object> ship = new LinkedHashMap<>();
            ship.put("userId", user.get("id"));
            ship.put("orderNumber", o.get("orderNumber"));
            ship.put("title", o.get("title"));
            ship.put("pic", o.get("icon"));
            ship.put("price", o.get("finalAmount") + "能量钻");
            ship.put("status", "0");
            ship.put("userName", a.get("nickName"));
            ship.put("phone", a.get("phone"));
            ship.put("address", "" + a.get("province") + a.get("city") + a.get("area") + a.get("address"));
            ship.put("time", now());
            ship.put("company", "");
            ship.put("trackNo", "");
            List<Object> tracks = new ArrayList<>();
            tracks.add(track(now(), "2", "未发货"));
            ship.put("tracks", tracks);
            st.insert("shipments", ship);
            o.put("deliveryId", String.valueOf(ship.get("id")));
            return String.valueOf(ship.get("id"));
        });
        // ---- tasks that earn diamonds
        s.route("xc/tasks/list", req -> {
            Map<String, Object> user = req.user();
            settleTasks(st, user);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.table("diamondTasks")) {
                int done = doneCount(st, user, t);
                Map<String, Object> m = Store.pick(t, "icon", "desc", "title");
                m.put("id", String.valueOf(t.get("id")));
                m.put("stone", String.valueOf(t.get("stone")));
                m.put("total", String.valueOf(t.get("total")));
                m.put("done", String.valueOf(done));
                m.put("status", done >= num(t.get("total")) ? "1" : "0");
                out.add(m);
            }
            return out;
        });
        s.route("xc/tasks/done", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> t = st.first("diamondTasks", "id", req.need("id"));
            if (t == null) {
                throw new ApiServer.Fail("404", "任务不存在");
            }
            if (doneCount(st, user, t) >= num(t.get("total"))) {
                throw new ApiServer.Fail("201", "任务已完成");
            }
            complete(st, user, t);
            return String.valueOf(MockArea.wallet(st, user).get("diamonds"));
        });
        s.route("xc/tasks/regInv", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", "邀请你一起备考公考");
            out.put("desc", "用我的邀请码 " + user.get("invitationCode") + " 注册，一起刷题领能量钻");
            out.put("url", CourseArea.fileUrl(req, "xc/tasks/invite?code=" + user.get("invitationCode")));
            return out;
        });
        // ---- shipments
        s.route(app + "logistics/list", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> sh : mine(st, "shipments", req.user())) {
                Map<String, Object> m = Store.pick(sh, "pic", "title", "status", "price");
                m.put("type", "1");
                m.put("id", String.valueOf(sh.get("id")));
                list.add(m);
            }
            return listOf(Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route(app + "logistics/detail", req -> {
            Map<String, Object> sh = st.first("shipments", "id", req.need("id"));
            if (sh == null || !same(sh.get("userId"), req.user().get("id"))) {
                throw new ApiServer.Fail("404", "暂无该物流信息");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("info", Store.pick(sh, "pic", "title", "address", "userName", "phone", "orderNumber", "time",
                    "company", "trackNo"));
            out.put("tracks", tracks(sh));
            return out;
        });
    }

    // ---- buying

    /** What the pay screen shows for a course: the course, and the user's vouchers that fit it. */
    private static Object buyInfo(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> c = CourseArea.course(st, req.need("courseId"));
        Map<String, Object> course = new LinkedHashMap<>();
        course.put("activeTime", c.get("activeTime"));
        course.put("buyTip", c.get("buyTip") != null ? c.get("buyTip") : "购买后可在“我的课程”中学习");
        course.put("CName", c.get("name"));
        course.put("type", c.get("type"));
        course.put("courseamount", num(c.get("price")));
        course.put("issend", c.get("issend") != null ? c.get("issend") : 0);
        course.put("accommodation", c.get("accommodation") != null ? c.get("accommodation") : 0);
        course.put("isdeposit", num(c.get("deposit")) > 0 ? 1 : 0);
        course.put("deposit", num(c.get("deposit")));
        course.put("icon", c.get("icon"));
        course.put("teacher", c.get("teachers"));
        course.put("startdate", c.get("startdate") != null ? c.get("startdate") : "");
        List<Object> vouchers = new ArrayList<>();
        for (Map<String, Object> v : st.where("vouchers", "userId", user.get("id"))) {
            if (fits(v, c)) {
                vouchers.add(voucherCard(v));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("course", course);
        out.put("voucher", vouchers);
        return out;
    }

    /**
     * An unpaid order for a course: in full (less a fitting voucher), as a deposit, or as a group order
     * at the tier's price (type 1 or 7 opens a new team of the tier externalno, order type "7"; type 8 joins
     * the open team externalno, order type "8"). A team is open to others once its leader has paid.
     */
    private static Object addOrder(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> c = CourseArea.course(st, req.need("courseId"));
        if (num(c.get("price")) <= 0) {
            throw new ApiServer.Fail("201", "免费课程无需购买");
        }
        if (CourseArea.paid(st, user, c)) {
            throw new ApiServer.Fail("201", "您已购买该课程");
        }
        int kind = req.num("type", 0);
        double total = num(c.get("price"));
        double amount = total;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("type", "1");
        if (kind == 1 || kind == 7 || kind == 8) {
            Map<String, Object> rule;
            Map<String, Object> t;
            if (kind != 8) {
                rule = st.first("gbRules", "id", req.need("externalno"));
                if (rule == null || !same(rule.get("courseId"), c.get("id"))) {
                    throw new ApiServer.Fail("201", "拼团规则不存在");
                }
                t = new LinkedHashMap<>();
                t.put("courseId", c.get("id"));
                t.put("ruleId", rule.get("id"));
                t.put("leaderId", user.get("id"));
                t.put("created", now());
                t.put("expires", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        .format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
                st.insert("gbTeams", t);
                o.put("type", "7");
            } else {
                t = st.first("gbTeams", "id", req.need("externalno"));
                if (t == null || !same(t.get("courseId"), c.get("id")) || !open(st, t)) {
                    throw new ApiServer.Fail("201", t == null || !same(t.get("courseId"), c.get("id")) ? "拼团不存在" : "该团已结束");
                }
                for (Map<String, Object> m : members(st, t)) {
                    if (same(m.get("userId"), user.get("id"))) {
                        throw new ApiServer.Fail("201", "您已参加该团");
                    }
                }
                rule = st.first("gbRules", "id", t.get("ruleId"));
                o.put("type", "8");
            }
            o.put("teamId", t.get("id"));
            o.put("ruleId", rule.get("id"));
            amount = num(rule.get("money"));
        } else if (req.num("isdeposit", 0) == 1 && num(c.get("deposit")) > 0) {
            amount = num(c.get("deposit"));
            o.put("isdeposit", 1);
        } else if (!req.str("userVoucherId", "").isEmpty() && !"null".equals(req.str("userVoucherId"))
                && !"0".equals(req.str("userVoucherId"))) {
            Map<String, Object> v = st.first("vouchers", "id", req.str("userVoucherId"));
            if (v == null || !same(v.get("userId"), user.get("id")) || !fits(v, c)) {
                throw new ApiServer.Fail("201", "代金券不可用");
            }
            v.put("state", 1);
            o.put("voucherId", v.get("id"));
            amount = Math.max(0, total - num(v.get("denomination")));
        }
        if (num(c.get("issend")) == 1) {
            address(st, user, req.need("addressNo"));
            o.put("addressNo", req.need("addressNo"));
        }
        if (num(c.get("accommodation")) == 1) {
            o.put("username", req.need("username"));
            o.put("sex", req.need("sex"));
            o.put("isSingle", req.need("isSingle"));
        }
        o.put("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", st.table("orders").size() + 1));
        o.put("userId", user.get("id"));
        o.put("courseId", c.get("id"));
        o.put("title", c.get("name"));
        o.put("icon", c.get("icon"));
        o.put("totalAmount", total);
        o.put("finalAmount", amount);
        o.put("payType", req.str("payType", "0"));
        o.put("status", "unpaid");
        o.put("created", now());
        st.insert("orders", o);
        req.push(notice(user, "购买了" + c.get("name")));
        return o.get("orderNumber");
    }

    /** The push socket's notice of what a user did (the app's MarqueeViewBeen): their nickname, the deed, their picture. */
    private static Map<String, Object> notice(Map<String, Object> user, String msg) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("nickName", user.get("nickname"));
        n.put("msg", msg);
        n.put("icon", user.get("headPic"));
        return Collections.singletonMap("xcNotify", n);
    }

    /** The user's unpaid order that a pay request names. */
    private static Map<String, Object> payable(Store st, ApiServer.Req req) {
        Map<String, Object> o = order(st, req.user(), req.need("orderNumber"));
        if (!"unpaid".equals(o.get("status"))) {
            throw new ApiServer.Fail("201", "cancelled".equals(o.get("status")) ? "订单已取消" : "订单已支付");
        }
        return o;
    }

    private static Object orderDetail(Store st, ApiServer.Req req) {
        Map<String, Object> o = order(st, req.user(), req.need("orderNumber"));
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("type", o.get("type"));
        basic.put("status", code(st, o));
        basic.put("orderNumber", o.get("orderNumber"));
        basic.put("time", o.get("created"));
        basic.put("payType", "9".equals(o.get("type")) ? "能量钻" : "1".equals(String.valueOf(o.get("payType"))) ? "微信" : "支付宝");
        basic.put("totalAmount", money(o.get("totalAmount")));
        basic.put("finalAmount", money(o.get("finalAmount")));
        basic.put("icon", o.get("icon"));
        basic.put("title", o.get("title"));
        basic.put("deliveryId", o.get("deliveryId") != null ? o.get("deliveryId") : "-1");
        Map<String, Object> ext = new LinkedHashMap<>();
        List<Object> courses = new ArrayList<>();
        Map<String, Object> c = o.get("courseId") == null ? null : st.first("courses", "id", o.get("courseId"));
        if (c != null) {
            ext.put("teacher", c.get("teachers"));
            ext.put("activeTime", c.get("activeTime"));
            ext.put("startDate", c.get("startdate") != null ? c.get("startdate") : "随到随学");
            ext.put("price", money(c.get("price")));
            Map<String, Object> v = st.first("vouchers", "id", o.get("voucherId"));
            ext.put("voucher", v == null ? "" : "-¥" + money(v.get("denomination")));
            Map<String, Object> rule = st.first("gbRules", "id", o.get("ruleId"));
            if (rule != null) {
                ext.put("number", String.valueOf(rule.get("number")));
                ext.put("gbPrice", money(rule.get("money")));
                String filled = filled(st, st.first("gbTeams", "id", o.get("teamId")));
                if (filled != null) {
                    ext.put("gbSuccTime", filled);
                }
            }
            for (Map<String, Object> other : st.table("courses")) {
                if (!same(other.get("id"), c.get("id")) && num(other.get("price")) > 0 && courses.size() < 4) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("icon", other.get("icon"));
                    m.put("name", other.get("name"));
                    m.put("id", other.get("id"));
                    m.put("ctype", other.get("type"));
                    courses.add(m);
                }
            }
        } else {
            ext.put("goodsId", String.valueOf(o.get("goodsId")));
            ext.put("goodsType", String.valueOf(o.get("goodsType")));
            ext.put("price", money(o.get("finalAmount")));
            Map<String, Object> g = st.first("mallGoods", "id", o.get("goodsId"));
            if (g != null) {
                // an exchange: the goods' line under its name, and the diamonds it cost
                ext.put("comm", g.get("comm"));
                ext.put("xh", String.valueOf((int) num(o.get("finalAmount"))));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("basicInfo", basic);
        out.put("extInfo", ext);
        out.put("goodCourses", courses);
        return out;
    }

    /**
     * The user's course orders without a team (with one when gb), newest first, without cancelled ones, as the
     * older order list's rows: the course, the amount, the list's status code (a group order's is its team's).
     */
    private static Object olderOrders(Store st, ApiServer.Req req, boolean gb) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : mine(st, "orders", req.user())) {
            Map<String, Object> c = st.first("courses", "id", o.get("courseId"));
            if (c == null || "cancelled".equals(o.get("status")) || gb != (o.get("teamId") != null)) {
                continue;
            }
            Map<String, Object> m = olderCourse(c, o, "isSend");
            m.put("orderNumber", o.get("orderNumber"));
            m.put("orderAmount", num(o.get("finalAmount")));
            m.put(gb ? "gbStatus" : "status", code(st, o));
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order", Store.page(list, req.num("pageSize", 1), CourseArea.PAGE));
        return out;
    }

    /** An order's course as the older order screens show it; the list and the details name its mailing flag sendKey. */
    private static Map<String, Object> olderCourse(Map<String, Object> c, Map<String, Object> o, String sendKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", o.get("title"));
        m.put("icon", o.get("icon"));
        m.put("teacher", c.get("teachers"));
        m.put("activeTime", c.get("activeTime"));
        m.put("startDate", c.get("startdate") != null ? c.get("startdate") : "随到随学");
        m.put(sendKey, c.get("issend") != null ? c.get("issend") : 0);
        return m;
    }

    /** A course order on the older details page: its course, its amounts and voucher, its team. */
    private static Object olderOrderInfo(Store st, ApiServer.Req req) {
        Map<String, Object> o = order(st, req.user(), req.need("id"));
        Map<String, Object> c = st.first("courses", "id", o.get("courseId"));
        if (c == null) {
            throw new ApiServer.Fail("201", "该订单不是课程订单");
        }
        Map<String, Object> course = olderCourse(c, o, "issend");
        course.put("courseType", c.get("type"));
        course.put("id", String.valueOf(c.get("id")));
        Map<String, Object> order = new LinkedHashMap<>();
        Map<String, Object> v = st.first("vouchers", "id", o.get("voucherId"));
        order.put("isvouchers", v == null ? 0 : 1);
        order.put("vouchersvalue", v == null ? "" : "-¥" + money(v.get("denomination")));
        Map<String, Object> team = st.first("gbTeams", "id", o.get("teamId"));
        if (team != null) {
            Map<String, Object> gb = new LinkedHashMap<>();
            gb.put("totalNumber", String.valueOf(st.first("gbRules", "id", team.get("ruleId")).get("number")));
            gb.put("successTime", filled(st, team));
            gb.put("status", teamStatus(st, team));
            order.put("gb", gb);
        }
        order.put("orderNumber", o.get("orderNumber"));
        order.put("createdate", o.get("created"));
        // the page's status is the payment's (1 paid, whatever its team's state)
        order.put("status", "paid".equals(o.get("status")) ? "1" : code(st, o));
        order.put("payType", o.get("payType"));
        order.put("orderamount", money(o.get("totalAmount")));
        order.put("freight", money(0));
        order.put("finalamount", money(o.get("finalAmount")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("course", course);
        out.put("order", order);
        // the trace of the order's shipment, if it has one (none: the page says 暂无物流信息)
        Map<String, Object> sh = st.first("shipments", "orderNumber", o.get("orderNumber"));
        if (sh != null) {
            out.put("trac", tracks(sh));
        }
        return out;
    }

    // ---- the mall

    /**
     * Exchanges a mall item for diamonds: a physical item (1) answers its exchange record's id for the address
     * step, a voucher (2) gives the user a voucher, material (3) answers its files (again without cost once
     * bought).
     */
    private static Object buyGoods(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> g = goods(st, req.need("id"));
        int type = (int) num(g.get("goodsType"));
        Map<String, Object> before = bought(st, user, g);
        if (before != null && type == 3) {
            return files(st, req, g);
        }
        if (before != null && type == 1 && before.get("deliveryId") == null) {
            return String.valueOf(before.get("id"));
        }
        if (num(g.get("stock")) <= 0) {
            throw new ApiServer.Fail("201", "该商品已兑换完");
        }
        Map<String, Object> wallet = MockArea.wallet(st, user);
        int price = (int) num(g.get("price"));
        if (num(wallet.get("diamonds")) < price) {
            throw new ApiServer.Fail("50000045", "能量钻不足，还需" + (int) (price - num(wallet.get("diamonds"))) + "个能量钻");
        }
        earn(st, user, -price, "兑换" + g.get("name"));
        g.put("stock", (int) num(g.get("stock")) - 1);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNumber", "DH" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", st.table("orders").size() + 1));
        o.put("userId", user.get("id"));
        o.put("type", "9");
        o.put("goodsId", g.get("id"));
        o.put("goodsType", type);
        o.put("title", g.get("name"));
        o.put("icon", g.get("pic"));
        o.put("totalAmount", price);
        o.put("finalAmount", price);
        o.put("status", "done");
        o.put("created", now());
        st.insert("orders", o);
        req.push(notice(user, "兑换了" + g.get("name")));
        if (type == 2) {
            return String.valueOf(giveVoucher(st, user, g.get("name"), g.get("denomination")).get("id"));
        }
        return type == 3 ? files(st, req, g) : String.valueOf(o.get("id"));
    }

    /** Gives the user a new voucher for all courses, good for 30 days (a mall exchange, a claimed gift). */
    static Map<String, Object> giveVoucher(Store st, Map<String, Object> user, Object name, Object denomination) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("userId", user.get("id"));
        v.put("name", name);
        v.put("denomination", num(denomination));
        v.put("stopDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 30L * 86400000)));
        v.put("wholesitecourse", "全站课程通用");
        v.put("isNew", 1);
        v.put("courseId", 0);
        v.put("type", 0);
        v.put("state", 0);
        st.insert("vouchers", v);
        return v;
    }

    private static List<Object> files(Store st, ApiServer.Req req, Map<String, Object> g) {
        List<Object> out = new ArrayList<>();
        for (Object path : (List<?>) g.get("files")) {
            Map<String, Object> f = st.first("files", "path", path);
            if (f != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", f.get("title"));
                m.put("path", CourseArea.fileUrl(req, String.valueOf(path)));
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> bought(Store st, Map<String, Object> user, Map<String, Object> g) {
        for (Map<String, Object> o : st.where("orders", "userId", user.get("id"))) {
            if ("9".equals(o.get("type")) && same(o.get("goodsId"), g.get("id"))) {
                return o;
            }
        }
        return null;
    }

    /** Adds (or with a negative count spends) diamonds and writes the history row. */
    private static void earn(Store st, Map<String, Object> user, int stones, String reason) {
        Map<String, Object> wallet = MockArea.wallet(st, user);
        wallet.put("diamonds", (int) num(wallet.get("diamonds")) + stones);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("userId", user.get("id"));
        log.put("time", now());
        log.put("reason", reason);
        log.put("stone", (stones > 0 ? "+" : "") + stones);
        st.insert("diamondLogs", log);
    }

    /**
     * Rewards the tasks the account's state shows done and not yet rewarded: the nickname (task 1) once the user
     * set one, the avatar (task 2) once one is set, the invitation (task 5) once for each user registered with the
     * user's invitation code, the daily practice (task 6) once for each random practice handed in today.
     */
    private static void settleTasks(Store st, Map<String, Object> user) {
        int invited = st.where("users", "invitedBy", user.get("id")).size();
        int practised = 0;
        for (Map<String, Object> ex : st.where("practiceExercises", "owner", "u" + user.get("id"))) {
            if (same(ex.get("type"), PracticeArea.RANDOM) && "2".equals(ex.get("status"))
                    && today(ex.get("submitted"))) {
                practised++;
            }
        }
        int[][] progress = {{1, Boolean.TRUE.equals(user.get("nicknameSet")) ? 1 : 0},
                {2, user.get("headPic") == null || String.valueOf(user.get("headPic")).isEmpty() ? 0 : 1}, {5, invited},
                {6, practised}};
        for (int[] p : progress) {
            Map<String, Object> t = st.first("diamondTasks", "id", p[0]);
            while (t != null && doneCount(st, user, t) < Math.min(p[1], num(t.get("total")))) {
                complete(st, user, t);
            }
        }
    }

    /**
     * The diamond tasks a practice paper's hand-in just completed once, as its report lists them (TasksBean): the
     * daily practice (task 6) for a random one of the 行测 banks, the ones settleTasks counts.
     */
    static List<Object> handInTasks(Store st, Map<String, Object> user, Map<String, Object> ex) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> t = st.first("diamondTasks", "id", 6);
        if (user == null || st instanceof TeacherArea.Bank || !same(ex.get("type"), PracticeArea.RANDOM)) {
            return out;
        }
        int before = doneCount(st, user, t);
        settleTasks(st, user);
        int done = doneCount(st, user, t);
        if (done > before) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", t.get("title"));
            m.put("desc", t.get("desc"));
            m.put("stone", String.valueOf(t.get("stone")));
            m.put("done", String.valueOf(done));
            m.put("total", String.valueOf(t.get("total")));
            m.put("status", done >= num(t.get("total")) ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    /** Records one completion of a diamond task and pays its diamonds. */
    private static void complete(Store st, Map<String, Object> user, Map<String, Object> t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.get("id"));
        row.put("taskId", t.get("id"));
        row.put("time", now());
        st.insert("taskDone", row);
        earn(st, user, (int) num(t.get("stone")), "完成任务：" + t.get("title"));
    }

    /** How often the user completed a task; the daily practice (task 6) counts today's. */
    private static int doneCount(Store st, Map<String, Object> user, Map<String, Object> t) {
        int n = 0;
        for (Map<String, Object> d : st.where("taskDone", "userId", user.get("id"))) {
            if (same(d.get("taskId"), t.get("id"))
                    && (num(t.get("id")) != 6 || today(d.get("time")))) {
                n++;
            }
        }
        return n;
    }

    // ---- group buys

    /** Members still needed: the tier's size less the team's paid orders. */
    private static int left(Store st, Map<String, Object> t) {
        Map<String, Object> rule = st.first("gbRules", "id", t.get("ruleId"));
        return (int) num(rule.get("number")) - members(st, t).size();
    }

    private static List<Map<String, Object>> members(Store st, Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.where("orders", "teamId", t.get("id"))) {
            if ("paid".equals(o.get("status"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A team others may join: its leader has paid, places are left and time too. */
    private static boolean open(Store st, Map<String, Object> t) {
        return !members(st, t).isEmpty() && left(st, t) > 0 && remaining(t) > 0;
    }

    /** The team's state: 1 filled, 2 closed unfilled, 0 forming. */
    private static int teamStatus(Store st, Map<String, Object> t) {
        return left(st, t) <= 0 ? 1 : remaining(t) <= 0 ? 2 : 0;
    }

    /** When a filled team filled: its last member's order time; null while places are left. */
    private static String filled(Store st, Map<String, Object> t) {
        return t == null || left(st, t) > 0 ? null
                : members(st, t).stream().map(m -> String.valueOf(m.get("created"))).max(String::compareTo).get();
    }

    /** Milliseconds until the team closes. */
    private static long remaining(Map<String, Object> t) {
        return until(String.valueOf(t.get("expires")));
    }

    private static Map<String, Object> teamCard(Store st, Map<String, Object> t, Map<String, Object> user) {
        Map<String, Object> rule = st.first("gbRules", "id", t.get("ruleId"));
        Map<String, Object> leader = st.first("users", "id", t.get("leaderId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(t.get("id")));
        m.put("total", String.valueOf(rule.get("number")));
        m.put("role", user != null && same(user.get("id"), t.get("leaderId")) ? 1 : 0);
        m.put("remaningNumber", String.valueOf(left(st, t)));
        m.put("remainngTime", Math.max(0, remaining(t)));
        m.put("price", money(rule.get("money")));
        m.put("nickName", leader == null ? "" : leader.get("nickname"));
        m.put("icon", leader == null ? "" : leader.get("headPic"));
        return m;
    }

    /**
     * A team: its members, how many are still needed and for how long, share data, the open teams of the course
     * (this one first: the page's join orders into the first).
     */
    private static Object team(Store st, ApiServer.Req req, Map<String, Object> t) {
        Map<String, Object> user = req.userOrNull();
        Map<String, Object> c = st.first("courses", "id", t.get("courseId"));
        Map<String, Object> rule = st.first("gbRules", "id", t.get("ruleId"));
        List<Object> joins = new ArrayList<>();
        boolean mine = false;
        for (Map<String, Object> o : members(st, t)) {
            Map<String, Object> u = st.first("users", "id", o.get("userId"));
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("nickName", u.get("nickname"));
            j.put("icon", u.get("headPic"));
            joins.add(j);
            mine |= user != null && same(u.get("id"), user.get("id"));
        }
        int left = left(st, t);
        Map<String, Object> summer = new LinkedHashMap<>();
        summer.put("courseId", c.get("id"));
        summer.put("price", money(rule.get("money")));
        summer.put("hasBuy", mine ? 1 : 0);
        summer.put("status", teamStatus(st, t));
        summer.put("successMsg", left <= 0 ? "拼团成功" : "还差" + left + "人成团");
        summer.put("remaningNumber", left);
        summer.put("total", rule.get("number"));
        summer.put("courseName", c.get("name"));
        summer.put("remainngTime", Math.max(0, remaining(t)));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", "一起拼团：" + c.get("name"));
        share.put("link", CourseArea.fileUrl(req, "courseSys/app/course/content?id=" + c.get("id")));
        share.put("descc", rule.get("number") + "人团，拼团价¥" + money(rule.get("money")));
        share.put("icon", c.get("icon"));
        List<Object> teams = new ArrayList<>();
        List<Map<String, Object>> course = new ArrayList<>(st.where("gbTeams", "courseId", c.get("id")));
        course.remove(t);
        course.add(0, t);
        for (Map<String, Object> other : course) {
            if (open(st, other)) {
                Map<String, Object> leader = st.first("users", "id", other.get("leaderId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("icon", leader.get("headPic"));
                m.put("nickName", leader.get("nickname"));
                m.put("time", other.get("expires"));
                m.put("status", "还差" + left(st, other) + "人");
                m.put("role", 0);
                m.put("id", other.get("id"));
                teams.add(m);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("joins", joins);
        out.put("summer", summer);
        out.put("share", share);
        out.put("teams", teams);
        return out;
    }

    // ---- state

    /** An order of the user by its number (or id). */
    private static Map<String, Object> order(Store st, Map<String, Object> user, String number) {
        Map<String, Object> o = st.first("orders", "orderNumber", number.trim());
        if (o == null) {
            o = st.first("orders", "id", number.trim());
        }
        if (o == null || !same(o.get("userId"), user.get("id"))) {
            throw new ApiServer.Fail("404", "订单不存在");
        }
        return o;
    }

    /**
     * The status code of the order lists: 6 cancelled, 0 unpaid, a paid group order its team's state (as its team
     * page says: 0 forming, 1 filled, 2 closed unfilled), 1 paid or exchanged.
     */
    private static String code(Store st, Map<String, Object> o) {
        Object s = o.get("status");
        Map<String, Object> team = st.first("gbTeams", "id", o.get("teamId"));
        return "cancelled".equals(s) ? "6" : "unpaid".equals(s) ? "0" : team != null ? String.valueOf(teamStatus(st, team)) : "paid".equals(s) || "done".equals(s) ? "1" : "0";
    }

    private static Map<String, Object> address(Store st, Map<String, Object> user, String id) {
        Map<String, Object> a = st.first("addresses", "id", id.trim());
        if (a == null || !same(a.get("userId"), user.get("id"))) {
            throw new ApiServer.Fail("404", "地址不存在");
        }
        return a;
    }

    private static Map<String, Object> goods(Store st, String id) {
        Map<String, Object> g = st.first("mallGoods", "id", id.trim());
        if (g == null) {
            throw new ApiServer.Fail("404", "商品不存在");
        }
        return g;
    }

    private static boolean usable(Map<String, Object> v) {
        return num(v.get("state")) == 0 && until(v.get("stopDate") + " 23:59:59") > 0;
    }

    /** An unused, unexpired voucher for this course (or for all courses) worth less than its price. */
    private static boolean fits(Map<String, Object> v, Map<String, Object> c) {
        return usable(v) && (num(v.get("courseId")) == 0 || same(v.get("courseId"), c.get("id")))
                && num(v.get("denomination")) < num(c.get("price"));
    }

    /** An unused, unexpired voucher for all courses worth less than the price (of an explanation video). */
    static boolean fitsAll(Map<String, Object> v, Object price) {
        return usable(v) && num(v.get("courseId")) == 0 && num(v.get("denomination")) < num(price);
    }

    static Map<String, Object> voucherCard(Map<String, Object> v) {
        Map<String, Object> m = Store.pick(v, "id", "stopDate", "wholesitecourse", "name", "isNew", "state", "courseId", "type");
        if (num(v.get("courseId")) == 0) {
            m.put("type", -1); // a site-wide voucher: the app sends it to the course catalogue
        }
        m.put("denomination", num(v.get("denomination")));
        long left = until(v.get("stopDate") + " 23:59:59");
        m.put("remainDay", num(v.get("state")) != 0 ? 0 : left <= 0 ? -1 : left < 7L * 86400000 ? (int) (left / 86400000) + 1 : 0);
        return m;
    }

    /** A step of a shipment's track: status "1" sent, "2" on the way (station "未发货": not sent yet), "3" received. */
    private static Map<String, Object> track(String time, String status, String station) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("acceptTime", time);
        m.put("status", status);
        m.put("acceptStation", station);
        return m;
    }

    /** A shipment's track, newest step first. */
    private static List<Object> tracks(Map<String, Object> sh) {
        List<Object> tracks = new ArrayList<>((List<?>) sh.get("tracks"));
        Collections.reverse(tracks);
        return tracks;
    }

    /** The user's rows of a table, newest first. */
    private static List<Map<String, Object>> mine(Store st, String table, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>(st.where(table, "userId", user.get("id")));
        Collections.reverse(rows);
        return rows;
    }

    private static Map<String, Object> listOf(List<Object> list) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        return out;
    }

    private static String tail(ApiServer.Req req, String prefix) {
        String id = req.key.substring(prefix.length());
        if (id.isEmpty()) {
            throw new ApiServer.Fail("101", "缺少参数 id");
        }
        return id;
    }

    /** Milliseconds from now until a "yyyy-MM-dd HH:mm:ss" time (negative when past). */
    private static long until(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(String.valueOf(time)).getTime()
                    - System.currentTimeMillis();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Whether a stored time ("yyyy-MM-dd HH:mm...") falls on today. */
    private static boolean today(Object time) {
        return String.valueOf(time).startsWith(now().substring(0, 10));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String money(Object v) {
        return String.format(Locale.US, "%.2f", num(v));
    }
}
