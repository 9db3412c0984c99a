/*
 * API stand-in: courses. The catalogue (精品/VIP/拼团) filtered by subject, price range and exam area, the
 * filter data, courses live now, "you may like" and related courses, a course's details with its syllabus,
 * its intro and offer pages, adding a free course, entering the live room, lesson downloads and share data;
 * my paid, free and favourited courses and the timetable; favourites (any type) and comments (any type;
 * course reviews with stars only by owners); and the downloadable files (materials, papers) as bytes.
 * A course is owned through a row of myCourses (free courses added by the user) or a paid order (table
 * "orders": userId, courseId, status "paid", kept by the orders area). Part of the API stand-in server.
 */
package com.welvirex.server;

import static com.welvirex.server.Store.num;
import static com.welvirex.server.Store.text;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CourseArea implements ApiServer.Area {

    /** Rows per page of the course lists. */
    static final int PAGE = 10;
    /** Rows per page of comments ("每页5条"). */
    static final int COMMENT_PAGE = 5;
    /** Favourite and comment type of a course. */
    static final int COURSE = 5;

    @Override
    public void register(ApiServer s) {
        Store st = s.store;
        String app = "courseSys/app/";
        // the filter chips: subjects, price ranges, exam areas (each starting with "全部"), and areas, categories
        s.route(app + "basicdata/all", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("subject", rows(st, "subjects", "id", "name"));
            out.put("priceRange", rows(st, "priceRanges", "id", "text"));
            out.put("examArea", rows(st, "examAreas", "id", "name"));
            out.put("area", rows(st, "areas", "id", "name"));
            out.put("sbt", rows(st, "sbts", "id", "name"));
            return out;
        });
        s.route(app + "course/selectAllCourse", req -> list(st, req, false));
        s.route(app + "course/selectCollageCourse", req -> list(st, req, true));
        s.route(app + "course/getLikeCourse", req -> like(st, req));
        s.route(app + "course/ApplivingNotice", req -> liveNow(st, req));
        s.route(app + "course/getCourseV1", req -> details(st, req));
        s.route(app + "course/content", req -> page(course(st, req.need("id")), "intro"));
        s.route(app + "course/favourable", req -> page(course(st, req.need("id")), "offer"));
        s.route(app + "addMyCourse/addMyCourse", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> c = course(st, req.need("id"));
            if (price(c) > 0) {
                throw new ApiServer.Fail("201", "付费课程请先购买");
            }
            if (owns(st, user, c)) {
                throw new ApiServer.Fail("201", "已添加该课程");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("courseId", c.get("id"));
            row.put("createdate", format(new Date(), "yyyy-MM-dd HH:mm"));
            return st.insert("myCourses", row);
        });
        // the live room: only owners get their student code
        s.route(app + "course/study", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> c = course(st, req.need("id"));
            if (!owns(st, user, c)) {
                throw new ApiServer.Fail("201", "请先购买或添加该课程");
            }
            Map<String, Object> live = null;
            for (Map<String, Object> l : lessons(st, c)) {
                if (isLive(l) && (live == null || state(l) == 3)) {
                    live = l;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", studentCode(user, c));
            out.put("courseId", c.get("id"));
            out.put("roomId", live == null ? "" : live.get("roomid"));
            return out;
        });
        // the lessons of an owned course that have a video, in the chosen quality (cid, type)
        s.route(app + "course/getCourseDownload", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> c = course(st, req.need("cid"));
            if (!owns(st, user, c)) {
                throw new ApiServer.Fail("201", "请先购买或添加该课程");
            }
            String quality = req.str("type", "low");
            double factor = "superHD".equals(quality) ? 4 : "high".equals(quality) ? 2 : 1;
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : lessons(st, c)) {
                if (l.get("vid") == null || isLive(l) && state(l) != 1) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", l.get("id"));
                m.put("name", l.get("text"));
                m.put("vid", Long.parseLong(String.valueOf(l.get("vid"))));
                m.put("token", l.get("token"));
                m.put("time", (int) num(l.get("timelength")));
                m.put("legibility", quality);
                m.put("size", String.format(Locale.US, "%.1fMB", num(l.get("sizeMB")) * factor));
                out.add(m);
            }
            return out;
        });
        s.route(app + "course/getShare", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            if (req.num("type", 0) == 1) {
                Map<String, Object> micro = st.first("microCourses", "id", req.need("courseId"));
                if (micro == null) {
                    throw new ApiServer.Fail("404", "视频不存在");
                }
                out.put("shareName", micro.get("name"));
                out.put("shareDesc", text(micro.get("remark")));
                out.put("shareUrl", text(micro.get("share")));
                return out;
            }
            Map<String, Object> c = course(st, req.need("courseId"));
            out.put("shareName", c.get("seoname"));
            out.put("shareDesc", c.get("remark"));
            out.put("shareUrl", url(req, "course/content?id=" + c.get("id")));
            return out;
        });
        // my courses: bought through a paid order, added free ones, favourited ones (pageSize is the page)
        s.route(app + "course/myPaymentCourses", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : st.table("courses")) {
                if (paid(st, user, c)) {
                    mine.add(c);
                }
            }
            return mineList(st, user, mine, req);
        });
        s.route(app + "course/myFreeCourses", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : newestFirst(st.where("myCourses", "userId", user.get("id")))) {
                Map<String, Object> c = st.first("courses", "id", row.get("courseId"));
                if (c != null) {
                    mine.add(c);
                }
            }
            return mineList(st, user, mine, req);
        });
        s.route(app + "course/myFavCourse", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(favorites(st, user, COURSE))) {
                Map<String, Object> c = st.first("courses", "id", f.get("entityId"));
                if (c != null) {
                    mine.add(c);
                }
            }
            return mineList(st, user, mine, req);
        });
        // the timetable: the dated lessons of my courses
        s.route(app + "course/myTables", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> lessons = new ArrayList<>();
            for (Map<String, Object> c : st.table("courses")) {
                if (owns(st, user, c)) {
                    for (Map<String, Object> l : lessons(st, c)) {
                        if (l.get("startdate") != null) {
                            lessons.add(l);
                        }
                    }
                }
            }
            lessons.sort(Comparator.comparing(l -> String.valueOf(l.get("startdate"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : lessons) {
                Map<String, Object> c = st.first("courses", "id", l.get("courseId"));
                Date start = parse(l.get("startdate"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("courseId", c.get("id"));
                m.put("name", c.get("name"));
                m.put("chapterName", l.get("text"));
                m.put("startDay", format(start, "MM.dd"));
                m.put("startdate", format(start, "HH:mm"));
                m.put("enddate", format(parse(l.get("enddate")), "HH:mm"));
                m.put("isLiving", num(c.get("type")) == 2 ? "2" : state(l) == 3 ? "1" : "0");
                out.add(m);
            }
            return out;
        });
        // favourites of any type (5 course, 1 micro-course, 2-4 articles...), per user
        s.route(app + "favorite/favorite", req -> {
            Map<String, Object> user = req.user();
            int type = Integer.parseInt(req.need("type"));
            String entityId = req.need("entityId");
            if (type == COURSE) {
                course(st, entityId);
            }
            if (favorite(st, user, type, entityId) != null) {
                throw new ApiServer.Fail("201", "已收藏");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("type", type);
            row.put("entityId", Integer.parseInt(entityId));
            row.put("createdate", format(new Date(), "yyyy-MM-dd HH:mm"));
            return st.insert("favorites", row);
        });
        s.route(app + "favorite/un", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> f = favorite(st, user, Integer.parseInt(req.need("type")), req.need("entityId"));
            if (f == null) {
                throw new ApiServer.Fail("201", "未收藏");
            }
            st.table("favorites").remove(f);
            return "";
        });
        // comments of one entity (type, uuid), newest first, 5 a page (pageSize is the page)
        s.route(app + "comments/selectAllComments", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> cm : st.where("comments", "type", req.need("type"))) {
                if (String.valueOf(cm.get("uuid")).equals(req.need("uuid"))) {
                    found.add(cm);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cm : Store.page(newestFirst(found), req.num("pageSize", 1), COMMENT_PAGE)) {
                Map<String, Object> u = st.first("users", "id", cm.get("userId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("content", cm.get("content"));
                m.put("createtime", cm.get("createtime"));
                m.put("nickName", u == null ? "" : u.get("nickname"));
                m.put("userPic", u == null ? "" : u.get("headPic"));
                m.put("star", num(cm.get("star")));
                // left out (null) without a reply: the lists show the reply block for any value
                m.put("replyUser", cm.get("replyUser"));
                m.put("comReply", cm.get("comReply"));
                out.add(m);
            }
            return out;
        });
        // a comment; on a course (type 5) only by its owners, with an optional 1-5 star rating
        s.route(app + "comments/addComments", req -> {
            Map<String, Object> user = req.user();
            int type = Integer.parseInt(req.need("type"));
            String content = req.need("content").trim();
            if (content.isEmpty()) {
                throw new ApiServer.Fail("101", "评论内容不能为空");
            }
            String uuid = req.need("uuid");
            int star = req.num("star", 0);
            if (type == COURSE) {
                Map<String, Object> c = course(st, uuid);
                if (!owns(st, user, c)) {
                    throw new ApiServer.Fail("201", "购买课程后才能评价");
                }
                if (star < 0 || star > 5) {
                    throw new ApiServer.Fail("101", "评分应为1到5星");
                }
                if (star > 0 && rated(st, user, c)) {
                    star = 0;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", type);
            row.put("uuid", Integer.parseInt(uuid));
            row.put("userId", user.get("id"));
            row.put("content", content);
            row.put("star", star);
            row.put("createtime", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            return st.insert("comments", row);
        });
        s.route(app + "comments/getMyComments", req -> {
            Map<String, Object> user = req.user();
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> cm : Store.page(newestFirst(st.where("comments", "userId", user.get("id"))),
                    req.num("pageSize", 1), PAGE)) {
                Map<String, Object> c = num(cm.get("type")) == COURSE ? st.first("courses", "id", cm.get("uuid")) : null;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", cm.get("type"));
                m.put("content", cm.get("content"));
                m.put("star", String.valueOf((int) num(cm.get("star"))));
                m.put("createtime", cm.get("createtime"));
                m.put("userPic", user.get("headPic"));
                m.put("name", c == null ? "" : c.get("name"));
                m.put("teacherName", c == null ? "" : teacherNames(c));
                m.put("replyuser", text(cm.get("replyUser")));
                m.put("replycontent", text(cm.get("comReply")));
                mine.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("myComments", mine);
            return out;
        });
        // the downloadable files (materials, papers), as bytes
        for (Map<String, Object> f : st.table("files")) {
            s.route(String.valueOf(f.get("path")), req -> file(st, req.key));
        }
    }

    // ---- the catalogue

    /** A page of the catalogue by courseType (1 精品, 2 VIP), or of the group-buy (拼团) courses, filtered. */
    private static Object list(Store st, ApiServer.Req req, boolean collage) {
        String courseType = req.str("courseType", "");
        List<String> subjects = new ArrayList<>();
        for (String id : req.str("subject", "").split(",")) {
            if (!id.trim().isEmpty() && !"0".equals(id.trim())) {
                subjects.add(id.trim());
            }
        }
        Map<String, Object> range = st.first("priceRanges", "id", req.str("priceRange", "0"));
        String area = req.str("sbt", "0");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : st.table("courses")) {
            if (collage && c.get("gbPrice") == null) {
                continue;
            }
            if (!collage && !courseType.isEmpty() && !courseType.equals(String.valueOf(c.get("courseType")))) {
                continue;
            }
            if (!subjects.isEmpty() && !anyOf(c.get("subjectIds"), subjects)) {
                continue;
            }
            if (range != null && range.get("min") != null
                    && (price(c) < num(range.get("min")) || range.get("max") != null && price(c) > num(range.get("max")))) {
                continue;
            }
            if (!"0".equals(area) && !area.equals(String.valueOf(c.get("examAreaId")))) {
                continue;
            }
            found.add(c);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(found, req.num("pageSize", 1), PAGE)) {
            out.add(item(st, c));
        }
        return out;
    }

    /**
     * With an id: courses related to that course (a shared subject first), without it. Without one: "you
     * may like", the courses the user doesn't own, most enrolled first.
     */
    private static Object like(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.userOrNull();
        Map<String, Object> of = req.str("id") == null ? null : course(st, req.need("id"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : st.table("courses")) {
            if (c == of || user != null && owns(st, user, c)) {
                continue;
            }
            found.add(c);
        }
        found.sort((a, b) -> {
            if (of != null) {
                boolean ra = shares(a, of);
                boolean rb = shares(b, of);
                if (ra != rb) {
                    return ra ? -1 : 1;
                }
            }
            return enrollment(st, b) - enrollment(st, a);
        });
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : found.subList(0, Math.min(4, found.size()))) {
            out.add(item(st, c));
        }
        return out;
    }

    /** The live courses with a lesson on now ("正在直播") or later today ("即将开始"). */
    private static Object liveNow(Store st, ApiServer.Req req) {
        Map<String, Object> user = req.userOrNull();
        Date now = new Date();
        String today = format(now, "yyyy-MM-dd");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("courses")) {
            Map<String, Object> lesson = null;
            for (Map<String, Object> l : lessons(st, c)) {
                if (!isLive(l)) {
                    continue;
                }
                if (state(l) == 3 || state(l) == 0 && today.equals(format(parse(l.get("startdate")), "yyyy-MM-dd"))) {
                    if (lesson == null || state(l) == 3 && state(lesson) != 3) {
                        lesson = l;
                    }
                }
            }
            if (lesson == null) {
                continue;
            }
            boolean bought = user != null && owns(st, user, c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id"));
            m.put("name", c.get("name"));
            m.put("type", c.get("type"));
            m.put("status", status(c));
            m.put("number", enrollment(st, c));
            m.put("isBuy", bought ? 1 : 0);
            m.put("remarks", state(lesson) == 3 ? "正在直播" : "即将开始");
            m.put("startdate", lesson.get("startdate"));
            m.put("chapterSections", lesson.get("text"));
            m.put("roomId", bought ? String.valueOf(lesson.get("roomid")) : "");
            m.put("studentCode", bought ? studentCode(user, c) : "");
            m.put("sign", "");
            m.put("userName", user == null ? "" : user.get("nickname"));
            m.put("userAvatar", user == null ? "" : user.get("headPic"));
            m.put("userNumber", user == null ? "" : String.valueOf(user.get("id")));
            out.add(m);
        }
        return out;
    }

    /** A row of the course lists (ListenerBean.DataBean). */
    private static Map<String, Object> item(Store st, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id"));
        m.put("name", c.get("name"));
        m.put("type", c.get("type"));
        m.put("label", text(c.get("label")));
        m.put("finalAmount", money(price(c)));
        if (c.get("gbPrice") != null) {
            Map<String, Object> gb = new LinkedHashMap<>();
            gb.put("price", money(num(c.get("gbPrice"))));
            m.put("gb", gb);
        }
        List<Map<String, Object>> lessons = lessons(st, c);
        m.put("startdate", startDate(c, lessons));
        m.put("enddate", text(c.get("enddate")));
        m.put("classHour", lessons.size() + "课时");
        m.put("timeComm", text(c.get("timeComm")));
        m.put("number", String.valueOf(enrollment(st, c)));
        m.put("stars", (float) (Math.round(stars(st, c) * 10) / 10.0));
        m.put("teachers", teachers(c));
        m.put("teacher", teacherNames(c));
        m.put("shareurl", text(c.get("shareurl")));
        int ifPlay = 0;
        for (Map<String, Object> l : lessons) {
            if (isLive(l) && state(l) == 3) {
                ifPlay = 1;
            }
        }
        m.put("ifPlay", ifPlay);
        return m;
    }

    private static Object mineList(Store st, Map<String, Object> user, List<Map<String, Object>> mine, ApiServer.Req req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(mine, req.num("pageSize", 1), PAGE)) {
            Map<String, Object> m = item(st, c);
            m.put("isBuy", owns(st, user, c) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    // ---- a course

    /** The course page: details, syllabus with lessons (tokens only for owners or trial lessons), state for the user. */
    private static Object details(Store st, ApiServer.Req req) {
        String id = req.str("id", req.str("courseId"));
        if (id == null) {
            throw new ApiServer.Fail("101", "缺少参数 id");
        }
        Map<String, Object> c = course(st, id);
        Map<String, Object> user = req.userOrNull();
        boolean bought = user != null && owns(st, user, c);
        List<Map<String, Object>> lessons = lessons(st, c);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : Arrays.asList("id", "name", "icon", "remark", "seoname", "type", "enddate", "activeTime")) {
            m.put(f, c.get(f));
        }
        m.put("status", status(c));
        m.put("price", price(c));
        m.put("isdeposit", c.get("deposit") == null ? 0 : 1);
        m.put("deposit", num(c.get("deposit")));
        m.put("star", (int) Math.round(stars(st, c)));
        m.put("realEnrollment", enrollment(st, c));
        m.put("startdate", startDate(c, lessons));
        m.put("classHour", lessons.size() + "课时");
        m.put("content", url(req, "course/content?id=" + c.get("id")));
        m.put("favourable", url(req, "course/favourable?id=" + c.get("id")));
        m.put("share", url(req, "course/content?id=" + c.get("id")));
        m.put("isBuy", bought);
        m.put("ifFavorite", user != null && favorite(st, user, COURSE, String.valueOf(c.get("id"))) != null);
        m.put("review", user != null && rated(st, user, c) ? 1 : 0);
        m.put("isActivity", 0);
        m.put("isReserve", 0);
        m.put("isDownload", Boolean.TRUE.equals(c.get("downloadable")) ? (bought ? 1 : 2) : 0);
        m.put("noSaleDay", noSaleDay(c));
        m.put("teacher", teachers(c));
        // live now, about to start (seconds to go), or on demand
        int isLiving = 0;
        long diff = Long.MAX_VALUE;
        Map<String, Object> current = null;
        for (Map<String, Object> l : lessons) {
            if (!isLive(l)) {
                continue;
            }
            if (state(l) == 3) {
                isLiving = 1;
                current = l;
            } else if (state(l) == 0 && isLiving != 1) {
                long d = (parse(l.get("startdate")).getTime() - System.currentTimeMillis()) / 1000;
                if (d < diff) {
                    diff = d;
                    isLiving = 2;
                    current = l;
                }
            }
        }
        m.put("isLiving", isLiving);
        m.put("diffTime", isLiving == 2 ? (int) diff : 0);
        m.put("chapterName", current == null ? "" : current.get("text"));
        // on demand: the first lesson's video, for owners
        Map<String, Object> first = null;
        for (Map<String, Object> l : lessons) {
            if (first == null && l.get("vid") != null && !isLive(l)) {
                first = l;
            }
        }
        m.put("vid", bought && first != null ? String.valueOf(first.get("vid")) : "");
        m.put("token", bought && first != null ? first.get("token") : "");
        m.put("nodes", syllabus(c, lessons, user, bought));
        return m;
    }

    /** Chapters → sections → lessons, in the order of the lessons table. */
    private static List<Object> syllabus(Map<String, Object> c, List<Map<String, Object>> lessons, Map<String, Object> user,
                                         boolean bought) {
        Map<String, Map<String, List<Object>>> chapters = new LinkedHashMap<>();
        List<String> chapterNames = new ArrayList<>();
        for (Map<String, Object> l : lessons) {
            String chapter = String.valueOf(l.get("chapter"));
            String section = String.valueOf(l.get("section"));
            if (!chapters.containsKey(chapter)) {
                chapterNames.add(chapter);
            }
            Map<String, List<Object>> sections = chapters.computeIfAbsent(chapter, k -> new LinkedHashMap<>());
            boolean open = bought || num(l.get("trySee")) == 1;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", l.get("id"));
            d.put("chapterId", chapterNames.indexOf(chapter) + 1);
            d.put("sectionId", sections.containsKey(section) ? new ArrayList<>(sections.keySet()).indexOf(section) + 1
                    : sections.size() + 1);
            d.put("text", l.get("text"));
            d.put("type", isLive(l) ? 2 : 1);
            d.put("mediatype", isLive(l) ? 2 : 1);
            d.put("chaptertype", isLive(l) ? 2 : 1);
            d.put("state", bought ? 1 : 0);
            d.put("trySee", (int) num(l.get("trySee")));
            d.put("trySeeTime", (int) num(l.get("trySeeTime")));
            d.put("isReplay", isLive(l) ? state(l) : 1);
            d.put("startdate", text(l.get("startdate")));
            d.put("enddate", text(l.get("enddate")));
            d.put("timelength", text(l.get("timelength")));
            d.put("totleSize", l.get("sizeMB") == null ? "" : l.get("sizeMB") + "MB");
            d.put("preentertime", isLive(l) ? 30 : 0);
            d.put("icon", text(c.get("icon")));
            d.put("vid", l.get("vid") == null ? "" : String.valueOf(l.get("vid")));
            d.put("token", open && l.get("vid") != null ? l.get("token") : "");
            d.put("roomid", bought && isLive(l) ? String.valueOf(l.get("roomid")) : "");
            d.put("studentcode", bought ? studentCode(user, c) : "");
            sections.computeIfAbsent(section, k -> new ArrayList<>()).add(d);
        }
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Map<String, List<Object>>> chapter : chapters.entrySet()) {
            List<Object> sections = new ArrayList<>();
            for (Map.Entry<String, List<Object>> section : chapter.getValue().entrySet()) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("text", section.getKey());
                n.put("children", section.getValue());
                sections.add(n);
            }
            Map<String, Object> ch = new LinkedHashMap<>();
            ch.put("id", ++i);
            ch.put("text", chapter.getKey());
            ch.put("nodes", sections);
            ch.put("children", new ArrayList<>());
            out.add(ch);
        }
        return out;
    }

    /** The course's intro or offer page (what its content and favourable addresses show). */
    private static ApiServer.Raw page(Map<String, Object> c, String field) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(c.get("name")).append("</title></head><body><h3>").append(c.get("name")).append("</h3><p>")
                .append(text(c.get(field))).append("</p>");
        if ("intro".equals(field)) {
            html.append("<p>授课老师：").append(teacherNames(c)).append("</p>");
        }
        html.append("</body></html>");
        return new ApiServer.Raw(html.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    /** A file of the files table: a small PDF (kind pdf) or UTF-8 text. */
    private static ApiServer.Raw file(Store st, String path) {
        Map<String, Object> f = st.first("files", "path", path);
        if (f == null) {
            throw new ApiServer.Fail("404", "文件不存在");
        }
        String body = text(f.get("text"));
        if (!"pdf".equals(f.get("kind"))) {
            return new ApiServer.Raw(body.getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8");
        }
        return new ApiServer.Raw(pdf(String.valueOf(f.get("title")), body), "application/pdf");
    }

    /** A one-page PDF: the title in the document info (UTF-16), the ASCII part of the text on the page. */
    static byte[] pdf(String title, String text) {
        String ascii = text.replaceAll("[^\\x20-\\x7E]", "").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 50 780 Td (" + ascii + ") Tj ET";
        StringBuilder hex = new StringBuilder("FEFF");
        for (char ch : title.toCharArray()) {
            hex.append(String.format("%04X", (int) ch));
        }
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Title <" + hex + "> >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The address of a file of the files table as the app downloads it, on the host the request came to. */
    static String fileUrl(ApiServer.Req req, String path) {
        return "http://" + req.header("Host") + "/" + path;
    }

    private static String url(ApiServer.Req req, String path) {
        return fileUrl(req, "courseSys/app/" + path);
    }

    // ---- state

    static Map<String, Object> course(Store st, String id) {
        Map<String, Object> c = st.first("courses", "id", id.trim());
        if (c == null) {
            throw new ApiServer.Fail("404", "课程不存在");
        }
        return c;
    }

    /** Whether the user owns the course: added it (free) or holds a paid order for it. */
    static boolean owns(Store st, Map<String, Object> user, Map<String, Object> c) {
        for (Map<String, Object> row : st.where("myCourses", "userId", user.get("id"))) {
            if (String.valueOf(row.get("courseId")).equals(String.valueOf(c.get("id")))) {
                return true;
            }
        }
        return paid(st, user, c);
    }

    static boolean paid(Store st, Map<String, Object> user, Map<String, Object> c) {
        for (Map<String, Object> o : st.where("orders", "userId", user.get("id"))) {
            if (String.valueOf(o.get("courseId")).equals(String.valueOf(c.get("id"))) && "paid".equals(o.get("status"))) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> favorites(Store st, Map<String, Object> user, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.where("favorites", "userId", user.get("id"))) {
            if (num(f.get("type")) == type) {
                out.add(f);
            }
        }
        return out;
    }

    private static Map<String, Object> favorite(Store st, Map<String, Object> user, int type, String entityId) {
        for (Map<String, Object> f : favorites(st, user, type)) {
            if (String.valueOf(f.get("entityId")).equals(entityId.trim())) {
                return f;
            }
        }
        return null;
    }

    /** Whether the user has already given the course a star rating. */
    private static boolean rated(Store st, Map<String, Object> user, Map<String, Object> c) {
        for (Map<String, Object> cm : courseComments(st, c)) {
            if (String.valueOf(cm.get("userId")).equals(String.valueOf(user.get("id"))) && num(cm.get("star")) > 0) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> courseComments(Store st, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cm : st.where("comments", "uuid", c.get("id"))) {
            if (num(cm.get("type")) == COURSE) {
                out.add(cm);
            }
        }
        return out;
    }

    /** The average of the course's star ratings, 0 when there is none. */
    private static double stars(Store st, Map<String, Object> c) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> cm : courseComments(st, c)) {
            if (num(cm.get("star")) > 0) {
                sum += num(cm.get("star"));
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Those enrolled before (seed) plus the users who own the course here. */
    private static int enrollment(Store st, Map<String, Object> c) {
        int n = (int) num(c.get("enrollment"));
        for (Map<String, Object> u : st.table("users")) {
            if (owns(st, u, c)) {
                n++;
            }
        }
        return n;
    }

    private static String studentCode(Map<String, Object> user, Map<String, Object> c) {
        return String.format("%04d%06d", ((Number) c.get("id")).intValue(), ((Number) user.get("id")).intValue());
    }

    /** 1 free, 2 paid (unless the row says otherwise). */
    private static int status(Map<String, Object> c) {
        return c.get("status") != null ? (int) num(c.get("status")) : price(c) > 0 ? 2 : 1;
    }

    /** Days left until the sale ends ("12天"), "" once it has ended. */
    private static String noSaleDay(Map<String, Object> c) {
        Date end = parse(c.get("saleEnd") == null ? null : c.get("saleEnd") + " 23:59");
        if (end == null) {
            return "";
        }
        long left = end.getTime() - System.currentTimeMillis();
        return left <= 0 ? "" : (left + 86399999L) / 86400000L + "天";
    }

    /**
     * The lessons of a course, in order. A seeded live lesson may give its time relative to the moment
     * the store was (re)loaded (startsInMinutes, minutes); it is fixed to dates on first use.
     */
    private static List<Map<String, Object>> lessons(Store st, Map<String, Object> c) {
        List<Map<String, Object>> out = st.where("lessons", "courseId", c.get("id"));
        for (Map<String, Object> l : out) {
            if (l.get("startdate") == null && l.get("startsInMinutes") != null) {
                long start = System.currentTimeMillis() + (long) num(l.get("startsInMinutes")) * 60000L;
                l.put("startdate", format(new Date(start), "yyyy-MM-dd HH:mm"));
                l.put("enddate", format(new Date(start + (long) num(l.get("minutes")) * 60000L), "yyyy-MM-dd HH:mm"));
            }
        }
        return out;
    }

    private static boolean isLive(Map<String, Object> l) {
        return "live".equals(l.get("kind"));
    }

    /** A live lesson: 0 to come, 3 on now, 1 over with a replay, 2 over and the replay not ready. */
    private static int state(Map<String, Object> l) {
        Date start = parse(l.get("startdate"));
        Date end = parse(l.get("enddate"));
        long now = System.currentTimeMillis();
        if (start == null || now < start.getTime()) {
            return 0;
        }
        if (end == null || now <= end.getTime()) {
            return 3;
        }
        return l.get("vid") != null ? 1 : 2;
    }

    private static String startDate(Map<String, Object> c, List<Map<String, Object>> lessons) {
        if (c.get("startdate") != null) {
            return String.valueOf(c.get("startdate"));
        }
        for (Map<String, Object> l : lessons) {
            if (l.get("startdate") != null) {
                return String.valueOf(l.get("startdate")).substring(0, 10);
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static List<Object> teachers(Map<String, Object> c) {
        Object t = c.get("teachers");
        return t instanceof List ? (List<Object>) t : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static String teacherNames(Map<String, Object> c) {
        StringBuilder b = new StringBuilder();
        for (Object t : teachers(c)) {
            if (b.length() > 0) {
                b.append("、");
            }
            b.append(((Map<String, Object>) t).get("name"));
        }
        return b.toString();
    }

    private static boolean shares(Map<String, Object> a, Map<String, Object> b) {
        List<String> ids = new ArrayList<>();
        if (b.get("subjectIds") instanceof List) {
            for (Object o : (List<?>) b.get("subjectIds")) {
                ids.add(String.valueOf(o));
            }
        }
        return anyOf(a.get("subjectIds"), ids);
    }

    private static boolean anyOf(Object list, List<String> ids) {
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                if (ids.contains(String.valueOf(o))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Map<String, Object>> rows(Store st, String table, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : st.table(table)) {
            out.add(Store.pick(row, fields));
        }
        return out;
    }

    /** Newest (highest id) first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> (int) (num(b.get("id")) - num(a.get("id"))));
        return out;
    }

    private static double price(Map<String, Object> c) {
        return num(c.get("price"));
    }

    /** "0", "199", "99.5". */
    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String format(Date d, String pattern) {
        return d == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private static Date parse(Object v) {
        if (v == null || String.valueOf(v).isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(String.valueOf(v));
        } catch (ParseException e) {
            return null;
        }
    }
}
