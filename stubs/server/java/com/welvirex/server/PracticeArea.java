/*
 * API stand-in: practice on the question banks of network.ApiUrls.baseUrl (xc/...): the bank home with its
 * category tree and progress, chosen banks (rules), banners, random / category / idiom / continued papers,
 * saving and submitting answers, the report, records, analyses, wrong questions, favourites, marks, real papers
 * (with their web pages and files), video analyses and error reports. Part of the API stand-in server (see ApiServer).
 *
 * Who practises: the token's user, or a guest known by the PhoneUuid header (guests may practise; favourites,
 * the wrong-question book and the record list ask for a login). An answer travels as "itemId-sorts-seconds"
 * (sorts joined by "@"), a paper's answers joined by ",". An itemId is exerciseId * 1000 + the question's place.
 */
package com.welvirex.server;

import static com.welvirex.server.Store.same;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Serves the practice routes by reading and writing rows in the tables of the given Store, so one
 * class can serve the "xc/" paths over the server's store or a track prefix over a separate Store.
 * Each handler first resolves the owner through owner(), then finds or creates an exercise row
 * through newExercise, which must let st.insert assign "id" before the item ids are built from it.
 * saveAnswer writes results into those items and adds or updates a practiceWrong row for each
 * wrong answer. Home-tree figures, counts, ranks, reports and analyses are all recomputed on each
 * call by comparing the stored results with correct(q), and are not kept anywhere. An exercise has
 * status "0" while open and "2" once submitted, and submit refuses a second hand-in with "201".
 */
class PracticeArea implements ApiServer.Area {

    /** Record types, as the record list and the report read them. */
    static final int RANDOM = 1, CATEGORY = 2, IDIOM = 4, PAPER = 6;
    private static final String MASKS = "ABCDEFGH";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    @Override
    public void register(ApiServer s) {
        registerService(s, "xc/");
        final Store st = s.store;
        // error reports on a question (text, question id, up to 3 pictures), one path per track
        for (String track : new String[]{"xc", "unit", "positionsTest", "teacherMiddle"}) {
            s.route("courseSys/app/feedback/" + track + "/addFeedback", req -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("owner", owner(req, false));
                row.put("track", track);
                row.put("questionId", req.need("questionId"));
                row.put("feedback", req.need("feedback"));
                row.put("pictures", req.files.size());
                row.put("time", now());
                st.insert("practiceFeedback", row);
                return "";
            });
        }
    }

    /** The practice paths under one service prefix ("xc/"); the track services share them. */
    void registerService(ApiServer s, String p) {
        registerService(s, p, s.store);
    }

    /** The same paths over a track's own banks (a Store that keeps them apart, see TeacherArea). */
    void registerService(ApiServer s, String p, final Store st) {
        s.route(p + "rules/get", req -> {
            List<Object> chosen = chosenRules(st, owner(req, false));
            List<Map<String, Object>> has = new ArrayList<>();
            List<Map<String, Object>> none = new ArrayList<>();
            for (Map<String, Object> rule : st.table("practiceRules")) {
                (contains(chosen, rule.get("id")) ? has : none).add(Store.pick(rule, "id", "name"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("has", has);
            out.put("none", none);
            return out;
        });
        s.route(p + "rules/set", req -> {
            String owner = owner(req, false);
            List<Object> ids = new ArrayList<>();
            for (String id : req.need("rules").split(",")) {
                if (st.first("practiceRules", "id", id.trim()) == null) {
                    throw new ApiServer.Fail("404", "题库不存在");
                }
                ids.add(Integer.parseInt(id.trim()));
            }
            st.delete("practiceUserRules", "owner", owner);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("owner", owner);
            row.put("rules", ids);
            st.table("practiceUserRules").add(row);
            return "";
        });
        // the bank home: the chosen banks and the category tree of the current one (ruleId, else the first)
        s.route(p + "index/index", req -> home(st, req, chosenRules(st, owner(req, false))));
        s.route(p + "banner/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : st.table("practiceBanners")) {
                out.add(Store.pick(b, "id", "pic"));
            }
            return out;
        });
        s.route(p + "banner/go", req -> {
            Map<String, Object> b = st.first("practiceBanners", "id", req.need("id"));
            if (b == null) {
                throw new ApiServer.Fail("404", "内容不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>(b);
            out.put("url", absolute(req, String.valueOf(b.get("url"))));
            out.put("name", b.get("title"));
            return out;
        });

        // papers: a random one over the bank, one of a category (the open one again until it is submitted),
        // an idiom set, or a saved paper to continue
        s.route(p + "exercise/random", req -> {
            String owner = owner(req, false);
            Map<String, Object> rule = st.first("practiceRules", "id", req.need("ruleId"));
            if (rule == null) {
                throw new ApiServer.Fail("404", "题库不存在");
            }
            List<Integer> pool = questionsUnder(st, 0, rule.get("id"));
            Collections.shuffle(pool, random);
            int n = Math.min(pool.size(), ((Number) rule.get("randomNumber")).intValue());
            Map<String, Object> ex = newExercise(st, owner, RANDOM, "随机自测", pool.subList(0, n));
            ex.put("ruleId", rule.get("id"));
            return paper(st, req, ex);
        });
        s.route(p + "exercise/catory", req -> {
            String owner = owner(req, false);
            Map<String, Object> cat = st.first("practiceCategories", "id", req.need("catoryId"));
            if (cat == null) {
                throw new ApiServer.Fail("404", "分类不存在");
            }
            for (Map<String, Object> ex : st.where("practiceExercises", "owner", owner)) {
                if ("0".equals(ex.get("status")) && same(ex.get("catoryId"), cat.get("id"))) {
                    return paper(st, req, ex);
                }
            }
            List<Integer> pool = questionsUnder(st, cat.get("id"), cat.get("ruleId"));
            Collections.shuffle(pool, random);
            Map<String, Object> ex = newExercise(st, owner, CATEGORY, "专项练习-" + cat.get("name"),
                    pool.subList(0, Math.min(pool.size(), 10)));
            ex.put("ruleId", cat.get("ruleId"));
            ex.put("catoryId", cat.get("id"));
            return paper(st, req, ex);
        });
        s.route(p + "exercise/idiom", req -> {
            Map<String, Object> idiom = st.first("practiceIdioms", "id", req.need("idiomId"));
            if (idiom == null) {
                throw new ApiServer.Fail("404", "练习不存在");
            }
            Map<String, Object> ex = newExercise(st, owner(req, false), IDIOM, String.valueOf(idiom.get("title")),
                    ints(idiom.get("questionIds")));
            return paper(st, req, ex);
        });
        s.route(p + "exercise/doit", req -> paper(st, req, exercise(st, req, req.need("id"))));
        s.route(p + "exercise/single/save", req -> {
            String owner = owner(req, false);
            String answer = req.str("answer", "");
            if (!answer.isEmpty()) {
                saveAnswer(st, owner, answer);
            }
            return "";
        });
        s.route(p + "exercise/paper/submit", req -> submit(st, req));
        s.route(p + "exercise/coverSubmit", req -> submit(st, req));
        s.route(p + "exercise/OverwrapSubmit", req -> submit(st, req));
        s.route(p + "exercise/coverDetail", req -> paperReport(st, req, exercise(st, req, req.need("id"))));
        // a shared question: its text and analysis as a page
        s.route(p + "question/share", req -> {
            Map<String, Object> q = st.first("practiceQuestions", "id", req.need("id"));
            if (q == null) {
                throw new ApiServer.Fail("404", "试题不存在");
            }
            StringBuilder html = new StringBuilder("<html><body><p>" + q.get("content") + "</p>");
            List<Object> options = list(q.get("options"));
            for (int i = 0; i < options.size(); i++) {
                html.append("<p>").append(MASKS.charAt(i)).append(". ").append(options.get(i)).append("</p>");
            }
            html.append("<p>答案：").append(masks(correct(q))).append("</p><p>解析：").append(q.get("intro")).append("</p>");
            return new ApiServer.Raw(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8),
                    "text/html;charset=utf-8");
        });
        s.route(p + "exercise/mark", req -> {
            item(st, owner(req, false), req.need("id")).put("mark", 1);
            return "";
        });
        s.route(p + "exercise/unmark", req -> {
            item(st, owner(req, false), req.need("id")).put("mark", 0);
            return "";
        });

        // records and reports
        s.route(p + "exercise/records/list", req -> {
            String owner = owner(req, true);
            List<Map<String, Object>> mine = new ArrayList<>(st.where("practiceExercises", "owner", owner));
            Collections.reverse(mine);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ex : Store.page(mine, req.num("pageIndex", 1), req.num("pageSize", 10))) {
                Map<String, Object> r = new LinkedHashMap<>();
                int[] counts = counts(st, ex);
                r.put("id", String.valueOf(ex.get("id")));
                r.put("title", ex.get("title"));
                r.put("type", ex.get("type"));
                r.put("status", ex.get("status"));
                r.put("time", ex.get("created"));
                r.put("total", String.valueOf(items(ex).size()));
                r.put("correctNumber", String.valueOf(counts[0]));
                r.put("diamond", String.valueOf(ex.get("stone") == null ? 0 : ex.get("stone")));
                r.put("examType", same(ex.get("type"), PAPER) ? 1 : 0);
                r.put("eid", ex.get("eid") == null ? "" : String.valueOf(ex.get("eid")));
                r.put("matchId", "");
                r.put("catoryId", ex.get("catoryId") == null ? "" : String.valueOf(ex.get("catoryId")));
                list.add(r);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });
        s.route(p + "exercise/records/detail", req -> report(st, req, exercise(st, req, req.need("id"))));

        // analyses: the wrong or all questions of a paper (or of a handed-in mock sheet), one question, the wrong
        // or favourite ones of a category
        s.route(p + "exercise/intro/error", req -> analyses(st, req, analysed(st, req, req.need("id")), true));
        s.route(p + "exercise/intro/all", req -> analyses(st, req, analysed(st, req, req.need("id")), false));
        s.route(p + "exercise/intro/single", req -> {
            Map<String, Object> q = st.first("practiceQuestions", "id", req.need("id"));
            if (q == null) {
                throw new ApiServer.Fail("404", "试题不存在");
            }
            return analysis(st, req, owner(req, false), q, null);
        });
        s.route(p + "exercise/errors/list", req -> bookTree(st, wrongIds(st, owner(req, true))));
        s.route(p + "exercise/errors/detail", req -> {
            String owner = owner(req, true);
            List<Map<String, Object>> out = new ArrayList<>();
            Set<Integer> under = new HashSet<>(questionsUnder(st, Integer.parseInt(req.need("id")), null));
            for (Map<String, Object> w : st.where("practiceWrong", "owner", owner)) {
                if (under.contains(((Number) w.get("qId")).intValue())) {
                    Map<String, Object> a = analysis(st, req, owner, st.first("practiceQuestions", "id", w.get("qId")), null);
                    a.put("result", w.get("result"));
                    a.put("flag", 2);
                    out.add(a);
                }
            }
            return out;
        });
        s.route(p + "exercise/err/del", req -> {
            String owner = owner(req, true);
            for (Map<String, Object> w : st.where("practiceWrong", "owner", owner)) {
                if (same(w.get("qId"), req.need("id"))) {
                    st.table("practiceWrong").remove(w);
                    return "";
                }
            }
            throw new ApiServer.Fail("404", "错题不存在");
        });
        s.route(p + "fav/fav", req -> {
            String owner = owner(req, true);
            Map<String, Object> q = st.first("practiceQuestions", "id", req.need("id"));
            if (q == null) {
                throw new ApiServer.Fail("404", "试题不存在");
            }
            if (!favIds(st, owner).contains(((Number) q.get("id")).intValue())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("owner", owner);
                row.put("qId", q.get("id"));
                row.put("time", now());
                st.table("practiceFavs").add(row);
            }
            return "";
        });
        s.route(p + "fav/unFav", req -> {
            String owner = owner(req, true);
            for (Map<String, Object> f : st.where("practiceFavs", "owner", owner)) {
                if (same(f.get("qId"), req.need("id"))) {
                    st.table("practiceFavs").remove(f);
                }
            }
            return "";
        });
        s.route(p + "fav/my", req -> bookTree(st, favIds(st, owner(req, true))));
        s.route(p + "fav/detail", req -> {
            String owner = owner(req, true);
            Set<Integer> under = new HashSet<>(questionsUnder(st, Integer.parseInt(req.need("id")), null));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Integer qId : favIds(st, owner)) {
                if (under.contains(qId)) {
                    out.add(analysis(st, req, owner, st.first("practiceQuestions", "id", qId), null));
                }
            }
            return out;
        });

        // real papers: must-do list, exam rules (provinces), papers of a rule, a paper to answer, its pages
        s.route(p + "index/exam", req -> {
            if ("-1".equals(req.str("isReferrer"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> r : st.table("practiceExamRules")) {
                    Map<String, Object> row = Store.pick(r, "id", "ruleName");
                    row.put("examRuleNumber", st.where("practicePapers", "examRuleId", r.get("id")).size());
                    row.put("flag", false);
                    list.add(row);
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("list", Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 100)));
                return out;
            }
            return paperList(st, req, st.where("practicePapers", "referrer", true));
        });
        s.route(p + "index/rule/exam", req -> paperList(st, req, st.where("practicePapers", "examRuleId", req.need("ruleId"))));
        s.route(p + "index/get", req -> realPaper(st, req));
        s.route(p + "index/page", req -> {
            Map<String, Object> paper = st.first("practicePapers", "eid", req.need("eid"));
            if (paper == null) {
                throw new ApiServer.Fail("404", "试卷不存在");
            }
            StringBuilder html = new StringBuilder("<html><body><h3>" + paper.get("title") + "</h3>");
            int n = 0;
            for (Integer qId : ints(paper.get("questionIds"))) {
                Map<String, Object> q = st.first("practiceQuestions", "id", qId);
                String cat = req.str("cid");
                if (cat == null || same(topCategory(st, q.get("categoryId")).get("id"), cat)) {
                    html.append("<p>").append(++n).append(". ").append(q.get("content")).append("</p>");
                }
            }
            return new ApiServer.Raw(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8),
                    "text/html;charset=utf-8");
        });
        // a paper's file goes by a name with its kind's ending (index/download/<eid>.txt), as the download list reads it
        s.route(p + "index/download/", req -> {
            String name = req.key.substring(req.key.lastIndexOf('/') + 1);
            Map<String, Object> paper = st.first("practicePapers", "eid", name.endsWith(".txt") ? name.substring(0, name.length() - 4) : name);
            if (paper == null) {
                throw new ApiServer.Fail("404", "试卷不存在");
            }
            StringBuilder text = new StringBuilder(paper.get("title") + "\n");
            int n = 0;
            for (Integer qId : ints(paper.get("questionIds"))) {
                Map<String, Object> q = st.first("practiceQuestions", "id", qId);
                text.append(++n).append(". ").append(q.get("content")).append('\n');
                List<Object> options = list(q.get("options"));
                for (int i = 0; i < options.size(); i++) {
                    text.append(MASKS.charAt(i)).append(". ").append(options.get(i)).append('\n');
                }
            }
            return new ApiServer.Raw(text.toString().getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8");
        });

        // video analyses: the list, a video to play (free or bought), what buying one costs
        s.route(p + "intro/list/xc", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> q : st.table("practiceQuestions")) {
                Map<String, Object> v = q.get("videoId") == null ? null : st.first("practiceVideos", "id", q.get("videoId"));
                if (v != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", v.get("title"));
                    row.put("time", validity(st, owner(req, false), v));
                    row.put("QId", String.valueOf(q.get("id")));
                    list.add(row);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 10)));
            return out;
        });
        s.route(p + "intro/video", req -> {
            Map<String, Object> v = st.first("practiceVideos", "id", req.need("id"));
            if (v == null) {
                throw new ApiServer.Fail("404", "视频不存在");
            }
            String owner = owner(req, false);
            if (((Number) v.get("price")).doubleValue() > 0 && !bought(st, owner, v.get("id"))) {
                throw new ApiServer.Fail("6000000001", "请先购买视频解析");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("vid", v.get("vid"));
            out.put("token", Integer.toHexString((owner + "/" + v.get("vid")).hashCode()));
            return out;
        });
        s.route(p + "intro/buy/info", req -> {
            Map<String, Object> v = st.first("practiceVideos", "id", req.need("id"));
            if (v == null) {
                throw new ApiServer.Fail("404", "视频不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("time", aYearOn());
            out.put("voucher", vouchers(st, req.userOrNull(), v.get("price")));
            out.put("type", "video");
            out.put("price", String.valueOf(v.get("price")));
            return out;
        });
    }

    // ---- who practises

    /** "u" + user id for a token's user; a guest is "g" + PhoneUuid unless a login is asked for ("105"). */
    static String owner(ApiServer.Req req, boolean needLogin) {
        Map<String, Object> user = req.userOrNull();
        if (user != null) {
            return "u" + user.get("id");
        }
        String device = req.header("PhoneUuid");
        if (needLogin || device == null || device.isEmpty()) {
            throw new ApiServer.Fail("105", "请先登录");
        }
        return "g" + device;
    }

    /** The bank home: the given banks and the category tree of the current one (ruleId, else the first). */
    static Map<String, Object> home(Store st, ApiServer.Req req, List<Object> chosen) {
        String owner = owner(req, false);
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Object id : chosen) {
            Map<String, Object> rule = st.first("practiceRules", "id", id);
            if (rule != null) {
                rules.add(Store.pick(rule, "id", "name"));
            }
        }
        Object current = rules.isEmpty() ? 0 : rules.get(0).get("id");
        if (req.str("ruleId") != null && contains(chosen, req.str("ruleId"))) {
            current = Integer.parseInt(req.str("ruleId"));
        }
        Map<Object, String> last = lastResults(st, owner);
        List<Map<String, Object>> tree = new ArrayList<>();
        for (Map<String, Object> c : children(st, 0, current)) {
            tree.add(homeNode(st, c, last, 1));
        }
        out.put("currentRuleId", current);
        out.put("rules", rules);
        out.put("catory", tree);
        return out;
    }

    private static List<Object> chosenRules(Store st, String owner) {
        Map<String, Object> row = st.first("practiceUserRules", "owner", owner);
        return row == null ? new ArrayList<>() : list(row.get("rules"));
    }

    // ---- categories and questions

    private static List<Map<String, Object>> children(Store st, Object parentId, Object ruleId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("practiceCategories", "parentId", parentId)) {
            if (ruleId == null || same(c.get("ruleId"), ruleId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Ids of the category and all below it. */
    private static Set<Object> subtree(Store st, Object categoryId) {
        Set<Object> out = new HashSet<>();
        out.add(String.valueOf(categoryId));
        for (Map<String, Object> c : children(st, categoryId, null)) {
            out.addAll(subtree(st, c.get("id")));
        }
        return out;
    }

    /** The questions under a category (0 = the whole bank of ruleId). */
    private static List<Integer> questionsUnder(Store st, Object categoryId, Object ruleId) {
        Set<Object> cats = new HashSet<>();
        if (same(categoryId, 0)) {
            for (Map<String, Object> c : children(st, 0, ruleId)) {
                cats.addAll(subtree(st, c.get("id")));
            }
        } else {
            cats.addAll(subtree(st, categoryId));
        }
        List<Integer> out = new ArrayList<>();
        for (Map<String, Object> q : st.table("practiceQuestions")) {
            if (cats.contains(String.valueOf(q.get("categoryId")))) {
                out.add(((Number) q.get("id")).intValue());
            }
        }
        return out;
    }

    private static Map<String, Object> topCategory(Store st, Object categoryId) {
        Map<String, Object> c = st.first("practiceCategories", "id", categoryId);
        while (c != null && !same(c.get("parentId"), 0)) {
            c = st.first("practiceCategories", "id", c.get("parentId"));
        }
        return c;
    }

    /** A home tree node: questions right (by the latest answer) over questions, accuracy, stones 0-10. */
    private static Map<String, Object> homeNode(Store st, Map<String, Object> c, Map<Object, String> last, int level) {
        int total = 0, right = 0, answered = 0;
        for (Integer qId : questionsUnder(st, c.get("id"), null)) {
            total++;
            String r = last.get(qId);
            if (r != null) {
                answered++;
                if (r.equals(correct(st.first("practiceQuestions", "id", qId)))) {
                    right++;
                }
            }
        }
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(c.get("id")));
        n.put("name", c.get("name"));
        n.put("correct", String.valueOf(right));
        n.put("total", String.valueOf(total));
        n.put("correctLevel", percent(right, answered));
        n.put("stone", total == 0 ? 0 : Math.round(10f * right / total));
        n.put(level == 3 ? "flag2" : "flag", false);
        if (level > 1) {
            n.put("viewFlag", false);
        }
        List<Map<String, Object>> kids = new ArrayList<>();
        for (Map<String, Object> k : children(st, c.get("id"), null)) {
            kids.add(homeNode(st, k, last, level + 1));
        }
        n.put("children", kids);
        return n;
    }

    /** The wrong-question book or favourites as a category tree with counts (empty branches left out). */
    private static List<Map<String, Object>> bookTree(Store st, List<Integer> qIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : children(st, 0, null)) {
            Map<String, Object> n = bookNode(st, c, qIds);
            if (n != null) {
                out.add(n);
            }
        }
        return out;
    }

    private static Map<String, Object> bookNode(Store st, Map<String, Object> c, List<Integer> qIds) {
        Set<Object> cats = subtree(st, c.get("id"));
        int total = 0;
        for (Integer qId : qIds) {
            Map<String, Object> q = st.first("practiceQuestions", "id", qId);
            if (q != null && cats.contains(String.valueOf(q.get("categoryId")))) {
                total++;
            }
        }
        if (total == 0) {
            return null;
        }
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(c.get("id")));
        n.put("name", c.get("name"));
        n.put("total", String.valueOf(total));
        n.put("open", false);
        List<Map<String, Object>> kids = new ArrayList<>();
        for (Map<String, Object> k : children(st, c.get("id"), null)) {
            Map<String, Object> kn = bookNode(st, k, qIds);
            if (kn != null) {
                kids.add(kn);
            }
        }
        n.put("children", kids);
        return n;
    }

    private static List<Integer> wrongIds(Store st, String owner) {
        List<Integer> out = new ArrayList<>();
        for (Map<String, Object> w : st.where("practiceWrong", "owner", owner)) {
            out.add(((Number) w.get("qId")).intValue());
        }
        return out;
    }

    private static List<Integer> favIds(Store st, String owner) {
        List<Integer> out = new ArrayList<>();
        for (Map<String, Object> f : st.where("practiceFavs", "owner", owner)) {
            out.add(((Number) f.get("qId")).intValue());
        }
        return out;
    }

    /** The correct answer as sorts joined by "@". */
    private static String correct(Map<String, Object> q) {
        return String.valueOf(q.get("answer"));
    }

    // ---- papers (exercises) and answers

    private Map<String, Object> newExercise(Store st, String owner, int type, String title, List<Integer> qIds) {
        Map<String, Object> ex = new LinkedHashMap<>();
        ex.put("owner", owner);
        ex.put("type", type);
        ex.put("title", title);
        ex.put("status", "0");
        ex.put("created", now());
        ex.put("time", 0);
        st.insert("practiceExercises", ex);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < qIds.size(); i++) {
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("itemId", String.valueOf(((Number) ex.get("id")).intValue() * 1000 + i + 1));
            it.put("qId", qIds.get(i));
            it.put("result", "");
            it.put("time", -1);
            it.put("mark", 0);
            items.add(it);
        }
        ex.put("items", items);
        return ex;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> ex) {
        return (List<Map<String, Object>>) ex.get("items");
    }

    /** A paper of the caller by id; someone else's answers "404". */
    private static Map<String, Object> exercise(Store st, ApiServer.Req req, String id) {
        Map<String, Object> ex = st.first("practiceExercises", "id", id);
        if (ex == null || !ex.get("owner").equals(owner(req, false))) {
            throw new ApiServer.Fail("404", "练习不存在");
        }
        return ex;
    }

    /** A paper of the caller, or a handed-in mock answer sheet read as one (MockArea.paperOf). */
    private static Map<String, Object> analysed(Store st, ApiServer.Req req, String id) {
        Map<String, Object> sheet = MockArea.paperOf(st, req, id);
        return sheet != null ? sheet : exercise(st, req, id);
    }

    private static Map<String, Object> item(Store st, String owner, String itemId) {
        long id;
        try {
            id = Long.parseLong(itemId.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("101", "试题编号有误");
        }
        Map<String, Object> ex = st.first("practiceExercises", "id", id / 1000);
        if (ex != null && ex.get("owner").equals(owner)) {
            for (Map<String, Object> it : items(ex)) {
                if (it.get("itemId").equals(itemId.trim())) {
                    return it;
                }
            }
        }
        throw new ApiServer.Fail("404", "试题不存在");
    }

    /** Stores one "itemId-sorts-seconds" answer; a wrong one goes into the wrong-question book. */
    private static void saveAnswer(Store st, String owner, String answer) {
        String[] parts = answer.replace("--", "-").split("-");
        if (parts.length < 3) {
            throw new ApiServer.Fail("101", "答案格式有误");
        }
        Map<String, Object> it = item(st, owner, parts[0]);
        String result = parts[1];
        int seconds;
        try {
            seconds = Integer.parseInt(parts[parts.length - 1].trim());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        it.put("result", result);
        it.put("time", seconds);
        Map<String, Object> q = st.first("practiceQuestions", "id", it.get("qId"));
        if (!result.equals(correct(q))) {
            Map<String, Object> wrong = null;
            for (Map<String, Object> w : st.where("practiceWrong", "owner", owner)) {
                if (same(w.get("qId"), q.get("id"))) {
                    wrong = w;
                }
            }
            if (wrong == null) {
                wrong = new LinkedHashMap<>();
                wrong.put("owner", owner);
                wrong.put("qId", q.get("id"));
                st.table("practiceWrong").add(wrong);
            }
            wrong.put("result", result);
        }
    }

    /** The paper as RandomSelfTestBean.DataBean reads it. */
    private static Map<String, Object> paper(Store st, ApiServer.Req req, Map<String, Object> ex) {
        String owner = String.valueOf(ex.get("owner"));
        List<Integer> favs = ex.get("owner").toString().startsWith("u") ? favIds(st, owner) : new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> it : items(ex)) {
            Map<String, Object> q = st.first("practiceQuestions", "id", it.get("qId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("itemId", it.get("itemId"));
            row.put("qId", q.get("id"));
            row.put("type", q.get("type"));
            row.put("content", q.get("content"));
            row.put("material", q.get("material") == null ? "" : q.get("material"));
            row.put("options", options(q, false));
            row.put("result", it.get("result"));
            row.put("time", it.get("time"));
            row.put("mark", it.get("mark"));
            row.put("fav", favs.contains(((Number) q.get("id")).intValue()) ? 1 : 0);
            row.put("share", share(req, q));
            list.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exerciseId", ex.get("id"));
        out.put("number", list.size());
        out.put("time", ex.get("time"));
        out.put("limitTime", ex.get("limitTime") == null ? 0 : ex.get("limitTime"));
        out.put("list", list);
        return out;
    }

    private static List<Map<String, Object>> options(Map<String, Object> q, boolean analysis) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> options = list(q.get("options"));
        for (int i = 0; i < options.size(); i++) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", String.valueOf(((Number) q.get("id")).intValue() * 10 + i + 1));
            o.put("sort", i + 1);
            o.put("mask", String.valueOf(MASKS.charAt(i)));
            o.put("content", options.get(i));
            if (analysis) {
                o.put("operating", false);
            } else {
                o.put("flag", false);
            }
            out.add(o);
        }
        return out;
    }

    private static Map<String, Object> share(ApiServer.Req req, Map<String, Object> q) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("url", absolute(req, service(req) + "question/share?id=" + q.get("id")));
        share.put("title", "一起来做这道题");
        share.put("desc", q.get("content"));
        return share;
    }

    /** Stores a paper's answers and time, closes it and answers with the result card (guests: "105" + its id). */
    private static Object submit(Store st, ApiServer.Req req) {
        String owner = owner(req, false);
        Map<String, Object> ex = exercise(st, req, req.need("exerciseId"));
        if ("2".equals(ex.get("status"))) {
            throw new ApiServer.Fail("201", "已交卷");
        }
        int preRank = rank(st, owner);
        String answers = req.str("answer", "");
        if (!answers.isEmpty()) {
            for (String a : answers.split(",")) {
                saveAnswer(st, owner, a);
            }
        }
        ex.put("time", req.num("time", 0));
        ex.put("status", "2");
        ex.put("submitted", now());
        int[] counts = counts(st, ex);
        ex.put("stone", counts[0]);
        if (owner.startsWith("g")) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("resultCode", "105");
            envelope.put("message", "登录后可保存做题记录");
            envelope.put("data", String.valueOf(ex.get("id")));
            return new ApiServer.Raw(GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
        Map<String, Object> user = req.user();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exerciseId", String.valueOf(ex.get("id")));
        out.put("stone", counts[0]);
        out.put("user", userCard(user));
        out.put("tasks", OrderArea.handInTasks(st, user, ex));
        Map<String, Object> rank = new LinkedHashMap<>();
        int nowRank = rank(st, owner);
        rank.put("preRank", preRank);
        rank.put("nowRank", String.valueOf(nowRank));
        rank.put("change", preRank - nowRank);
        out.put("rank", rank);
        return out;
    }

    /** right, wrong, not done */
    private static int[] counts(Store st, Map<String, Object> ex) {
        int[] c = new int[3];
        for (Map<String, Object> it : items(ex)) {
            String r = String.valueOf(it.get("result"));
            if (r.isEmpty()) {
                c[2]++;
            } else if (r.equals(correct(st.first("practiceQuestions", "id", it.get("qId"))))) {
                c[0]++;
            } else {
                c[1]++;
            }
        }
        return c;
    }

    /** The owner's place among all who submitted papers, by right answers in submitted papers (1 = best). */
    private static int rank(Store st, String owner) {
        Map<String, Integer> right = new HashMap<>();
        right.put(owner, 0);
        for (Map<String, Object> ex : st.table("practiceExercises")) {
            if ("2".equals(ex.get("status"))) {
                right.merge(String.valueOf(ex.get("owner")), counts(st, ex)[0], Integer::sum);
            }
        }
        int better = 0;
        for (int r : right.values()) {
            if (r > right.get(owner)) {
                better++;
            }
        }
        return better + 1;
    }

    /** The latest answer of the owner to each question. */
    private static Map<Object, String> lastResults(Store st, String owner) {
        Map<Object, String> out = new HashMap<>();
        for (Map<String, Object> ex : st.where("practiceExercises", "owner", owner)) {
            for (Map<String, Object> it : items(ex)) {
                if (!String.valueOf(it.get("result")).isEmpty()) {
                    out.put(((Number) it.get("qId")).intValue(), String.valueOf(it.get("result")));
                }
            }
        }
        return out;
    }

    // ---- the report (FreshenAnswerBeen.DataBean)

    private static Map<String, Object> report(Store st, ApiServer.Req req, Map<String, Object> ex) {
        int[] counts = counts(st, ex);
        Map<String, Object> summer = new LinkedHashMap<>();
        summer.put("correct", String.valueOf(counts[0]));
        summer.put("error", counts[1]);
        summer.put("notDone", counts[2] > 0 ? "1" : "0");
        summer.put("type", String.valueOf(ex.get("type")));
        summer.put("actId", 0);
        summer.put("diamond", String.valueOf(ex.get("stone") == null ? 0 : ex.get("stone")));
        summer.put("time", ex.get("time"));
        summer.put("total", items(ex).size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("summer", summer);
        Map<String, Object> user = req.userOrNull();
        out.put("user", user == null ? userCard(new HashMap<>()) : userCard(user));
        Map<String, Object> rank = new LinkedHashMap<>();
        int now = rank(st, String.valueOf(ex.get("owner")));
        rank.put("rank", String.valueOf(now));
        rank.put("preRank", String.valueOf(now));
        rank.put("changeRank", "0");
        rank.put("totalDiamond", summer.get("diamond"));
        out.put("rank", rank);
        List<Map<String, Object>> grid = new ArrayList<>();
        List<Map<String, Object>> its = items(ex);
        for (int i = 0; i < its.size(); i++) {
            Map<String, Object> it = its.get(i);
            Map<String, Object> cell = new LinkedHashMap<>();
            String r = String.valueOf(it.get("result"));
            cell.put("id", it.get("itemId"));
            cell.put("sort", String.valueOf(i + 1));
            cell.put("flag", r.isEmpty() ? "0"
                    : r.equals(correct(st.first("practiceQuestions", "id", it.get("qId")))) ? "1" : "2");
            grid.add(cell);
        }
        out.put("items", grid);
        List<Map<String, Object>> catorys = new ArrayList<>();
        for (Map<String, Object> c : st.where("practiceCategories", "parentId", 0)) {
            Map<String, Object> n = reportNode(st, c, its);
            if (n != null) {
                catorys.add(n);
            }
        }
        out.put("catorys", catorys);
        return out;
    }

    /** The report of a real paper (SimulationReprotBeen.DataBean): score of the paper's total, place among its takers. */
    private static Map<String, Object> paperReport(Store st, ApiServer.Req req, Map<String, Object> ex) {
        int[] counts = counts(st, ex);
        List<Map<String, Object>> its = items(ex);
        double score = score(st, ex, true);
        int seconds = ((Number) ex.get("time")).intValue();
        Map<String, Object> summer = new LinkedHashMap<>();
        summer.put("title", ex.get("title"));
        summer.put("correctId", String.valueOf(ex.get("id")));
        summer.put("correct", String.valueOf(counts[0]));
        summer.put("error", counts[1]);
        summer.put("noMake", String.valueOf(counts[2]));
        summer.put("total", String.valueOf(its.size()));
        summer.put("allscore", String.valueOf(score(st, ex, false)).replaceAll("\\.0$", ""));
        summer.put("score", String.valueOf(score));
        summer.put("diamond", String.valueOf(ex.get("stone") == null ? 0 : ex.get("stone")));
        summer.put("time", String.valueOf(seconds));
        summer.put("hoursUse", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        // everyone's submitted scores on the same paper
        List<Double> scores = new ArrayList<>();
        for (Map<String, Object> other : st.where("practiceExercises", "eid", ex.get("eid"))) {
            if ("2".equals(other.get("status"))) {
                scores.add(score(st, other, true));
            }
        }
        double max = 0, sum = 0;
        int better = 0;
        for (double sc : scores) {
            max = Math.max(max, sc);
            sum += sc;
            if (sc > score) {
                better++;
            }
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("info", "共" + scores.size() + "人作答");
        total.put("rank", String.valueOf(better + 1));
        total.put("max", String.valueOf(max));
        total.put("average", String.valueOf(scores.isEmpty() ? 0 : Math.round(10 * sum / scores.size()) / 10.0));
        Map<String, Object> statics = new LinkedHashMap<>();
        statics.put("total", total);
        List<Map<String, Object>> grid = new ArrayList<>();
        for (Map<String, Object> it : its) {
            Map<String, Object> cell = new LinkedHashMap<>();
            String r = String.valueOf(it.get("result"));
            cell.put("id", it.get("itemId"));
            cell.put("flag", r.isEmpty() ? "0"
                    : r.equals(correct(st.first("practiceQuestions", "id", it.get("qId")))) ? "1" : "2");
            grid.add(cell);
        }
        Map<Object, Map<String, Object>> parts = new LinkedHashMap<>();
        List<Map<String, Object>> catorys = new ArrayList<>();
        for (int i = 0; i < its.size(); i++) {
            Map<String, Object> it = its.get(i);
            Map<String, Object> top = topCategory(st, st.first("practiceQuestions", "id", it.get("qId")).get("categoryId"));
            Map<String, Object> part = parts.get(top.get("id"));
            if (part == null) {
                part = new LinkedHashMap<>();
                part.put("title", top.get("name"));
                part.put("parentId", "0");
                part.put("list", new ArrayList<String>());
                parts.put(top.get("id"), part);
                Map<String, Object> node = reportNode(st, top, its);
                node.put("score", String.valueOf(Math.round(1000.0 * Integer.parseInt((String) node.get("correct"))
                        / Math.max(1, its.size())) / 10.0));
                catorys.add(node);
            }
            @SuppressWarnings("unchecked")
            List<String> ids = (List<String>) part.get("list");
            // the answer card takes each entry as the question's place in items (0 the first), as the mock report sends it
            ids.add(String.valueOf(i));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("summer", summer);
        out.put("statics", statics);
        out.put("items", grid);
        out.put("examCatory", new ArrayList<>(parts.values()));
        out.put("catorys", catorys);
        out.put("tasks", OrderArea.handInTasks(st, req.userOrNull(), ex));
        return out;
    }

    /** The scores of the questions answered right (all questions: the paper's total). */
    private static double score(Store st, Map<String, Object> ex, boolean rightOnly) {
        double sum = 0;
        for (Map<String, Object> it : items(ex)) {
            Map<String, Object> q = st.first("practiceQuestions", "id", it.get("qId"));
            if (!rightOnly || String.valueOf(it.get("result")).equals(correct(q))) {
                sum += Store.num(q.get("score"));
            }
        }
        return sum;
    }

    /** A category of the paper: its questions, right ones, accuracy and seconds used; null when none. */
    private static Map<String, Object> reportNode(Store st, Map<String, Object> c, List<Map<String, Object>> its) {
        Set<Object> cats = subtree(st, c.get("id"));
        int total = 0, right = 0, seconds = 0;
        for (Map<String, Object> it : its) {
            Map<String, Object> q = st.first("practiceQuestions", "id", it.get("qId"));
            if (cats.contains(String.valueOf(q.get("categoryId")))) {
                total++;
                if (String.valueOf(it.get("result")).equals(correct(q))) {
                    right++;
                }
                seconds += Math.max(0, ((Number) it.get("time")).intValue());
            }
        }
        if (total == 0) {
            return null;
        }
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(c.get("id")));
        n.put("name", c.get("name"));
        n.put("total", String.valueOf(total));
        n.put("correct", String.valueOf(right));
        n.put("correctLevel", percent(right, total));
        n.put("time", String.valueOf(seconds));
        n.put("tag", false);
        List<Map<String, Object>> kids = new ArrayList<>();
        for (Map<String, Object> k : children(st, c.get("id"), null)) {
            Map<String, Object> kn = reportNode(st, k, its);
            if (kn != null) {
                kids.add(kn);
            }
        }
        n.put("children", kids);
        return n;
    }

    private static Map<String, Object> userCard(Map<String, Object> user) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("icon", user.get("headPic") == null ? "" : user.get("headPic"));
        u.put("nickName", user.get("nickname") == null ? "游客" : user.get("nickname"));
        return u;
    }

    // ---- analyses (AnalysisBean.DataBean)

    private static List<Map<String, Object>> analyses(Store st, ApiServer.Req req, Map<String, Object> ex, boolean wrongOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items(ex)) {
            Map<String, Object> q = st.first("practiceQuestions", "id", it.get("qId"));
            String r = String.valueOf(it.get("result"));
            if (!wrongOnly || (!r.isEmpty() && !r.equals(correct(q)))) {
                out.add(analysis(st, req, String.valueOf(ex.get("owner")), q, it));
            }
        }
        return out;
    }

    /** One question with its answer, the given item's result (flag 0 not done, 1 right, 2 wrong) and stats. */
    private static Map<String, Object> analysis(Store st, ApiServer.Req req, String owner, Map<String, Object> q,
                                                Map<String, Object> it) {
        String result = it == null ? "" : String.valueOf(it.get("result"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("qId", q.get("id"));
        a.put("itemId", it == null ? "" : it.get("itemId"));
        a.put("type", q.get("type"));
        a.put("content", q.get("content"));
        a.put("material", q.get("material") == null ? "" : q.get("material"));
        a.put("options", options(q, true));
        a.put("answer", correct(q));
        a.put("result", result);
        a.put("flag", result.isEmpty() ? 0 : result.equals(correct(q)) ? 1 : 2);
        a.put("operating", false);
        a.put("intro", q.get("intro"));
        a.put("keys", q.get("keys"));
        a.put("source", q.get("source"));
        a.put("fav", owner.startsWith("u") && favIds(st, owner).contains(((Number) q.get("id")).intValue()) ? 1 : 0);
        a.put("share", share(req, q));
        // accuracy and the most chosen wrong option over everyone's answers
        int answered = 0, right = 0;
        Map<String, Integer> wrong = new HashMap<>();
        for (Map<String, Object> ex : st.table("practiceExercises")) {
            for (Map<String, Object> other : items(ex)) {
                String r = String.valueOf(other.get("result"));
                if (same(other.get("qId"), q.get("id")) && !r.isEmpty()) {
                    answered++;
                    if (r.equals(correct(q))) {
                        right++;
                    } else {
                        wrong.merge(r, 1, Integer::sum);
                    }
                }
            }
        }
        a.put("correctProbability", percent(right, answered));
        String most = "";
        int best = 0;
        for (Map.Entry<String, Integer> e : wrong.entrySet()) {
            if (e.getValue() > best) {
                best = e.getValue();
                most = masks(e.getKey());
            }
        }
        a.put("error", most);
        Map<String, Object> v = q.get("videoId") == null ? null : st.first("practiceVideos", "id", q.get("videoId"));
        if (v != null) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("id", v.get("id"));
            video.put("price", ((Number) v.get("price")).intValue());
            boolean bought = bought(st, owner, v.get("id"));
            video.put("buy", bought ? 1 : 0);
            video.put("deadLine", "");
            a.put("video", video);
        }
        return a;
    }

    /** A video analysis counts as bought only when a paid row stands for it (nothing is paid by itself). */
    private static boolean bought(Store st, String owner, Object videoId) {
        return purchase(st, owner, videoId) != null;
    }

    /** The owner's paid order of a video analysis (type 11, as xc/order/intro/add makes it), or null. */
    private static Map<String, Object> purchase(Store st, String owner, Object videoId) {
        for (Map<String, Object> o : st.where("orders", "type", 11)) {
            if (owner.equals("u" + o.get("userId")) && same(o.get("externalno"), videoId) && "paid".equals(o.get("status"))) {
                return o;
            }
        }
        return null;
    }

    /** Until when the owner may watch a video, as the video list shows it: always when free, a year from buying it. */
    private static String validity(Store st, String owner, Map<String, Object> v) {
        Map<String, Object> bought = purchase(st, owner, v.get("id"));
        String on = bought == null ? "" : String.valueOf(bought.get("created"));
        return Store.num(v.get("price")) <= 0 ? "长期有效" : on.length() < 10 ? "未购买"
                : (Integer.parseInt(on.substring(0, 4)) + 1) + on.substring(4, 10);
    }

    /** The day a video analysis bought today is watched until: a year on. */
    static String aYearOn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The user's vouchers that fit a video analysis of this price (OrderArea's voucher cards). */
    static List<Object> vouchers(Store st, Map<String, Object> user, Object price) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : user == null ? new ArrayList<Map<String, Object>>() : st.where("vouchers", "userId", user.get("id"))) {
            if (OrderArea.fitsAll(v, price)) {
                out.add(OrderArea.voucherCard(v));
            }
        }
        return out;
    }

    private static String masks(String sorts) {
        StringBuilder sb = new StringBuilder();
        for (String s : sorts.split("@")) {
            try {
                sb.append(MASKS.charAt(Integer.parseInt(s.trim()) - 1));
            } catch (RuntimeException e) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    // ---- real papers

    static Map<String, Object> paperList(Store st, ApiServer.Req req, List<Map<String, Object>> papers) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : papers) {
            Map<String, Object> row = new LinkedHashMap<>();
            int done = 0;
            for (Map<String, Object> ex : st.where("practiceExercises", "eid", p.get("eid"))) {
                if ("2".equals(ex.get("status"))) {
                    done++;
                }
            }
            row.put("eid", String.valueOf(p.get("eid")));
            row.put("title", p.get("title"));
            row.put("number", String.valueOf(list(p.get("questionIds")).size()));
            row.put("done", String.valueOf(done));
            row.put("examTime", p.get("examTime"));
            row.put("longClick", false);
            row.put("url", absolute(req, service(req) + "index/page?eid=" + p.get("eid")));
            row.put("download", absolute(req, service(req) + "index/download/" + p.get("eid") + ".txt"));
            list.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 10)));
        return out;
    }

    /** A real paper to answer (the owner's open one again), its parts by top category (DryRunAnswerBean.DataBean). */
    private Map<String, Object> realPaper(Store st, ApiServer.Req req) {
        String owner = owner(req, false);
        Map<String, Object> p = st.first("practicePapers", "eid", req.need("eid"));
        if (p == null) {
            throw new ApiServer.Fail("404", "试卷不存在");
        }
        Map<String, Object> ex = null;
        for (Map<String, Object> e : st.where("practiceExercises", "owner", owner)) {
            if ("0".equals(e.get("status")) && same(e.get("eid"), p.get("eid"))) {
                ex = e;
            }
        }
        if (ex == null) {
            ex = newExercise(st, owner, PAPER, String.valueOf(p.get("title")), ints(p.get("questionIds")));
            ex.put("eid", p.get("eid"));
            ex.put("limitTime", p.get("limitTime"));
        }
        Map<String, Object> questions = paper(st, req, ex);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : list(questions.get("list"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
            row.put("QId", row.remove("qId"));
            row.remove("share");
            list.add(row);
        }
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("exerciseId", ex.get("id"));
        paper.put("limitTime", ex.get("limitTime"));
        paper.put("number", list.size());
        paper.put("list", list);
        Map<Object, Map<String, Object>> parts = new LinkedHashMap<>();
        List<Map<String, Object>> its = items(ex);
        for (int i = 0; i < its.size(); i++) {
            Map<String, Object> q = st.first("practiceQuestions", "id", its.get(i).get("qId"));
            Map<String, Object> top = topCategory(st, q.get("categoryId"));
            Map<String, Object> part = parts.get(top.get("id"));
            if (part == null) {
                part = new LinkedHashMap<>();
                part.put("id", top.get("id"));
                part.put("parentId", 0);
                part.put("title", top.get("name"));
                part.put("url", absolute(req, service(req) + "index/page?eid=" + p.get("eid") + "&cid=" + top.get("id")));
                part.put("list", new ArrayList<Integer>());
                parts.put(top.get("id"), part);
            }
            ints(part.get("list")).add(i);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", p.get("title"));
        out.put("download", absolute(req, service(req) + "index/download/" + p.get("eid") + ".txt"));
        out.put("catory", new ArrayList<>(parts.values()));
        out.put("paper", paper);
        return out;
    }

    // ---- small helpers

    /** A path of this server made absolute with the Host the request came to. */
    private static String absolute(ApiServer.Req req, String path) {
        if (path.startsWith("http")) {
            return path;
        }
        return "http://" + req.header("Host") + "/" + path;
    }

    /** The service the request came through ("xc/", "jz/"...), for links back to it. */
    private static String service(ApiServer.Req req) {
        return req.key.replaceFirst("(rules|index|banner|exercise|question|fav|intro)/.*$", "");
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(100f * part / whole) + "%";
    }

    private static boolean contains(List<Object> ids, Object id) {
        for (Object o : ids) {
            if (same(o, id)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ints(Object v) {
        if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i) instanceof Number && !(l.get(i) instanceof Integer)) {
                    l.set(i, ((Number) l.get(i)).intValue());
                }
            }
            return (List<Integer>) v;
        }
        return new ArrayList<>();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
