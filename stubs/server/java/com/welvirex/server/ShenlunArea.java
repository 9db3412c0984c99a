/*
 * API stand-in: the essay (申论) module, ARGUMENTATION_BASE_URL = host + "argumentation/": question types
 * and their categories, a category's questions and materials, papers (真题 / mock) by area, type and year,
 * answers saved per user and question or paper, hand-in for correction against the user's correction
 * credits, correction reports scored from the answer text against the reference answer's key points,
 * correction history, credit price tiers and orders (which stay unpaid). Material and question pages,
 * PDF downloads, report share pages and the promotion page are served as HTML/PDF under the same base.
 * A question's explanation video ("slVideos") is listed, played or priced on xc/intro/list/sl, xc/intro/video and
 * xc/intro/buy/info, owned through a paid order of type 12 in "orders"; xc/question/intro answers a question's intro
 * and reference answer. Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class ShenlunArea implements ApiServer.Area {

    private static final String A = "argumentation/";
    /** Credit kinds (slPrices ids): single question mock / real, full paper mock / real. */
    private static final int SINGLE_MOCK = 1, SINGLE_REAL = 2, PAPER_MOCK = 3, PAPER_REAL = 4;
    private static final int HISTORY_PAGE = 10;

    @Override
    public void register(ApiServer s) {
        Store st = s.store;

        // ---- question types, categories, questions ----
        s.route(A + "index/statics", req -> statics(st, req.userOrNull()));
        s.route(A + "index/catory", req -> {
            Map<String, Object> user = req.userOrNull();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : st.where("slCatories", "type", req.num("type", 1))) {
                rows.add(catoryItem(st, c, user));
            }
            return listOf(Store.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route(A + "catory/get", req -> {
            Map<String, Object> c = need(st, "slCatories", req.need("id"), "分类不存在");
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Object qid : ids(c.get("questionIds"))) {
                Map<String, Object> q = st.first("slQuestions", "id", qid);
                if (q != null) {
                    questions.add(Store.pick(q, "id", "title", "source"));
                }
            }
            if (questions.isEmpty()) {
                throw new ApiServer.Fail("404", "该分类暂无题目");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", c.get("title"));
            out.put("current", current(st, req, st.first("slQuestions", "id", questions.get(0).get("id"))));
            out.put("questions", questions);
            return out;
        });
        s.route(A + "question/get", req -> current(st, req, need(st, "slQuestions", req.need("id"), "题目不存在")));
        s.route(A + "question/fromCatory", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> q = need(st, "slQuestions", req.need("id"), "题目不存在");
            Map<String, Object> draft = draft(st, "slCorrects", user, "questionId", q.get("id"), null);
            List<Object> out = new ArrayList<>();
            out.add(answerItem(req, q, draft == null ? null : draft.get("answer"), draft == null ? 0 : num(draft.get("time")), 0));
            return out;
        });
        s.route(A + "question/answers", req -> {
            Map<String, Object> q = need(st, "slQuestions", req.need("id"), "题目不存在");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", q.get("id"));
            out.put("title", q.get("title"));
            out.put("catoryTitle", ownerTitle(st, q));
            out.put("questionContent", q.get("content"));
            out.put("content", q.get("answer"));
            out.put("url", page(req, "page/question", q.get("id")));
            out.put("video", video(st, req.userOrNull(), q));
            return out;
        });

        // ---- single question answers and corrections ----
        s.route(A + "correct/catory/saveAnswer", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> q = need(st, "slQuestions", req.need("id"), "题目不存在");
            Map<String, Object> draft = draft(st, "slCorrects", user, "questionId", q.get("id"), null);
            if (draft == null) {
                draft = new LinkedHashMap<>();
                draft.put("userId", user.get("id"));
                draft.put("questionId", q.get("id"));
                draft.put("state", "saved");
                st.insert("slCorrects", draft);
            }
            draft.put("answer", req.str("answer", ""));
            draft.put("time", Math.max(0, req.num("time", 0)));
            draft.put("saveTime", now());
            return draft.get("id");
        });
        s.route(A + "correct/catory/correct", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> rec = owned(st, "slCorrects", req.need("correctId"), user);
            if ("corrected".equals(rec.get("state"))) {
                return rec.get("id");
            }
            Map<String, Object> q = need(st, "slQuestions", rec.get("questionId"), "题目不存在");
            int kind = num(q.get("isReal")) == 1 ? SINGLE_REAL : SINGLE_MOCK;
            if (balance(st, user, kind) <= 0) {
                return envelope("9999", "单题批改次数不足，请先购买", kind);
            }
            rec.put("result", score(q, String.valueOf(rec.get("answer"))));
            rec.put("priceId", kind);
            rec.put("state", "corrected");
            rec.put("correctTime", now());
            return rec.get("id");
        });
        s.route(A + "correct/catory/correctInfor", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> rec = corrected(owned(st, "slCorrects", req.need("id"), user));
            Map<String, Object> q = need(st, "slQuestions", rec.get("questionId"), "题目不存在");
            List<Object> list = new ArrayList<>();
            list.add(reportItem(st, req, rec, q, str(rec.get("answer")), num(rec.get("time")), asMap(rec.get("result"))));
            return report(req, "catory", rec, ownerTitle(st, q), list);
        });
        s.route(A + "correct/catory/history", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : correctedOf(st, "slCorrects", user)) {
                Map<String, Object> q = st.first("slQuestions", "id", rec.get("questionId"));
                if (q == null) {
                    continue;
                }
                rows.add(historyItem(rec, ownerTitle(st, q) + " " + q.get("title"), asMap(rec.get("result")),
                        q.get("videoId") == null ? "0" : "1"));
            }
            return history(rows, req.num("pageIndex", 1));
        });
        s.route(A + "correct/catory/get", req -> {
            Map<String, Object> rec = owned(st, "slCorrects", req.need("id"), req.user());
            Map<String, Object> q = need(st, "slQuestions", rec.get("questionId"), "题目不存在");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("correctId", rec.get("id"));
            out.put("source", q.get("source"));
            out.put("url", pdfLink(req, "download/question", q.get("id")));
            out.put("materials", materials(st, req, q.get("materialIds")));
            return out;
        });

        // ---- papers ----
        s.route(A + "basicData/all", req -> basicData(st));
        s.route(A + "index/exam", req -> {
            Map<String, Object> user = req.userOrNull();
            int areaId = req.num("areaId", 0), type = req.num("type", -1), year = req.num("year", -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : st.table("slPapers")) {
                if ((areaId > 0 && num(p.get("areaId")) != areaId) || (type >= 0 && num(p.get("type")) != type)
                        || (year > 0 && num(p.get("year")) != year)) {
                    continue;
                }
                List<Map<String, Object>> done = user == null ? new ArrayList<>() : correctedOf(st, "slExamCorrects", user, "examId", p.get("id"));
                Map<String, Object> item = Store.pick(p, "id", "title");
                item.put("score", text(best(done)));
                item.put("count", done.size());
                rows.add(item);
            }
            return listOf(Store.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route(A + "index/areaExam", req -> {
            int type = req.num("type", -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : st.table("slAreas")) {
                int n = 0;
                for (Map<String, Object> p : st.where("slPapers", "areaId", a.get("id"))) {
                    if (type < 0 || num(p.get("type")) == type) {
                        n++;
                    }
                }
                Map<String, Object> item = Store.pick(a, "id", "name");
                item.put("countNum", String.valueOf(n));
                rows.add(item);
            }
            return listOf(Store.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        s.route(A + "exam/get", req -> {
            Map<String, Object> p = need(st, "slPapers", req.need("id"), "试卷不存在");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", p.get("title"));
            out.put("url", pdfLink(req, "download/exam", p.get("id")));
            out.put("materials", materials(st, req, p.get("materialIds")));
            return out;
        });
        s.route(A + "exam/answer", req -> {
            Map<String, Object> p = need(st, "slPapers", req.need("id"), "试卷不存在");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> q : st.where("slQuestions", "examId", p.get("id"))) {
                Map<String, Object> item = Store.pick(q, "id", "title");
                item.put("url", page(req, "page/question", q.get("id")));
                item.put("questionContent", q.get("content"));
                item.put("content", q.get("answer"));
                item.put("video", video(st, req.userOrNull(), q));
                list.add(item);
            }
            return listOf(list);
        });
        s.route(A + "question/fromExam", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> p = need(st, "slPapers", req.need("eid"), "试卷不存在");
            Map<String, Object> draft = draft(st, "slExamCorrects", user, "examId", p.get("id"), mocksId(req));
            Map<String, Object> answers = draft == null ? new LinkedHashMap<>() : asMap(draft.get("answers"));
            Map<String, Object> times = draft == null ? new LinkedHashMap<>() : asMap(draft.get("times"));
            List<Object> list = new ArrayList<>();
            int position = 0;
            for (Map<String, Object> q : st.where("slQuestions", "examId", p.get("id"))) {
                String key = String.valueOf(q.get("id"));
                list.add(answerItem(req, q, answers.get(key), num(times.get(key)), ++position));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("time", draft == null ? 0 : num(draft.get("time")));
            out.put("list", list);
            return out;
        });
        s.route(A + "correct/exam/saveAnswer", req -> saveExam(st, req, false));
        s.route(A + "correct/exam/saveAnswerMocks", req -> saveExam(st, req, true));
        s.route(A + "correct/exam/correct", req -> correctExam(st, req));
        s.route(A + "correct/exam/correctMocks", req -> correctExam(st, req));
        s.route(A + "correct/exam/correctInfor", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> rec = corrected(owned(st, "slExamCorrects", req.need("id"), user));
            Map<String, Object> p = need(st, "slPapers", rec.get("examId"), "试卷不存在");
            Map<String, Object> answers = asMap(rec.get("answers"));
            Map<String, Object> times = asMap(rec.get("times"));
            Map<String, Object> results = asMap(rec.get("result"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> q : st.where("slQuestions", "examId", p.get("id"))) {
                String key = String.valueOf(q.get("id"));
                list.add(reportItem(st, req, rec, q, str(answers.get(key)), num(times.get(key)), asMap(asMap(results.get("items")).get(key))));
            }
            return report(req, "exam", rec, str(p.get("title")), list);
        });
        s.route(A + "correct/exam/history", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : correctedOf(st, "slExamCorrects", user)) {
                Map<String, Object> p = st.first("slPapers", "id", rec.get("examId"));
                if (p != null) {
                    rows.add(historyItem(rec, str(p.get("title")), asMap(rec.get("result")), "0"));
                }
            }
            return history(rows, req.num("pageIndex", 1));
        });
        s.route(A + "correct/exam/get", req -> {
            Map<String, Object> rec = owned(st, "slExamCorrects", req.need("id"), req.user());
            Map<String, Object> p = need(st, "slPapers", rec.get("examId"), "试卷不存在");
            Map<String, Object> area = st.first("slAreas", "id", p.get("areaId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("correctId", rec.get("id"));
            out.put("source", (area == null ? "" : area.get("name") + " ") + p.get("year"));
            out.put("url", pdfLink(req, "download/exam", p.get("id")));
            out.put("materials", materials(st, req, p.get("materialIds")));
            return out;
        });

        // ---- credits, orders ----
        s.route(A + "price/index", req -> {
            Map<String, Object> user = req.user();
            List<Object> prices = new ArrayList<>();
            List<Object> accounts = new ArrayList<>();
            for (Map<String, Object> p : st.table("slPrices")) {
                prices.add(Store.pick(p, "id", "price", "title"));
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("title", p.get("title"));
                a.put("count", balance(st, user, num(p.get("id"))));
                accounts.add(a);
            }
            Map<String, Object> act = new LinkedHashMap<>();
            act.put("title", "");
            act.put("url", "");
            for (Map<String, Object> row : st.table("slActs")) {
                if (Boolean.TRUE.equals(row.get("active"))) {
                    act.put("title", row.get("title"));
                    act.put("url", page(req, "act/page", row.get("id")));
                    break;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("prices", prices);
            out.put("accounts", accounts);
            out.put("act", act);
            return out;
        });
        s.route(A + "order/add", req -> {
            Map<String, Object> user = req.user();
            int payType = req.num("payType", -1);
            if (payType != 0 && payType != 1) {
                throw new ApiServer.Fail("101", "请选择支付方式");
            }
            List<Object> items = new ArrayList<>();
            double amount = 0;
            for (String part : req.need("externalNo").split(",")) {
                String[] kv = part.trim().split("-");
                Map<String, Object> price = kv.length == 2 ? st.first("slPrices", "id", kv[0].trim()) : null;
                int count;
                try {
                    count = Integer.parseInt(kv[1].trim());
                } catch (Exception e) {
                    count = -1;
                }
                if (price == null || count < 0) {
                    throw new ApiServer.Fail("101", "购买信息有误");
                }
                if (count > 0) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("priceId", price.get("id"));
                    item.put("count", count);
                    items.add(item);
                    amount += ((Number) price.get("price")).doubleValue() * count;
                }
            }
            if (items.isEmpty()) {
                throw new ApiServer.Fail("101", "请填写购买次数");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNumber", "SL" + System.currentTimeMillis() + (st.table("slOrders").size() + 1));
            order.put("userId", user.get("id"));
            order.put("items", items);
            order.put("amount", Math.round(amount * 100) / 100.0);
            order.put("payType", payType);
            order.put("paid", false);
            order.put("createTime", now());
            st.insert("slOrders", order);
            return Store.pick(order, "payType", "orderNumber");
        });
        s.route(A + "payx/ali", req -> {
            Map<String, Object> order = unpaidOrder(st, req);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("success", true);
            // The order string carries no sign or sign_type parameter, whereas Alipay's app
            // payment expects one signed with the merchant's key over these fields, so the Alipay
            // SDK cannot turn this body into a real payment.
            out.put("body", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.get("orderNumber")
                    + "&total_amount=" + order.get("amount") + "&subject=申论批改次数");
            return out;
        });
        s.route(A + "payx/wx", req -> {
            Map<String, Object> order = unpaidOrder(st, req);
            Map<String, Object> out = new LinkedHashMap<>();
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            out.put("appid", "wx-stand-in");
            out.put("partnerid", "stand-in");
            out.put("prepayid", "prepay" + order.get("orderNumber"));
            out.put("noncestr", md5(order.get("orderNumber") + stamp).substring(0, 16));
            out.put("timestamp", stamp);
            out.put("package", "Sign=WXPay");
            // The sign is an MD5 of the map's toString() text with no merchant key, unlike WeChat
            // Pay, which signs the key=value pairs sorted by name and joined with & plus the
            // merchant key, so WeChat's own check would reject this sign.
            out.put("sign", md5(out.toString()));
            return out;
        });
        s.route(A + "consume/argumentation", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> done = correctedOf(st, "slCorrects", user);
            done.addAll(correctedOf(st, "slExamCorrects", user));
            done.sort((a, b) -> str(b.get("correctTime")).compareTo(str(a.get("correctTime"))));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> rec : done) {
                Map<String, Object> price = st.first("slPrices", "id", rec.get("priceId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", price == null ? "批改" : price.get("title"));
                item.put("time", rec.get("correctTime"));
                item.put("number", 1);
                rows.add(item);
            }
            return listOf(Store.page(rows, req.num("pageIndex", 1), HISTORY_PAGE));
        });
        // photo answers: the upload is kept, but recognising text is a service this stand-in doesn't have
        s.route(A + "ocr/image", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("bytes", req.files.isEmpty() ? 0 : req.files.values().iterator().next().length);
            row.put("time", now());
            st.insert("slOcrUploads", row);
            throw new ApiServer.Fail("201", "图片识别服务暂不可用");
        });

        // ---- pages and files the replies link to ----
        s.route(A + "page/material", req -> {
            Map<String, Object> m = need(st, "slMaterials", req.need("id"), "资料不存在");
            return html(str(m.get("title")), str(m.get("content")));
        });
        s.route(A + "page/question", req -> {
            Map<String, Object> q = need(st, "slQuestions", req.need("id"), "题目不存在");
            return html(str(q.get("title")), str(q.get("content")));
        });
        s.route(A + "download/question/", req -> {
            Map<String, Object> q = need(st, "slQuestions", fileId(req), "题目不存在");
            return pdf(ownerTitle(st, q) + " " + q.get("title"), "Question " + q.get("id"), q.get("materialIds"));
        });
        s.route(A + "download/exam/", req -> {
            Map<String, Object> p = need(st, "slPapers", fileId(req), "试卷不存在");
            return pdf(str(p.get("title")), "Paper " + p.get("id") + " (" + p.get("year") + ")", p.get("materialIds"));
        });
        s.route(A + "share/correct", req -> {
            String table = "exam".equals(req.str("kind")) ? "slExamCorrects" : "slCorrects";
            Map<String, Object> rec = corrected(need(st, table, req.need("id"), "批改记录不存在"));
            Map<String, Object> result = asMap(rec.get("result"));
            return html("批改报告", "<p>得分：" + text(dbl(result.get("score"))) + " / " + text(dbl(result.get("total")))
                    + "</p>" + str(result.get("resultContent")));
        });
        s.route(A + "act/page", req -> {
            Map<String, Object> act = need(st, "slActs", req.need("id"), "活动不存在");
            String link = page(req, "act/page", act.get("id"));
            return html(str(act.get("title")), str(act.get("content"))
                    + "<p><a href=\"share://act?title=" + enc(str(act.get("title"))) + "&link=" + enc(link)
                    + "&name=" + enc(str(act.get("title"))) + "&code=&icon=&desc=" + enc(str(act.get("desc")))
                    + "\">分享给好友</a></p>");
        });

        // ---- explanation videos ("slVideos") on the video paths under ApiUrls.baseUrl; other ids go on to PracticeArea's
        ApiServer.Route practiceVideo = s.route("xc/intro/video");
        s.route("xc/intro/video", req -> {
            Map<String, Object> v = st.first("slVideos", "id", req.need("id"));
            if (v == null) {
                return practiceVideo.handle(req);
            }
            Map<String, Object> user = req.userOrNull();
            if (num(v.get("price")) > 0 && (user == null || paidVideoOrder(st, user, v.get("id")) == null)) {
                throw new ApiServer.Fail("6000000001", "请先购买视频解析");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("vid", v.get("vid"));
            out.put("token", Integer.toHexString((str(user == null ? null : user.get("id")) + "/" + v.get("vid")).hashCode()));
            return out;
        });
        // the video analyses list: the questions with a video, and until when the user may watch each
        s.route("xc/intro/list/sl", req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> q : st.table("slQuestions")) {
                Map<String, Object> video = video(st, req.userOrNull(), q);
                if (video != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", st.first("slVideos", "id", q.get("videoId")).get("title"));
                    row.put("time", dbl(video.get("price")) <= 0 ? "长期有效" : num(video.get("buy")) == 1 ? video.get("deadLine") : "未购买");
                    row.put("QId", String.valueOf(q.get("id")));
                    rows.add(row);
                }
            }
            return listOf(Store.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10)));
        });
        // a question's intro and reference answer, as a scanned code or the video list opens it
        s.route("xc/question/intro", req -> {
            Map<String, Object> q = need(st, "slQuestions", req.need("id"), "题目不存在");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("QId", q.get("id"));
            out.put("title", q.get("title"));
            out.put("url", page(req, "page/question", q.get("id")));
            out.put("content", q.get("content"));
            out.put("standardAnswer", q.get("answer"));
            out.put("score", dbl(q.get("score")));
            out.put("intro", q.get("intro"));
            out.put("correctStandard", q.get("standard"));
            out.put("video", video(st, req.userOrNull(), q));
            List<Object> materials = new ArrayList<>();
            for (Object id : ids(q.get("materialIds"))) {
                materials.add(pair("id", id, "url", page(req, "page/material", id)));
            }
            out.put("materials", materials);
            return out;
        });
        ApiServer.Route practiceBuyInfo = s.route("xc/intro/buy/info");
        s.route("xc/intro/buy/info", req -> {
            Map<String, Object> v = st.first("slVideos", "id", req.need("id"));
            if (v == null) {
                return practiceBuyInfo.handle(req);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("time", PracticeArea.aYearOn());
            out.put("voucher", PracticeArea.vouchers(st, req.userOrNull(), v.get("price")));
            out.put("type", "12");
            out.put("price", text(dbl(v.get("price"))));
            return out;
        });
    }

    // ---- the routes' work ----

    private static Object statics(Store st, Map<String, Object> user) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : st.table("slTypes")) {
            int total = 0, has = 0;
            double ratios = 0;
            for (Map<String, Object> c : st.where("slCatories", "type", t.get("type"))) {
                for (Object qid : ids(c.get("questionIds"))) {
                    Map<String, Object> q = st.first("slQuestions", "id", qid);
                    if (q == null) {
                        continue;
                    }
                    total++;
                    List<Map<String, Object>> done = user == null ? new ArrayList<>() : correctedOf(st, "slCorrects", user, "questionId", qid);
                    if (!done.isEmpty()) {
                        has++;
                        ratios += best(done) / Math.max(1, num(q.get("score")));
                    }
                }
            }
            int stone = has == 0 ? 0 : (int) Math.round(10 * ratios / has);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", t.get("name"));
            row.put("has", String.valueOf(has));
            row.put("total", String.valueOf(total));
            row.put("level", has == 0 ? "未开始" : stone <= 4 ? "初级" : stone <= 7 ? "中级" : "高级");
            row.put("stone", stone);
            row.put("type", t.get("type"));
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> catoryItem(Store st, Map<String, Object> c, Map<String, Object> user) {
        int count = 0, open = 0;
        double best = 0;
        for (Object qid : ids(c.get("questionIds"))) {
            List<Map<String, Object>> done = user == null ? new ArrayList<>() : correctedOf(st, "slCorrects", user, "questionId", qid);
            count += done.size();
            best = Math.max(best, best(done));
            if (done.isEmpty()) {
                open++;
            }
        }
        Map<String, Object> item = Store.pick(c, "id", "title", "subTitle");
        item.put("score", text(best));
        item.put("count", count);
        item.put("number", open);
        return item;
    }

    /** A question's source, materials and download address (SingleExamBean.Current). */
    private static Map<String, Object> current(Store st, ApiServer.Req req, Map<String, Object> q) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", q.get("id"));
        out.put("url", pdfLink(req, "download/question", q.get("id")));
        out.put("source", q.get("source"));
        out.put("materials", materials(st, req, q.get("materialIds")));
        return out;
    }

    private static List<Object> materials(Store st, ApiServer.Req req, Object materialIds) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids(materialIds)) {
            Map<String, Object> m = st.first("slMaterials", "id", id);
            if (m != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", m.get("title"));
                row.put("url", page(req, "page/material", id));
                out.add(row);
            }
        }
        return out;
    }

    /** A question to answer with what the user saved for it (SingleAnswerItem / ExamAnswerItem). */
    private static Map<String, Object> answerItem(ApiServer.Req req, Map<String, Object> q, Object answer, int time, int position) {
        Map<String, Object> item = Store.pick(q, "id", "title", "limitUp", "isReal");
        item.put("contentUrl", page(req, "page/question", q.get("id")));
        item.put("time", time);
        item.put("answer", answer == null ? "" : answer);
        if (position > 0) {
            item.put("position", position);
        }
        return item;
    }

    private static Object saveExam(Store st, ApiServer.Req req, boolean mock) {
        Map<String, Object> user = req.user();
        List<Map<String, Object>> posted;
        try {
            posted = new Gson().fromJson(req.need("answers"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (Exception e) {
            throw new ApiServer.Fail("101", "答案格式有误");
        }
        Map<String, Object> paper = null;
        Map<String, Object> answers = new LinkedHashMap<>();
        Map<String, Object> times = new LinkedHashMap<>();
        for (Map<String, Object> a : posted == null ? new ArrayList<Map<String, Object>>() : posted) {
            Map<String, Object> q = st.first("slQuestions", "id", whole(a.get("id")));
            if (q == null || q.get("examId") == null) {
                throw new ApiServer.Fail("101", "题目不存在");
            }
            if (paper == null) {
                paper = st.first("slPapers", "id", q.get("examId"));
            } else if (!same(paper.get("id"), q.get("examId"))) {
                throw new ApiServer.Fail("101", "题目不属于同一试卷");
            }
            String key = String.valueOf(q.get("id"));
            answers.put(key, a.get("content") == null ? "" : String.valueOf(a.get("content")));
            times.put(key, num(whole(a.get("time"))));
        }
        if (paper == null) {
            throw new ApiServer.Fail("101", "没有可保存的答案");
        }
        String mocksId = mocksId(req);
        Map<String, Object> draft = draft(st, "slExamCorrects", user, "examId", paper.get("id"), mocksId);
        if (draft == null) {
            draft = new LinkedHashMap<>();
            draft.put("userId", user.get("id"));
            draft.put("examId", paper.get("id"));
            draft.put("mocksId", mocksId);
            draft.put("state", "saved");
            st.insert("slExamCorrects", draft);
        }
        draft.put("mock", mock);
        draft.put("answers", answers);
        draft.put("times", times);
        draft.put("time", Math.max(0, req.num("time", 0)));
        draft.put("saveTime", now());
        return draft.get("id");
    }

    private static Object correctExam(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> rec = owned(st, "slExamCorrects", req.need("correctId"), user);
        if ("corrected".equals(rec.get("state"))) {
            return rec.get("id");
        }
        Map<String, Object> p = need(st, "slPapers", rec.get("examId"), "试卷不存在");
        int kind = num(p.get("isReal")) == 1 ? PAPER_REAL : PAPER_MOCK;
        // a contest mock's paper (its record carries the mock's id) is taken and corrected without a credit
        boolean contest = !str(rec.get("mocksId")).isEmpty();
        if (!contest && balance(st, user, kind) <= 0) {
            return envelope("9999", "套卷批改次数不足，请先购买", kind);
        }
        Map<String, Object> answers = asMap(rec.get("answers"));
        Map<String, Object> items = new LinkedHashMap<>();
        double score = 0, total = 0;
        int words = 0;
        for (Map<String, Object> q : st.where("slQuestions", "examId", p.get("id"))) {
            Map<String, Object> r = score(q, str(answers.get(String.valueOf(q.get("id")))));
            items.put(String.valueOf(q.get("id")), r);
            score += dbl(r.get("score"));
            total += dbl(r.get("total"));
            words += num(r.get("words"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("score", score);
        result.put("total", total);
        result.put("words", words);
        result.put("resultContent", "<p>全卷得分 " + text(score) + " / " + text(total) + "</p>");
        result.put("items", items);
        rec.put("result", result);
        if (!contest) {
            rec.put("priceId", kind);
        }
        rec.put("state", "corrected");
        rec.put("correctTime", now());
        return rec.get("id");
    }

    /**
     * Scores an answer against the question's key points: a point counts when one of its words appears in
     * the answer; writing well over the word limit costs 2 points.
     */
    static Map<String, Object> score(Map<String, Object> q, String answer) {
        String plain = answer == null ? "" : answer.replaceAll("<[^>]*>", "").replaceAll("\\s+", "");
        if ("null".equals(plain)) {
            plain = "";
        }
        double got = 0, total = 0;
        StringBuilder hit = new StringBuilder(), lost = new StringBuilder();
        int hits = 0, points = 0;
        for (Object o : q.get("points") instanceof List ? (List<?>) q.get("points") : new ArrayList<>()) {
            Map<String, Object> point = asMap(o);
            double value = dbl(point.get("score"));
            total += value;
            points++;
            boolean found = false;
            for (Object w : ids(point.get("words"))) {
                if (!plain.isEmpty() && plain.contains(String.valueOf(w))) {
                    found = true;
                    break;
                }
            }
            if (found) {
                got += value;
                hits++;
                hit.append("<p>✔ ").append(point.get("text")).append("（").append(text(value)).append("分）</p>");
            } else {
                lost.append("<p>✘ ").append(point.get("text")).append("（").append(text(value)).append("分）</p>");
            }
        }
        int limit = num(q.get("limitUp"));
        boolean over = limit > 0 && plain.length() > limit * 1.2;
        if (over) {
            got = Math.max(0, got - 2);
            lost.append("<p>✘ 超出字数限制（").append(limit).append("字），扣2分</p>");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("score", got);
        r.put("total", total);
        r.put("words", plain.length());
        r.put("resultContent", (plain.isEmpty() ? "<p>未作答。</p>" : "<p>答出要点 " + hits + "/" + points + " 个。</p>") + hit);
        r.put("lostContent", lost.toString());
        return r;
    }

    /**
     * A question's explanation video (VideoBean: id, price, buy, deadLine), or null when it has none. The user owns it
     * with a paid order of type 12 for it (externalno = video id, as PayActivity posts it), for a year from the order.
     */
    private static Map<String, Object> video(Store st, Map<String, Object> user, Map<String, Object> q) {
        Map<String, Object> v = q.get("videoId") == null ? null : st.first("slVideos", "id", q.get("videoId"));
        if (v == null) {
            return null;
        }
        Map<String, Object> order = user == null ? null : paidVideoOrder(st, user, v.get("id"));
        String created = order == null ? "" : str(order.get("created"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", v.get("id"));
        out.put("price", v.get("price"));
        out.put("buy", order == null ? 0 : 1);
        out.put("deadLine", created.length() < 10 ? "" : (num(created.substring(0, 4)) + 1) + created.substring(4, 10));
        return out;
    }

    private static Map<String, Object> paidVideoOrder(Store st, Map<String, Object> user, Object videoId) {
        for (Map<String, Object> o : st.where("orders", "userId", user.get("id"))) {
            if (same(o.get("type"), 12) && same(o.get("externalno"), videoId) && "paid".equals(o.get("status"))) {
                return o;
            }
        }
        return null;
    }

    /** One tab of a correction report (CatoryCorrectInfo.CatoryCorrectItem). */
    private static Map<String, Object> reportItem(Store st, ApiServer.Req req, Map<String, Object> rec, Map<String, Object> q,
                                                  String answer, int seconds, Map<String, Object> result) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("type", q.get("type"));
        detail.put("content", q.get("content") + "<p>【我的作答】</p><p>" + (answer == null || answer.isEmpty() ? "（未作答）" : answer) + "</p>");
        detail.put("standardAnswer", q.get("answer"));
        detail.put("score", dbl(result.get("score")));
        detail.put("scoreStr", text(dbl(result.get("score"))));
        detail.put("time", seconds / 60 + "分" + seconds % 60 + "秒");
        detail.put("wordsCount", num(result.get("words")));
        detail.put("right", false);
        detail.put("resultContent", result.get("resultContent"));
        detail.put("lostContent", result.get("lostContent"));
        detail.put("intro", q.get("intro"));
        detail.put("correctStandard", q.get("standard"));
        detail.put("video", video(st, req.userOrNull(), q));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("correctId", rec.get("id"));
        item.put("title", q.get("title"));
        item.put("url", page(req, "page/question", q.get("id")));
        item.put("detail", detail);
        return item;
    }

    private static Object report(ApiServer.Req req, String kind, Map<String, Object> rec, String title, List<Object> list) {
        Map<String, Object> result = asMap(rec.get("result"));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", "我的申论批改报告：" + title);
        share.put("desc", "得分 " + text(dbl(result.get("score"))) + " / " + text(dbl(result.get("total"))));
        share.put("url", base(req) + A + "share/correct?kind=" + kind + "&id=" + rec.get("id"));
        share.put("icon", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        out.put("share", share);
        return out;
    }

    private static Map<String, Object> historyItem(Map<String, Object> rec, String title, Map<String, Object> result, String video) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", rec.get("id"));
        item.put("title", title);
        item.put("correctTimeStr", rec.get("correctTime"));
        item.put("scoreStr", text(dbl(result.get("score"))));
        item.put("totalScore", text(dbl(result.get("total"))));
        item.put("video", video);
        return item;
    }

    private static Object history(List<Map<String, Object>> rows, int page) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("flag", rows.size() > page * HISTORY_PAGE);
        out.put("list", Store.page(rows, page, HISTORY_PAGE));
        return out;
    }

    private static Object basicData(Store st) {
        List<Object> areas = new ArrayList<>();
        areas.add(pair("id", 0, "name", "全部地区"));
        for (Map<String, Object> a : st.table("slAreas")) {
            areas.add(Store.pick(a, "id", "name"));
        }
        List<Object> types = new ArrayList<>();
        types.add(pair("key", "全部类型", "value", -1));
        types.add(pair("key", "真题", "value", 1));
        types.add(pair("key", "模拟题", "value", 0));
        Set<Integer> yearSet = new TreeSet<>(Collections.reverseOrder());
        for (Map<String, Object> p : st.table("slPapers")) {
            yearSet.add(num(p.get("year")));
        }
        List<Object> years = new ArrayList<>();
        years.add(pair("key", "全部年份", "value", -1));
        for (int y : yearSet) {
            years.add(pair("key", y + "年", "value", y));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("areas", areas);
        out.put("types", types);
        out.put("years", years);
        return out;
    }

    // ---- credits ----

    /** Credits of one kind: granted + bought in paid orders - used by corrections. */
    static int balance(Store st, Map<String, Object> user, int priceId) {
        int n = 0;
        for (Map<String, Object> c : st.where("slCredits", "userId", user.get("id"))) {
            if (num(c.get("priceId")) == priceId) {
                n += num(c.get("count"));
            }
        }
        for (Map<String, Object> o : st.where("slOrders", "userId", user.get("id"))) {
            if (Boolean.TRUE.equals(o.get("paid"))) {
                for (Object i : (List<?>) o.get("items")) {
                    if (num(asMap(i).get("priceId")) == priceId) {
                        n += num(asMap(i).get("count"));
                    }
                }
            }
        }
        for (String table : new String[]{"slCorrects", "slExamCorrects"}) {
            for (Map<String, Object> rec : correctedOf(st, table, user)) {
                if (num(rec.get("priceId")) == priceId) {
                    n--;
                }
            }
        }
        return n;
    }

    private static Map<String, Object> unpaidOrder(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> order = st.first("slOrders", "orderNumber", req.need("orderNumber"));
        if (order == null || !same(order.get("userId"), user.get("id"))) {
            throw new ApiServer.Fail("404", "订单不存在");
        }
        if (Boolean.TRUE.equals(order.get("paid"))) {
            throw new ApiServer.Fail("201", "订单已支付");
        }
        return order;
    }

    // ---- records ----

    /** The user's open (not yet corrected) answer to a question or paper. */
    private static Map<String, Object> draft(Store st, String table, Map<String, Object> user, String field, Object value, String mocksId) {
        for (Map<String, Object> rec : st.where(table, field, value)) {
            if (same(rec.get("userId"), user.get("id")) && "saved".equals(rec.get("state"))
                    && (mocksId == null || mocksId.equals(rec.get("mocksId")))) {
                return rec;
            }
        }
        return null;
    }

    private static Map<String, Object> owned(Store st, String table, Object id, Map<String, Object> user) {
        Map<String, Object> rec = st.first(table, "id", id);
        if (rec == null || !same(rec.get("userId"), user.get("id"))) {
            throw new ApiServer.Fail("404", "批改记录不存在");
        }
        return rec;
    }

    private static Map<String, Object> corrected(Map<String, Object> rec) {
        if (!"corrected".equals(rec.get("state"))) {
            throw new ApiServer.Fail("201", "尚未交卷批改");
        }
        return rec;
    }

    /** The user's corrected records, newest first, optionally only those whose field equals value. */
    private static List<Map<String, Object>> correctedOf(Store st, String table, Map<String, Object> user, Object... fieldValue) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : st.where(table, "userId", user.get("id"))) {
            if ("corrected".equals(rec.get("state")) && (fieldValue.length == 0 || same(rec.get(fieldValue[0]), fieldValue[1]))) {
                out.add(0, rec);
            }
        }
        return out;
    }

    private static double best(List<Map<String, Object>> done) {
        double best = 0;
        for (Map<String, Object> rec : done) {
            best = Math.max(best, dbl(asMap(rec.get("result")).get("score")));
        }
        return best;
    }

    private static String ownerTitle(Store st, Map<String, Object> q) {
        for (Map<String, Object> c : st.table("slCatories")) {
            for (Object id : ids(c.get("questionIds"))) {
                if (same(id, q.get("id"))) {
                    return str(c.get("title"));
                }
            }
        }
        Map<String, Object> p = q.get("examId") == null ? null : st.first("slPapers", "id", q.get("examId"));
        return p == null ? "" : str(p.get("title"));
    }

    private static String mocksId(ApiServer.Req req) {
        String m = req.str("mocksId", req.str("mId", ""));
        return "null".equals(m) || "-1".equals(m) ? "" : m;
    }

    // ---- small helpers ----

    private static Map<String, Object> need(Store st, String table, Object id, String missing) {
        Map<String, Object> row = st.first(table, "id", id);
        if (row == null) {
            throw new ApiServer.Fail("404", missing);
        }
        return row;
    }

    /** An envelope with another code than 200 that still carries data (9999: buy credits of kind data). */
    private static ApiServer.Raw envelope(String code, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", code);
        out.put("message", message);
        out.put("data", data);
        return new ApiServer.Raw(new Gson().toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static ApiServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new ApiServer.Raw(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    /** A one-page PDF: the title in the document info (UTF-16), the heading and material count on the page. */
    private static ApiServer.Raw pdf(String title, String heading, Object materialIds) {
        String text = "BT /F1 14 Tf 72 760 Td (" + heading + ") Tj 0 -24 Td (Materials: " + ids(materialIds).size() + ") Tj ET";
        StringBuilder hex = new StringBuilder("FEFF");
        for (char c : title.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Title <" + hex + "> >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) {
            tail.append(String.format("%010d 00000 n \n", off));
        }
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return new ApiServer.Raw(out.toByteArray(), "application/pdf");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String base(ApiServer.Req req) {
        String host = req.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    private static String page(ApiServer.Req req, String path, Object id) {
        return base(req) + A + path + "?id=" + id;
    }

    /** The id in a download link's file name (".../download/exam/201.pdf"). */
    private static String fileId(ApiServer.Req req) {
        String name = req.key.substring(req.key.lastIndexOf('/') + 1);
        return name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
    }

    /** A download link; the app names the file and takes its type from the link's path (".../201.pdf"). */
    private static String pdfLink(ApiServer.Req req, String path, Object id) {
        return base(req) + A + path + "/" + id + ".pdf";
    }

    private static Map<String, Object> listOf(List<?> rows) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", rows);
        return out;
    }

    private static Map<String, Object> pair(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static List<Object> ids(Object o) {
        List<Object> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object v : (List<?>) o) {
                out.add(whole(v));
            }
        }
        return out;
    }

    /** Gson reads JSON numbers as doubles: whole ones back to ints. */
    private static Object whole(Object v) {
        return v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).intValue() : v;
    }

    private static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static double dbl(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(whole(a)).equals(String.valueOf(whole(b)));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** 15.0 -> "15", 15.5 -> "15.5" */
    private static String text(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 10) / 10.0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
