/*
 * API stand-in: mock contests (模考大赛) and ranked challenges (打榜挑战赛). Part of the API stand-in server
 * (see ApiServer).
 *
 * Mocks ("mocks") belong to one track each, the route prefix they are served under: xc (行测), argumentation
 * (申论), sydw/gj, sydw/zc (事业单位) and jz (教资); lists filter by it, calls by id find a mock on any track.
 * A mock's start and end are set from the server's clock the first time it is read after seeding
 * (startOffsetMinutes, durationMinutes). Status: 0 enrolment (more than 30 minutes before the start), 1 room open,
 * 2 running (entry allowed for 30 minutes), 3 running (late: entry closed), 4 ended. Enrolments ("mockEnrolments")
 * keep the chosen area, position and exam kind; an answer sheet ("mockExercises") holds a user's answers to the
 * mock's questions (rows of "practiceQuestions"; a 事业单位 mock's from its track's own bank, as TeacherArea keeps
 * them); the report is computed from it and from the other users' submitted sheets, and a handed-in sheet's wrong
 * or all questions are served by PracticeArea's analyses (see paperOf). Each right objective answer earns one
 * energy diamond ("wallets").
 *
 * A challenge ("challenges") is entered for its price in energy diamonds; the entry is a practice paper
 * ("practiceExercises", type 3, with actId) that PracticeArea serves and scores (exercise/single/save,
 * exercise/paper/submit, exercise/doit). The ranking takes each user's best submitted paper (right answers, then
 * less time used: limitTime minus the remaining seconds sent with the paper) together with the seeded results
 * ("challengeResults"). Prizes ("challengeGoods") go to rank ranges; claims ("prizeClaims") keep the address.
 */
package com.welvirex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MockArea implements ApiServer.Area {

    static final String[] TRACKS = {"xc", "argumentation", "sydw/gj", "sydw/zc", "jz"};
    private static final String MASKS = "ABCDEFGH";
    private static final long MINUTE = 60000L;
    /** Entry to the room opens this long before the start and closes this long after it. */
    private static final long ROOM_WINDOW = 30 * MINUTE;
    /** Answer sheets of mocks are numbered from here, apart from the practice papers. */
    private static final int FIRST_SHEET = 900001;

    @Override
    public void register(ApiServer s) {
        final Store st = s.store;
        for (String track : TRACKS) {
            String p = track + "/";
            // the current mock of the track (DryRunHomeBean.DataBean): the running or next one, else the last
            s.route(p + "mocks/entries", req -> {
                Map<String, Object> mock = current(st, track);
                if (mock == null) {
                    throw new ApiServer.Fail("50000034", "没有模考大赛");
                }
                return entry(st, req, mock);
            });
            // the mocks of the track that have not ended a week ago, by start (ExaminationMoreBean.data)
            s.route(p + "mocks/entriesV1", req -> {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> mock : byStart(st, track)) {
                    if (end(mock) > now() - 7 * 24 * 60 * MINUTE) {
                        out.add(entry(st, req, mock));
                    }
                }
                if (out.isEmpty()) {
                    throw new ApiServer.Fail("50000034", "没有模考大赛");
                }
                return out;
            });
            // one mock (a list of one), or with matchId the answer sheet of a past mock
            ApiServer.Route info = req -> {
                if (req.str("mockId") == null && req.str("matchId", req.str("mid")) != null) {
                    return start(st, req, mock(st, req.str("matchId", req.str("mid"))), true);
                }
                return new ArrayList<>(Arrays.asList(entry(st, req, mock(st, req.need("mockId")))));
            };
            s.route(p + "mocks/get", info);
            s.route(p + "mocks/mockInfo", info);
            s.route(p + "mocks/history/detail", req -> entry(st, req, mock(st, req.need("id"))));
            s.route(p + "mocks/from/exercise", req -> {
                Map<String, Object> sheet = st.first("mockExercises", "id", req.need("id"));
                if (sheet == null) {
                    throw new ApiServer.Fail("50000034", "没有模考大赛");
                }
                return entry(st, req, mock(st, String.valueOf(sheet.get("mockId"))));
            });
            s.route(p + "mocks/enroll/with/position", req -> enrol(st, req));
            s.route(p + "postion/area", req -> {
                mock(st, req.need("mockId"));
                return st.table("mockAreas");
            });
            s.route(p + "postion/list", req -> {
                mock(st, req.need("mockId"));
                Map<String, Object> out = new LinkedHashMap<>();
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> unit : st.where("mockPositions", "areaId", req.need("areaId"))) {
                    children.add(Store.pick(unit, "id", "name", "children"));
                }
                out.put("children", children);
                return out;
            });
            // enter the room: the answer sheet (DryRunAnswerBean.DataBean); mocks/detail with mockId is the same
            s.route(p + "mocks/start", req -> start(st, req, roomMock(st, req, track), false));
            s.route(p + "mocks/detail", req -> req.str("mockId") != null
                    ? start(st, req, mock(st, req.need("mockId")), false) : report(st, req, sheet(st, req, req.need("id"))));
            s.route(p + "mocks/report", req -> report(st, req, sheet(st, req, req.need("id"))));
            s.route(p + "mocks/begin", req -> {
                Map<String, Object> sheet = sheet(st, req, req.need("id"));
                if (sheet.get("begun") == null) {
                    sheet.put("begun", now());
                }
                return "";
            });
            s.route(p + "mocks/giveUp", req -> {
                Map<String, Object> sheet = sheet(st, req, req.need("id"));
                if ("submitted".equals(sheet.get("state"))) {
                    throw new ApiServer.Fail("201", "已交卷");
                }
                sheet.put("state", "gaveUp");
                return "";
            });
            s.route(p + "mocks/submit", req -> submit(st, req));
            s.route(p + "mocks/historyV1", req -> history(st, req, track));
        }

        // a challenge paper is handed in as a practice paper (PracticeArea); its rank is the one in the challenge
        ApiServer.Route paperSubmit = s.route("xc/exercise/paper/submit");
        s.route("xc/exercise/paper/submit", req -> {
            Map<String, Object> ex = st.first("practiceExercises", "id", req.str("exerciseId"));
            if (ex == null || ex.get("actId") == null) {
                return paperSubmit.handle(req);
            }
            Map<String, Object> act = act(st, String.valueOf(ex.get("actId")));
            Object userId = req.user().get("id");
            int before = Math.max(0, place(st, act, userId));
            Object out = paperSubmit.handle(req);
            int now = place(st, act, userId);
            Map<String, Object> rank = new LinkedHashMap<>();
            rank.put("preRank", before);
            rank.put("nowRank", String.valueOf(now));
            rank.put("change", before == 0 ? 0 : before - now);
            ((Map<String, Object>) out).put("rank", rank);
            ex.put("handInRank", rank);
            return out;
        });
        // a challenge paper's report: its rank as handed in, and the diamonds of all the user's papers of the challenge
        ApiServer.Route recordReport = s.route("xc/exercise/records/detail");
        s.route("xc/exercise/records/detail", req -> {
            Map<String, Object> out = (Map<String, Object>) recordReport.handle(req);
            Map<String, Object> ex = st.first("practiceExercises", "id", req.str("id"));
            Map<?, ?> handIn = (Map<?, ?>) ex.get("handInRank");
            if (handIn != null) {
                Map<String, Object> rank = (Map<String, Object>) out.get("rank");
                rank.put("rank", handIn.get("nowRank"));
                rank.put("preRank", String.valueOf(handIn.get("preRank")));
                rank.put("changeRank", String.valueOf(handIn.get("change")));
                long total = 0;
                for (Map<String, Object> mine : st.where("practiceExercises", "actId", ex.get("actId"))) {
                    total += same(mine.get("owner"), ex.get("owner")) ? num(mine.get("stone")) : 0;
                }
                rank.put("totalDiamond", String.valueOf(total));
            }
            return out;
        });
        s.route("xc/acts/index", req -> challengeHome(st, req));
        s.route("xc/exercise/acts", req -> enterChallenge(st, req));
        s.route("xc/acts/history/list", req -> {
            List<Map<String, Object>> ended = new ArrayList<>();
            for (Map<String, Object> act : st.table("challenges")) {
                if (actFlag(act) == 2) {
                    ended.add(act);
                }
            }
            ended.sort((a, b) -> Long.compare(end(b), end(a)));
            int page = req.num("pageIndex", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> act : Store.page(ended, page, 10)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(act.get("id")));
                row.put("actId", String.valueOf(act.get("id")));
                row.put("title", act.get("title"));
                row.put("endDate", day(end(act)));
                row.put("time", ranking(st, act).size() + "人参与");
                row.put("type", 0);
                row.put("examType", -1);
                row.put("examId", "");
                list.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("flag", page * 10 < ended.size());
            out.put("list", list);
            return out;
        });
        s.route("xc/acts/history/detail", req -> {
            Map<String, Object> act = act(st, req.need("id"));
            Map<String, Object> user = req.userOrNull();
            List<Map<String, Object>> ranking = ranking(st, act);
            List<Map<String, Object>> ranks = new ArrayList<>();
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("sort", -1);
            if (user != null) {
                current.put("icon", user.get("headPic"));
                current.put("nickName", user.get("nickname"));
            }
            for (int i = 0; i < ranking.size(); i++) {
                Map<String, Object> r = ranking.get(i);
                Map<String, Object> row = rankRow(st, r, i + 1);
                ranks.add(row);
                if (user != null && same(r.get("userId"), user.get("id"))) {
                    current.putAll(row);
                }
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : st.where("challengeGoods", "actId", act.get("id"))) {
                goods.add(goodsRow(g));
            }
            Map<String, Object> summer = new LinkedHashMap<>();
            summer.put("title", act.get("title"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("goods", goods);
            out.put("ranks", ranks);
            out.put("current", current);
            out.put("summer", summer);
            return out;
        });
        s.route("xc/acts/goods/all", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : st.where("challengeGoods", "actId", act(st, req.need("id")).get("id"))) {
                Map<String, Object> row = goodsRow(g);
                row.put("comm", g.get("comm"));
                out.add(row);
            }
            return out;
        });
        s.route("xc/acts/goods/detail", req -> {
            Map<String, Object> g = goods(st, req.need("id"));
            Map<String, Object> act = act(st, String.valueOf(g.get("actId")));
            Map<String, Object> user = req.userOrNull();
            boolean won = user != null && won(st, user, g);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("pics", g.get("pics") == null ? new ArrayList<>() : g.get("pics"));
            out.put("title", g.get("name"));
            out.put("time", day(end(act)));
            out.put("comm", g.get("comm"));
            out.put("goodsType", String.valueOf(g.get("goodsType")));
            out.put("goodsId", String.valueOf(g.get("id")));
            out.put("profile", g.get("profile"));
            out.put("price", String.valueOf(g.get("price")));
            out.put("url", g.get("url"));
            // flag 2: the user won it and may claim; 1: the challenge runs yet; 0: not won
            out.put("flag", won ? "2" : actFlag(act) == 2 ? "0" : "1");
            out.put("hasReward", !won ? "-1" : claim(st, user, g) != null ? "1" : "0");
            return out;
        });
        s.route("xc/acts/goods/got", req -> claimPrize(st, req));
        s.route("xc/acts/goods/order", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> claim = st.first("prizeClaims", "id", req.need("id"));
            if (claim == null || !same(claim.get("userId"), user.get("id"))) {
                throw new ApiServer.Fail("404", "领奖记录不存在");
            }
            if ("ordered".equals(claim.get("state"))) {
                throw new ApiServer.Fail("201", "已领取");
            }
            String addressNo = req.need("addressNo");
            Map<String, Object> address = st.first("addresses", "id", addressNo);
            if (address != null && address.get("userId") != null && !same(address.get("userId"), user.get("id"))) {
                throw new ApiServer.Fail("404", "地址不存在");
            }
            claim.put("addressNo", addressNo);
            if (address != null) {
                claim.put("address", new LinkedHashMap<>(address));
            }
            claim.put("state", "ordered");
            claim.put("ordered", stamp(now()));
            return String.valueOf(claim.get("id"));
        });
    }

    // ---- mocks

    /** Start and end of a mock or challenge, fixed from the server's clock the first time it is read. */
    private static void fixTimes(Map<String, Object> row) {
        if (row.get("startTime") == null) {
            long start = now() + num(row.get("startOffsetMinutes")) * MINUTE;
            row.put("startTime", start);
            row.put("endTime", start + num(row.get("durationMinutes")) * MINUTE);
        }
    }

    private static long start(Map<String, Object> row) {
        fixTimes(row);
        return ((Number) row.get("startTime")).longValue();
    }

    private static long end(Map<String, Object> row) {
        fixTimes(row);
        return ((Number) row.get("endTime")).longValue();
    }

    static int status(Map<String, Object> mock) {
        long now = now();
        long start = start(mock);
        if (now >= end(mock)) {
            return 4;
        } else if (now >= start + ROOM_WINDOW) {
            return 3;
        } else if (now >= start) {
            return 2;
        } else if (now >= start - ROOM_WINDOW) {
            return 1;
        }
        return 0;
    }

    private static Map<String, Object> mock(Store st, String id) {
        Map<String, Object> mock = st.first("mocks", "id", id == null ? "" : id.trim());
        if (mock == null) {
            throw new ApiServer.Fail("50000034", "没有模考大赛");
        }
        return mock;
    }

    private static List<Map<String, Object>> byStart(Store st, String track) {
        List<Map<String, Object>> mocks = new ArrayList<>(st.where("mocks", "track", track));
        mocks.sort((a, b) -> Long.compare(start(a), start(b)));
        return mocks;
    }

    /** The running mock, else the next, else the one that ended last. */
    private static Map<String, Object> current(Store st, String track) {
        Map<String, Object> last = null;
        for (Map<String, Object> mock : byStart(st, track)) {
            if (status(mock) < 4) {
                return mock;
            }
            last = mock;
        }
        return last;
    }

    /** The mock of a room request; a request without mockId means the user's running mock of the track. */
    private static Map<String, Object> roomMock(Store st, ApiServer.Req req, String track) {
        if (req.str("mockId") != null) {
            return mock(st, req.need("mockId"));
        }
        Map<String, Object> user = req.user();
        for (Map<String, Object> mock : byStart(st, track)) {
            int status = status(mock);
            if (status >= 1 && status <= 3 && enrolment(st, user, mock) != null) {
                return mock;
            }
        }
        throw new ApiServer.Fail("50000034", "没有模考大赛");
    }

    private static Map<String, Object> enrolment(Store st, Map<String, Object> user, Map<String, Object> mock) {
        for (Map<String, Object> e : st.where("mockEnrolments", "userId", user.get("id"))) {
            if (same(e.get("mockId"), mock.get("id"))) {
                return e;
            }
        }
        return null;
    }

    /** The user's answer sheet of a mock, or null. */
    private static Map<String, Object> sheetOf(Store st, Map<String, Object> user, Map<String, Object> mock) {
        for (Map<String, Object> sheet : st.where("mockExercises", "userId", user.get("id"))) {
            if (same(sheet.get("mockId"), mock.get("id"))) {
                return sheet;
            }
        }
        return null;
    }

    /** An answer sheet of the caller by id. */
    private static Map<String, Object> sheet(Store st, ApiServer.Req req, String id) {
        Map<String, Object> user = req.user();
        Map<String, Object> sheet = st.first("mockExercises", "id", id.trim());
        if (sheet == null || !same(sheet.get("userId"), user.get("id"))) {
            throw new ApiServer.Fail("404", "报告不存在");
        }
        return sheet;
    }

    /** A mock as the contest cards read it: {course, info}. */
    private static Map<String, Object> entry(Store st, ApiServer.Req req, Map<String, Object> mock) {
        Map<String, Object> user = req.userOrNull();
        Map<String, Object> enrolment = user == null ? null : enrolment(st, user, mock);
        Map<String, Object> sheet = user == null ? null : sheetOf(st, user, mock);
        int status = status(mock);
        int hasJoin;
        if (sheet != null && ("submitted".equals(sheet.get("state")) || essayCorrection(st, user, mock) != null)) {
            hasJoin = status == 4 ? 2 : 1;
        } else if (sheet != null && "gaveUp".equals(sheet.get("state"))) {
            hasJoin = 3;
        } else if (sheet == null && status >= 3) {
            hasJoin = -1;
        } else {
            hasJoin = 0;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(mock.get("id")));
        info.put("title", mock.get("title"));
        info.put("mustPosition", mock.get("mustPosition"));
        info.put("postionStr", enrolment == null ? "" : enrolment.get("postionStr"));
        info.put("exerciseId", sheet == null ? 0 : sheet.get("id"));
        info.put("startTime", start(mock));
        info.put("endTime", end(mock));
        info.put("time", stamp(start(mock)) + "-" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(end(mock))));
        info.put("number", String.valueOf(st.where("mockEnrolments", "mockId", mock.get("id")).size()));
        info.put("download", mock.get("download"));
        info.put("desc", mock.get("desc"));
        info.put("url", mock.get("url"));
        info.put("bg", mock.get("bg"));
        info.put("enroll", enrolment == null ? 0 : 1);
        info.put("status", status);
        info.put("hasJoin", hasJoin);
        info.put("examId", mock.get("examId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("course", mock.get("course"));
        out.put("info", info);
        return out;
    }

    /** A 申论 mock is answered in the essay screens: handed in once ShenlunArea has corrected its paper (that record). */
    private static Map<String, Object> essayCorrection(Store st, Map<String, Object> user, Map<String, Object> mock) {
        for (Map<String, Object> rec : st.where("slExamCorrects", "userId", user.get("id"))) {
            if (same(rec.get("mocksId"), mock.get("id")) && "corrected".equals(rec.get("state"))) {
                return rec;
            }
        }
        return null;
    }

    /**
     * Enrols (with the chosen area, position and exam kind) or, for a mock that needs a position, posId 0
     * cancels the enrolment. Enrolment closes when the mock ends; the position can change until it starts.
     */
    private static Object enrol(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> mock = mock(st, req.need("mockId"));
        Map<String, Object> enrolment = enrolment(st, user, mock);
        String posId = req.str("posId", "0");
        boolean mustPosition = same(mock.get("mustPosition"), 1);
        if (mustPosition && "0".equals(posId)) {
            if (enrolment == null) {
                throw new ApiServer.Fail("201", "尚未报名");
            }
            if (status(mock) >= 2) {
                throw new ApiServer.Fail("50000036", "大赛已开始，不能取消报名");
            }
            st.table("mockEnrolments").remove(enrolment);
            return "";
        }
        if (status(mock) == 4) {
            throw new ApiServer.Fail("50000036", "大赛已结束");
        }
        String postionStr = "";
        if (mustPosition) {
            if (enrolment != null && status(mock) >= 2) {
                throw new ApiServer.Fail("50000036", "大赛已开始，不能修改职位");
            }
            postionStr = positionName(st, req.str("areaId", ""), posId);
        }
        if (enrolment == null) {
            enrolment = new LinkedHashMap<>();
            enrolment.put("userId", user.get("id"));
            enrolment.put("mockId", mock.get("id"));
            st.insert("mockEnrolments", enrolment);
        }
        enrolment.put("areaId", req.str("areaId", "0"));
        enrolment.put("posId", posId);
        enrolment.put("gk", req.str("gk", "0"));
        enrolment.put("postionStr", postionStr);
        return "";
    }

    /** "city unit position" of a position id under the area; unknown ones "101". */
    @SuppressWarnings("unchecked")
    private static String positionName(Store st, String areaId, String posId) {
        String city = null;
        for (Map<String, Object> group : st.table("mockAreas")) {
            for (Map<String, Object> c : (List<Map<String, Object>>) group.get("children")) {
                if (same(c.get("id"), areaId)) {
                    city = String.valueOf(c.get("name"));
                }
            }
        }
        // system -> unit -> office -> position (the picker's rows three to six)
        for (Map<String, Object> system : st.where("mockPositions", "areaId", areaId)) {
            for (Map<String, Object> unit : (List<Map<String, Object>>) system.get("children")) {
                for (Map<String, Object> office : (List<Map<String, Object>>) unit.get("children")) {
                    for (Map<String, Object> pos : (List<Map<String, Object>>) office.get("children")) {
                        if (same(pos.get("id"), posId)) {
                            return city + " " + unit.get("name") + " " + pos.get("name");
                        }
                    }
                }
            }
        }
        throw new ApiServer.Fail("101", "请选择报考职位");
    }

    /**
     * Enters the room: the user's answer sheet, opened on the first entry. The room opens 30 minutes before
     * the start; after the first 30 minutes only those who entered may come back.
     */
    private static Object start(Store st, ApiServer.Req req, Map<String, Object> mock, boolean past) {
        Map<String, Object> user = req.user();
        int status = status(mock);
        Map<String, Object> sheet = sheetOf(st, user, mock);
        if (!past) {
            if (status == 0) {
                throw new ApiServer.Fail("50000035", "大赛还没开始");
            }
            if (status == 4) {
                throw new ApiServer.Fail("50000036", "大赛已结束");
            }
            if (enrolment(st, user, mock) == null) {
                throw new ApiServer.Fail("50000040", "没有报名");
            }
            if (sheet == null && status == 3) {
                throw new ApiServer.Fail("50000036", "已超过入场时间");
            }
            if (sheet != null && !"open".equals(sheet.get("state"))) {
                throw new ApiServer.Fail("50000036", "已交卷");
            }
        } else if (sheet == null) {
            throw new ApiServer.Fail("404", "没有作答记录");
        }
        if (sheet == null) {
            sheet = new LinkedHashMap<>();
            sheet.put("userId", user.get("id"));
            sheet.put("mockId", mock.get("id"));
            sheet.put("questionIds", new ArrayList<>(ints(mock.get("questionIds"))));
            sheet.put("answers", new LinkedHashMap<String, Object>());
            sheet.put("state", "open");
            sheet.put("entered", now());
            insertSheet(st, sheet);
        }
        Map<String, Object> answers = answers(sheet);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, List<Integer>> byCategory = new LinkedHashMap<>();
        List<Integer> qIds = ints(sheet.get("questionIds"));
        Store bank = bank(st, mock);
        for (int i = 0; i < qIds.size(); i++) {
            Map<String, Object> q = question(bank, qIds.get(i));
            Object result = answers.get(String.valueOf(q.get("id")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("itemId", String.valueOf(q.get("id")));
            row.put("QId", q.get("id"));
            row.put("qId", q.get("id"));
            row.put("type", q.get("type"));
            row.put("content", q.get("content"));
            row.put("material", q.get("material") == null ? "" : q.get("material"));
            row.put("options", options(q));
            row.put("result", result == null ? "" : result);
            row.put("time", 0);
            row.put("fav", 0);
            row.put("mark", 0);
            list.add(row);
            byCategory.computeIfAbsent(categoryName(bank, q), k -> new ArrayList<>()).add(i);
        }
        List<Map<String, Object>> catory = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, List<Integer>> e : byCategory.entrySet()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", ++n);
            c.put("parentId", 0);
            c.put("title", e.getKey());
            c.put("url", "");
            c.put("list", e.getValue());
            catory.add(c);
        }
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("exerciseId", sheet.get("id"));
        paper.put("limitTime", past ? 0 : Math.max(0, (end(mock) - now()) / 1000));
        paper.put("number", list.size());
        paper.put("list", list);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("catory", catory);
        out.put("paper", paper);
        out.put("download", mock.get("download"));
        out.put("title", mock.get("title"));
        return out;
    }

    private static void insertSheet(Store st, Map<String, Object> sheet) {
        int max = FIRST_SHEET - 1;
        for (Map<String, Object> r : st.table("mockExercises")) {
            max = Math.max(max, ((Number) r.get("id")).intValue());
        }
        sheet.put("id", max + 1);
        st.table("mockExercises").add(sheet);
    }

    /** Hands in: stores the "itemId-sorts-seconds" answers, closes the sheet and credits the diamonds. */
    private static Object submit(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> sheet = sheet(st, req, req.need("exerciseId"));
        if (!"open".equals(sheet.get("state"))) {
            throw new ApiServer.Fail("201", "已交卷");
        }
        Map<String, Object> mock = mock(st, String.valueOf(sheet.get("mockId")));
        Map<String, Object> answers = answers(sheet);
        List<Integer> qIds = ints(sheet.get("questionIds"));
        String posted = req.str("answer", "");
        if (!posted.isEmpty()) {
            for (String a : posted.split(",")) {
                String[] parts = a.replace("--", "-").split("-");
                if (parts.length < 2 || !qIds.contains(parseInt(parts[0]))) {
                    throw new ApiServer.Fail("101", "答案格式有误");
                }
                String sorts = sorts(parts[1]);
                if (sorts.isEmpty()) {
                    answers.remove(parts[0].trim());
                } else {
                    answers.put(parts[0].trim(), sorts);
                }
            }
        }
        int preRank = lastRank(st, user, mock);
        long from = Math.max(start(mock), ((Number) sheet.get("entered")).longValue());
        sheet.put("usedSeconds", Math.max(0, (Math.min(now(), end(mock)) - from) / 1000));
        sheet.put("submitted", now());
        sheet.put("state", "submitted");
        int[] c = counts(st, sheet);
        sheet.put("diamond", c[0]);
        Map<String, Object> wallet = wallet(st, user);
        wallet.put("diamonds", num(wallet.get("diamonds")) + c[0]);
        List<Map<String, Object>> ranking = mockRanking(st, mock);
        Map<String, Object> rank = new LinkedHashMap<>();
        int nowRank = ranking.indexOf(sheet) + 1;
        rank.put("preRank", preRank);
        rank.put("change", preRank == 0 ? 0 : preRank - nowRank);
        rank.put("nowRank", String.valueOf(nowRank));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exerciseId", String.valueOf(sheet.get("id")));
        out.put("stone", c[0]);
        out.put("user", userCard(user));
        out.put("tasks", new ArrayList<>());
        out.put("rank", rank);
        return out;
    }

    /** The user's place in the last mock of the track handed in before, which a hand-in is compared with; 0 for none. */
    private static int lastRank(Store st, Map<String, Object> user, Map<String, Object> mock) {
        Map<String, Object> last = null;
        for (Map<String, Object> other : st.where("mockExercises", "userId", user.get("id"))) {
            Map<String, Object> m = st.first("mocks", "id", other.get("mockId"));
            if ("submitted".equals(other.get("state")) && m != null && same(m.get("track"), mock.get("track"))
                    && (last == null || submittedAt(other) > submittedAt(last))) {
                last = other;
            }
        }
        return last == null ? 0 : mockRanking(st, st.first("mocks", "id", last.get("mockId"))).indexOf(last) + 1;
    }

    /** The submitted sheets of a mock (of an essay mock, its corrected papers), best first: score, then less time. */
    private static List<Map<String, Object>> mockRanking(Store st, Map<String, Object> mock) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sheet : st.where("mockExercises", "mockId", mock.get("id"))) {
            if ("submitted".equals(sheet.get("state"))) {
                out.add(sheet);
            }
        }
        for (Map<String, Object> paper : st.where("slExamCorrects", "mocksId", mock.get("id"))) {
            if ("corrected".equals(paper.get("state"))) {
                out.add(paper);
            }
        }
        out.sort((a, b) -> {
            int byRight = Double.compare(score(st, b), score(st, a));
            return byRight != 0 ? byRight : Long.compare(num(a.get("usedSeconds")), num(b.get("usedSeconds")));
        });
        return out;
    }

    /** The report of a handed-in sheet (SimulationReprotBeen.DataBean). */
    private static Object report(Store st, ApiServer.Req req, Map<String, Object> sheet) {
        Map<String, Object> user = req.user();
        Map<String, Object> mock = mock(st, String.valueOf(sheet.get("mockId")));
        // a 申论 mock's sheet stays open: its report is that of its corrected paper
        Map<String, Object> essay = essayCorrection(st, user, mock);
        if (!"submitted".equals(sheet.get("state")) && essay == null) {
            throw new ApiServer.Fail("201", "尚未交卷");
        }
        Map<?, ?> corrected = essay == null ? null : (Map<?, ?>) essay.get("result");
        List<Integer> qIds = ints(sheet.get("questionIds"));
        int[] c = counts(st, sheet);
        Map<String, Object> summer = new LinkedHashMap<>();
        summer.put("title", mock.get("title"));
        summer.put("correctId", String.valueOf((essay == null ? sheet : essay).get("id")));
        summer.put("error", c[1]);
        summer.put("correct", String.valueOf(c[0]));
        summer.put("total", String.valueOf(essay == null ? qIds.size() : st.where("slQuestions", "examId", essay.get("examId")).size()));
        summer.put("allscore", essay == null ? "100" : fmt(((Number) corrected.get("total")).doubleValue()));
        summer.put("noMake", String.valueOf(c[2]));
        summer.put("score", fmt(essay == null ? score(st, sheet) : ((Number) corrected.get("score")).doubleValue()));
        summer.put("diamond", String.valueOf(sheet.get("diamond") == null ? c[0] : sheet.get("diamond")));
        summer.put("time", stamp(num(sheet.get("submitted")) > 0 ? num(sheet.get("submitted")) : end(mock)));
        long used = num(sheet.get("usedSeconds"));
        summer.put("hoursUse", used / 60 + "分" + used % 60 + "秒");

        List<Map<String, Object>> ranking = mockRanking(st, mock);
        Map<String, Object> statics = new LinkedHashMap<>();
        Map<String, Object> ranked = essay == null ? sheet : essay;
        statics.put("total", standing(st, ranking, ranked));
        Map<String, Object> enrolment = enrolment(st, user, mock);
        if (same(mock.get("mustPosition"), 1) && enrolment != null && !"0".equals(String.valueOf(enrolment.get("posId")))) {
            List<Map<String, Object>> samePosition = new ArrayList<>();
            for (Map<String, Object> other : ranking) {
                Map<String, Object> e = enrolment(st, st.first("users", "id", other.get("userId")), mock);
                if (e != null && same(e.get("posId"), enrolment.get("posId"))) {
                    samePosition.add(other);
                }
            }
            Map<String, Double> counted = new LinkedHashMap<>();
            for (Map<String, Object> other : samePosition) {
                counted.merge(fmt(score(st, other)), 1.0, Double::sum);
            }
            List<Map<String, Object>> gragh = new ArrayList<>();
            for (Map.Entry<String, Double> e : counted.entrySet()) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("x", e.getKey());
                point.put("y", e.getValue());
                gragh.add(point);
            }
            Map<String, Object> pos = new LinkedHashMap<>();
            pos.put("summer", standing(st, samePosition, ranked));
            pos.put("gragh", gragh);
            statics.put("pos", pos);
        }
        // the user's last five handed-in mocks, oldest first
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> other : st.where("mockExercises", "userId", user.get("id"))) {
            if ("submitted".equals(other.get("state"))) {
                mine.add(other);
            }
        }
        mine.sort((a, b) -> Long.compare(submittedAt(a), submittedAt(b)));
        List<Map<String, Object>> last5 = new ArrayList<>();
        for (Map<String, Object> other : mine.subList(Math.max(0, mine.size() - 5), mine.size())) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("x", new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(submittedAt(other))));
            point.put("y", score(st, other));
            last5.add(point);
        }
        statics.put("last5", last5);

        Map<String, Object> answers = answers(sheet);
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, List<String>> places = new LinkedHashMap<>();
        Map<String, int[]> perCategory = new LinkedHashMap<>();
        Store bank = bank(st, mock);
        for (int i = 0; i < qIds.size(); i++) {
            Map<String, Object> q = question(bank, qIds.get(i));
            Object result = answers.get(String.valueOf(q.get("id")));
            String flag = result == null ? "0" : result.equals(sorts(String.valueOf(q.get("answer")))) ? "1" : "2";
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(q.get("id")));
            item.put("flag", flag);
            items.add(item);
            String name = categoryName(bank, q);
            places.computeIfAbsent(name, k -> new ArrayList<>()).add(String.valueOf(i));
            int[] counts = perCategory.computeIfAbsent(name, k -> new int[2]);
            counts[0]++;
            if ("1".equals(flag)) {
                counts[1]++;
            }
        }
        List<Map<String, Object>> examCatory = new ArrayList<>();
        List<Map<String, Object>> catorys = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : places.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", e.getKey());
            row.put("parentId", "0");
            row.put("list", e.getValue());
            examCatory.add(row);
            int[] counts = perCategory.get(e.getKey());
            Map<String, Object> cat = new LinkedHashMap<>();
            cat.put("name", e.getKey());
            cat.put("total", String.valueOf(counts[0]));
            cat.put("correct", String.valueOf(counts[1]));
            cat.put("correctLevel", percent(counts[1], counts[0]));
            cat.put("time", String.valueOf(used * counts[0] / Math.max(1, qIds.size())));
            cat.put("score", fmt(100.0 * counts[1] / Math.max(1, qIds.size())));
            cat.put("tag", false);
            cat.put("children", new ArrayList<>());
            catorys.add(cat);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("summer", summer);
        out.put("statics", statics);
        out.put("items", items);
        out.put("examCatory", examCatory);
        out.put("catorys", catorys);
        return out;
    }

    /** info: the share of the others who scored less ("66.67%"), rank "2/3", max and average score. */
    private static Map<String, Object> standing(Store st, List<Map<String, Object>> ranking, Map<String, Object> sheet) {
        double mine = score(st, sheet);
        int below = 0;
        double max = 0;
        double sum = 0;
        for (Map<String, Object> other : ranking) {
            double s = score(st, other);
            if (s < mine) {
                below++;
            }
            max = Math.max(max, s);
            sum += s;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("info", fmt(ranking.size() <= 1 ? 100.0 : 100.0 * below / (ranking.size() - 1)) + "%");
        out.put("rank", (ranking.indexOf(sheet) + 1) + "/" + ranking.size());
        out.put("max", fmt(max));
        out.put("average", fmt(ranking.isEmpty() ? 0 : sum / ranking.size()));
        return out;
    }

    /** The user's handed-in mocks of the track, newest first (PastChallengeBean.DataBean). */
    private static Object history(Store st, ApiServer.Req req, String track) {
        Map<String, Object> user = req.user();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> sheet : st.where("mockExercises", "userId", user.get("id"))) {
            Map<String, Object> mock = st.first("mocks", "id", sheet.get("mockId"));
            if (mock != null && track.equals(mock.get("track")) && "submitted".equals(sheet.get("state"))) {
                mine.add(sheet);
            }
        }
        mine.sort((a, b) -> Long.compare(submittedAt(b), submittedAt(a)));
        int page = req.num("pageIndex", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sheet : Store.page(mine, page, 10)) {
            Map<String, Object> mock = st.first("mocks", "id", sheet.get("mockId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(mock.get("id")));
            row.put("title", mock.get("title"));
            row.put("endDate", day(end(mock)));
            row.put("time", stamp(submittedAt(sheet)));
            row.put("type", 0);
            row.put("examType", 0);
            row.put("examId", String.valueOf(mock.get("examId")));
            row.put("actId", "");
            row.put("exerciseId", sheet.get("id"));
            list.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("flag", page * 10 < mine.size());
        out.put("list", list);
        return out;
    }

    private static long submittedAt(Map<String, Object> sheet) {
        if (sheet.get("submitted") == null && sheet.get("submittedOffsetMinutes") != null) {
            sheet.put("submitted", now() + num(sheet.get("submittedOffsetMinutes")) * MINUTE);
        }
        return num(sheet.get("submitted"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> answers(Map<String, Object> sheet) {
        return (Map<String, Object>) sheet.get("answers");
    }

    /** right, wrong, not answered */
    private static int[] counts(Store st, Map<String, Object> sheet) {
        int[] c = new int[3];
        Map<String, Object> answers = answers(sheet);
        Store bank = bank(st, mock(st, String.valueOf(sheet.get("mockId"))));
        for (int qId : ints(sheet.get("questionIds"))) {
            Object result = answers.get(String.valueOf(qId));
            if (result == null) {
                c[2]++;
            } else if (result.equals(sorts(String.valueOf(question(bank, qId).get("answer"))))) {
                c[0]++;
            } else {
                c[1]++;
            }
        }
        return c;
    }

    /** Out of 100, each question alike; an essay paper's, its corrected score. */
    private static double score(Store st, Map<String, Object> sheet) {
        if (sheet.get("result") != null) {
            return ((Number) ((Map<?, ?>) sheet.get("result")).get("score")).doubleValue();
        }
        int total = ints(sheet.get("questionIds")).size();
        return total == 0 ? 0 : Math.round(1000.0 * counts(st, sheet)[0] / total) / 10.0;
    }

    /**
     * A handed-in answer sheet read as a practice paper ({owner, items}, an item per question with its stored
     * answer), for PracticeArea's analyses (exercise/intro/error, exercise/intro/all); null when no sheet has the id.
     */
    static Map<String, Object> paperOf(Store st, ApiServer.Req req, String id) {
        if (st.first("mockExercises", "id", id.trim()) == null) {
            return null;
        }
        Map<String, Object> sheet = sheet(st, req, id);
        if (!"submitted".equals(sheet.get("state"))) {
            throw new ApiServer.Fail("201", "尚未交卷");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> answers = answers(sheet);
        for (int qId : ints(sheet.get("questionIds"))) {
            Object result = answers.get(String.valueOf(qId));
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("itemId", String.valueOf(qId));
            it.put("qId", qId);
            it.put("result", result == null ? "" : result);
            it.put("time", 0);
            it.put("mark", 0);
            items.add(it);
        }
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("owner", "u" + sheet.get("userId"));
        paper.put("items", items);
        return paper;
    }

    // ---- questions (the practice helper's rows)

    /** The bank a mock's questions come from: a 事业单位 track's own (its room, favourites and analyses go there). */
    private static Store bank(Store st, Map<String, Object> mock) {
        String track = String.valueOf(mock.get("track"));
        return track.startsWith("sydw/") ? new TeacherArea.Bank(st, track.substring(5) + ".") : st;
    }

    private static Map<String, Object> question(Store st, Object id) {
        Map<String, Object> q = st.first("practiceQuestions", "id", id);
        if (q == null) {
            throw new ApiServer.Fail("404", "试题不存在");
        }
        return q;
    }

    /** The top category's name of a question. */
    private static String categoryName(Store st, Map<String, Object> q) {
        Map<String, Object> c = st.first("practiceCategories", "id", q.get("categoryId"));
        while (c != null && !same(c.get("parentId"), 0)) {
            Map<String, Object> parent = st.first("practiceCategories", "id", c.get("parentId"));
            if (parent == null) {
                break;
            }
            c = parent;
        }
        return c == null ? "综合" : String.valueOf(c.get("name"));
    }

    private static List<Map<String, Object>> options(Map<String, Object> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<?> options = (List<?>) q.get("options");
        for (int i = 0; options != null && i < options.size(); i++) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", String.valueOf(((Number) q.get("id")).intValue() * 10 + i + 1));
            o.put("sort", i + 1);
            o.put("mask", String.valueOf(MASKS.charAt(i)));
            o.put("content", options.get(i));
            o.put("flag", false);
            out.add(o);
        }
        return out;
    }

    /** Option numbers (1 = A; letters are taken too) sorted and joined by "@"; "" for no answer. */
    private static String sorts(String value) {
        List<Integer> picked = new ArrayList<>();
        for (String part : value.split("@")) {
            String p = part.trim().toUpperCase(Locale.ROOT);
            if (p.length() == 1 && MASKS.indexOf(p.charAt(0)) >= 0) {
                picked.add(MASKS.indexOf(p.charAt(0)) + 1);
            } else if (!p.isEmpty()) {
                picked.add(parseInt(p));
            }
        }
        picked.sort(null);
        StringBuilder sb = new StringBuilder();
        for (int n : picked) {
            sb.append(sb.length() == 0 ? "" : "@").append(n);
        }
        return sb.toString();
    }

    // ---- challenges

    private static Map<String, Object> act(Store st, String id) {
        Map<String, Object> act = st.first("challenges", "id", id == null ? "" : id.trim());
        if (act == null) {
            throw new ApiServer.Fail("50000048", "暂无挑战赛");
        }
        return act;
    }

    /** 0 not started, 1 running, 2 ended */
    private static int actFlag(Map<String, Object> act) {
        long now = now();
        return now < start(act) ? 0 : now < end(act) ? 1 : 2;
    }

    /** The running challenge, else the one that ended last, else the next. */
    private static Map<String, Object> currentAct(Store st) {
        Map<String, Object> ended = null;
        Map<String, Object> next = null;
        for (Map<String, Object> act : st.table("challenges")) {
            int flag = actFlag(act);
            if (flag == 1) {
                return act;
            } else if (flag == 2 && (ended == null || end(act) > end(ended))) {
                ended = act;
            } else if (flag == 0 && (next == null || start(act) < start(next))) {
                next = act;
            }
        }
        return ended != null ? ended : next;
    }

    /**
     * Each user's best result of a challenge, best first: more right answers, then less time. A result is
     * {userId, right, total, usedSeconds}, from a submitted paper or the seeded results.
     */
    static List<Map<String, Object>> ranking(Store st, Map<String, Object> act) {
        Map<Object, Map<String, Object>> best = new LinkedHashMap<>();
        List<Map<String, Object>> results = new ArrayList<>(st.where("challengeResults", "actId", act.get("id")));
        long limit = num(act.get("limitTime"));
        for (Map<String, Object> ex : st.where("practiceExercises", "actId", act.get("id"))) {
            String owner = String.valueOf(ex.get("owner"));
            if (!"2".equals(String.valueOf(ex.get("status"))) || !owner.startsWith("u")) {
                continue;
            }
            int right = 0;
            List<?> items = (List<?>) ex.get("items");
            for (Object o : items) {
                Map<?, ?> it = (Map<?, ?>) o;
                Object answer = question(st, it.get("qId")).get("answer");
                String result = String.valueOf(it.get("result"));
                if (!result.isEmpty() && sorts(result).equals(sorts(String.valueOf(answer)))) {
                    right++;
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", Integer.parseInt(owner.substring(1)));
            r.put("right", right);
            r.put("total", items.size());
            r.put("usedSeconds", Math.max(0, Math.min(limit, limit - num(ex.get("time")))));
            results.add(r);
        }
        for (Map<String, Object> r : results) {
            Object key = String.valueOf(r.get("userId"));
            Map<String, Object> had = best.get(key);
            if (had == null || better(r, had) < 0) {
                best.put(key, r);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>(best.values());
        out.sort(MockArea::better);
        return out;
    }

    private static int better(Map<String, Object> a, Map<String, Object> b) {
        int byRight = Long.compare(num(b.get("right")), num(a.get("right")));
        return byRight != 0 ? byRight : Long.compare(num(a.get("usedSeconds")), num(b.get("usedSeconds")));
    }

    /** The user's place (1 = best) in a challenge, or -1. */
    static int place(Store st, Map<String, Object> act, Object userId) {
        List<Map<String, Object>> ranking = ranking(st, act);
        for (int i = 0; i < ranking.size(); i++) {
            if (same(ranking.get(i).get("userId"), userId)) {
                return i + 1;
            }
        }
        return -1;
    }

    private static Map<String, Object> rankRow(Store st, Map<String, Object> r, int sort) {
        Map<String, Object> user = st.first("users", "id", r.get("userId"));
        long used = num(r.get("usedSeconds"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sort", sort);
        row.put("icon", user == null ? "" : user.get("headPic"));
        row.put("nickName", user == null ? "" : user.get("nickname"));
        row.put("correct", r.get("right") + "/" + r.get("total"));
        row.put("time", String.format(Locale.ROOT, "%02d:%02d", used / 60, used % 60));
        return row;
    }

    private static Map<String, Object> goodsRow(Map<String, Object> g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(g.get("id")));
        row.put("no", g.get("no"));
        row.put("name", g.get("name"));
        row.put("profile", g.get("profile"));
        return row;
    }

    private static Map<String, Object> goods(Store st, String id) {
        Map<String, Object> g = st.first("challengeGoods", "id", id == null ? "" : id.trim());
        if (g == null) {
            throw new ApiServer.Fail("404", "奖品不存在");
        }
        return g;
    }

    /** Won: the challenge has ended and the user's place is within the prize's range. */
    private static boolean won(Store st, Map<String, Object> user, Map<String, Object> g) {
        Map<String, Object> act = act(st, String.valueOf(g.get("actId")));
        int place = place(st, act, user.get("id"));
        return actFlag(act) == 2 && place >= num(g.get("rankFrom")) && place <= num(g.get("rankTo"));
    }

    private static Map<String, Object> claim(Store st, Map<String, Object> user, Map<String, Object> g) {
        for (Map<String, Object> c : st.where("prizeClaims", "userId", user.get("id"))) {
            if (same(c.get("goodsId"), g.get("id"))) {
                return c;
            }
        }
        return null;
    }

    /** The challenge home (ActivityHomeBean.DataBean). */
    private static Object challengeHome(Store st, ApiServer.Req req) {
        Map<String, Object> act = currentAct(st);
        if (act == null) {
            throw new ApiServer.Fail("50000048", "暂无挑战赛");
        }
        Map<String, Object> user = req.userOrNull();
        int flag = actFlag(act);
        List<Map<String, Object>> ranking = ranking(st, act);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", act.get("id"));
        a.put("title", act.get("title"));
        a.put("flag", flag);
        a.put("startTime", stamp(start(act)));
        a.put("total", String.valueOf(ranking.size()));
        a.put("price", String.valueOf(act.get("price")));
        a.put("content", act.get("content"));
        a.put("bgColor", act.get("bgColor"));
        a.put("bg", act.get("bg"));
        List<Map<String, Object>> goods = new ArrayList<>();
        Map<String, Object> myReward = new LinkedHashMap<>();
        myReward.put("id", -1);
        myReward.put("status", -1);
        myReward.put("sort", 0);
        int place = user == null ? -1 : place(st, act, user.get("id"));
        for (Map<String, Object> g : st.where("challengeGoods", "actId", act.get("id"))) {
            Map<String, Object> row = goodsRow(g);
            if (flag == 2 && ranking.size() >= num(g.get("rankFrom"))) {
                Map<String, Object> winner = st.first("users", "id", ranking.get((int) num(g.get("rankFrom")) - 1).get("userId"));
                row.put("userName", winner == null ? "" : winner.get("nickname"));
                row.put("userPic", winner == null ? "" : winner.get("headPic"));
            }
            goods.add(row);
            if (user != null && won(st, user, g)) {
                myReward.put("id", g.get("id"));
                myReward.put("status", claim(st, user, g) != null ? 1 : 0);
                myReward.put("sort", place);
                myReward.put("profile", g.get("profile"));
                myReward.put("name", g.get("name"));
            }
        }
        Map<String, Object> myRank = new LinkedHashMap<>();
        myRank.put("sort", place);
        Map<String, Object> shareInfo = new LinkedHashMap<>();
        shareInfo.put("icon", user == null ? "" : user.get("headPic"));
        shareInfo.put("nickName", user == null ? "" : user.get("nickname"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("act", a);
        out.put("goods", goods);
        out.put("myRank", myRank);
        out.put("shareInfo", shareInfo);
        out.put("myReward", myReward);
        return out;
    }

    /**
     * Enters a running challenge for its price in energy diamonds (too few: "50000045"): a timed practice
     * paper (RandomSelfTestBean.DataBean) that PracticeArea stores and scores.
     */
    private static Object enterChallenge(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> act = act(st, req.need("id"));
        int flag = actFlag(act);
        if (flag != 1) {
            throw new ApiServer.Fail(flag == 0 ? "50000035" : "50000036", flag == 0 ? "挑战赛还没开始" : "挑战赛已结束");
        }
        Map<String, Object> wallet = wallet(st, user);
        long price = num(act.get("price"));
        if (num(wallet.get("diamonds")) < price) {
            throw new ApiServer.Fail("50000045", "能量钻不足，还需" + (price - num(wallet.get("diamonds"))) + "个能量钻");
        }
        wallet.put("diamonds", num(wallet.get("diamonds")) - price);

        Map<String, Object> ex = new LinkedHashMap<>();
        ex.put("owner", "u" + user.get("id"));
        ex.put("type", 3);
        ex.put("title", act.get("title"));
        ex.put("status", "0");
        ex.put("created", stamp(now()));
        ex.put("time", 0);
        ex.put("limitTime", act.get("limitTime"));
        ex.put("actId", act.get("id"));
        st.insert("practiceExercises", ex);
        int exId = ((Number) ex.get("id")).intValue();
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> qIds = ints(act.get("questionIds"));
        for (int i = 0; i < qIds.size(); i++) {
            Map<String, Object> q = question(st, qIds.get(i));
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("itemId", String.valueOf(exId * 1000 + i + 1));
            it.put("qId", q.get("id"));
            it.put("result", "");
            it.put("time", -1);
            it.put("mark", 0);
            items.add(it);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("itemId", it.get("itemId"));
            row.put("qId", q.get("id"));
            row.put("type", q.get("type"));
            row.put("content", q.get("content"));
            row.put("material", q.get("material") == null ? "" : q.get("material"));
            row.put("options", options(q));
            row.put("result", "");
            row.put("time", -1);
            row.put("mark", 0);
            row.put("fav", 0);
            list.add(row);
        }
        ex.put("items", items);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exerciseId", exId);
        out.put("number", list.size());
        out.put("time", 0);
        out.put("limitTime", act.get("limitTime"));
        out.put("list", list);
        return out;
    }

    /**
     * Claims a won prize once: a physical one (1) answers the claim's id for the address step, a voucher (2)
     * is kept, a download (3) answers its files (again on later calls).
     */
    private static Object claimPrize(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> g = goods(st, req.need("id"));
        if (!won(st, user, g)) {
            throw new ApiServer.Fail("201", "您未获得该奖品");
        }
        Map<String, Object> claim = claim(st, user, g);
        int type = (int) num(g.get("goodsType"));
        if (claim != null && (type == 2 || "ordered".equals(claim.get("state")))) {
            throw new ApiServer.Fail("201", "已领取");
        }
        if (claim == null) {
            claim = new LinkedHashMap<>();
            claim.put("userId", user.get("id"));
            claim.put("goodsId", g.get("id"));
            claim.put("actId", g.get("actId"));
            claim.put("goodsType", type);
            claim.put("state", type == 1 ? "address" : "got");
            claim.put("created", stamp(now()));
            st.insert("prizeClaims", claim);
        }
        if (type == 3) {
            List<Map<String, Object>> files = new ArrayList<>();
            Object listed = g.get("files");
            if (listed instanceof List) {
                for (Object o : (List<?>) listed) {
                    Map<?, ?> f = (Map<?, ?>) o;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", f.get("name"));
                    row.put("path", absolute(req, String.valueOf(f.get("path"))));
                    files.add(row);
                }
            }
            return files;
        }
        return type == 1 ? String.valueOf(claim.get("id")) : "";
    }

    // ---- shared helpers

    /** The user's energy diamonds ("wallets"), opened with 0. */
    static Map<String, Object> wallet(Store st, Map<String, Object> user) {
        Map<String, Object> wallet = st.first("wallets", "userId", user.get("id"));
        if (wallet == null) {
            wallet = new LinkedHashMap<>();
            wallet.put("userId", user.get("id"));
            wallet.put("diamonds", 0);
            st.table("wallets").add(wallet);
        }
        return wallet;
    }

    private static Map<String, Object> userCard(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("icon", user.get("headPic"));
        out.put("nickName", user.get("nickname"));
        return out;
    }

    private static String absolute(ApiServer.Req req, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return "http://" + req.header("Host") + "/" + path;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    private static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(100.0 * part / whole) + "%";
    }

    private static long num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("101", "答案格式有误");
        }
    }

    private static List<Integer> ints(Object v) {
        List<Integer> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                out.add((int) num(o));
            }
        }
        return out;
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }
}
