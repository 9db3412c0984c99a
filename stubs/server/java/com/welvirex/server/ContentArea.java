/*
 * API stand-in: the study tips (秘笈) content. Daily micro-lessons (type 1) and the articles: materials (2),
 * notices (3) and news (4), paged and filtered; a lesson's or an article's details with its counts (views go up
 * with each visit, likes with each like, favourites and comments counted from their tables); its page (with
 * the attachment links of materials, whose bytes CourseArea serves from the files table); likes; my favourites
 * of these four types (the favourites table and its favorite/un paths are CourseArea's); the search with its
 * hot keywords (a search for a hot keyword makes it hotter); the older tips index; promotions (banner and
 * list) and a promotion's H5 page; the sharpness choices of a lesson's video; a link tapped in a page, resolved
 * to the course or article it names by the links table. Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import static com.welvirex.server.Store.num;
import static com.welvirex.server.Store.text;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContentArea implements ApiServer.Area {

    /** Rows per page of the content lists. */
    static final int PAGE = 10;
    /** Favourite, like and comment type of a micro-lesson; articles are 2 materials, 3 notice, 4 news. */
    static final int MICRO = 1;

    @Override
    public void register(ApiServer s) {
        Store st = s.store;
        String app = "courseSys/app/";
        s.route(app + "microCourse/more", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : Store.page(newestFirst(st.table("contentMicroCourses")), req.num("pageSize", 1), PAGE)) {
                out.add(lesson(st, req, m));
            }
            return out;
        });
        s.route(app + "materials/more", req -> articles(st, req, 2));
        s.route(app + "notice/more", req -> articles(st, req, 3));
        s.route(app + "news/more", req -> articles(st, req, 4));
        s.route(app + "microCourse/getMicroCourse", req -> {
            Map<String, Object> m = find(st, "contentMicroCourses", req.need("id"));
            m.put("views", (int) num(m.get("views")) + 1);
            return lesson(st, req, m);
        });
        // the sharpness choices of a micro-lesson's video (by vid), each with its file size, lowest first
        s.route("xc/vedio/info", req -> {
            Map<String, Object> m = st.first("contentMicroCourses", "vid", req.need("vid").trim());
            if (m == null) {
                throw new ApiServer.Fail("404", "视频不存在");
            }
            List<Object> out = new ArrayList<>();
            Object sizes = m.get("sizes");
            if (sizes instanceof Map) {
                for (String d : new String[]{"low", "std", "high", "super", "1080p"}) {
                    Object size = ((Map<?, ?>) sizes).get(d);
                    if (size != null) {
                        Map<String, Object> v = new LinkedHashMap<>();
                        v.put("definition", d);
                        v.put("size", (long) num(size));
                        v.put("type", "mp4");
                        out.add(v);
                    }
                }
            }
            return out;
        });
        s.route(app + "materials/getMaterials", req -> detail(st, req, 2));
        s.route(app + "notice/getNotice", req -> detail(st, req, 3));
        s.route(app + "news/getNews", req -> detail(st, req, 4));
        s.route(app + "content/page", req -> page(st, req));
        // a link tapped in a page (its href resolved as the web view does): the course (goType 1) or lesson/article
        // (goType 4) it names in the links table; "10000002" for an outside link; "201" (loaded in place) for any other
        s.route("xc/mj/go", req -> {
            String url = req.need("url").trim();
            URI page = URI.create(CourseArea.fileUrl(req, ""));
            for (Map<String, Object> l : st.table("contentLinks")) {
                if (!page.resolve(text(l.get("href"))).toString().equals(url)) {
                    continue;
                }
                if (Store.same(l.get("outside"), true)) {
                    throw new ApiServer.Fail("10000002", "站外链接");
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("goType", l.get("goType"));
                if ((int) num(l.get("goType")) == 1) {
                    Map<String, Object> c = CourseArea.course(st, text(l.get("targetId")));
                    out.put("courseId", text(c.get("id")));
                    out.put("ctype", c.get("type"));
                } else {
                    int type = (int) num(l.get("entityType"));
                    out.put("entityType", type);
                    out.put("entityId", entity(st, type, text(l.get("targetId"))).get("id"));
                }
                return out;
            }
            throw new ApiServer.Fail("201", "未知链接");
        });
        // a like of a lesson or an article, once per user (or per device when no one is logged in)
        s.route(app + "like/like", req -> {
            int type = Integer.parseInt(req.need("type"));
            Map<String, Object> entity = entity(st, type, req.need("entityId"));
            Map<String, Object> user = req.userOrNull();
            String who = user != null ? "user" + user.get("id") : "device" + req.str("uuid", "");
            String key = who + "/" + type + "/" + entity.get("id");
            if (st.first("contentLikes", "key", key) != null) {
                throw new ApiServer.Fail("201", "您已经点过赞了");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("key", key);
            st.insert("contentLikes", row);
            entity.put("likes", (int) num(entity.get("likes")) + 1);
            return "";
        });
        // my favourite micro-lessons, materials, notices and news, newest first, one page of each
        s.route(app + "favorite/myFavorites", req -> {
            Map<String, Object> user = req.user();
            int page = req.num("pageSize", 1);
            Map<String, Object> out = new LinkedHashMap<>();
            String[] names = {"microCourse", "materials", "notice", "news"};
            for (int type = 1; type <= 4; type++) {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> f : st.where("favorites", "userId", user.get("id"))) {
                    if ((int) num(f.get("type")) == type && entityOrNull(st, type, String.valueOf(f.get("entityId"))) != null) {
                        mine.add(f);
                    }
                }
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> f : Store.page(newestFirst(mine), page, PAGE)) {
                    Map<String, Object> e = entityOrNull(st, type, String.valueOf(f.get("entityId")));
                    Map<String, Object> m = type == MICRO ? lesson(st, req, e) : article(st, e);
                    m.put("entityId", type == MICRO ? String.valueOf(e.get("id")) : e.get("id"));
                    m.put("fid", f.get("id"));
                    m.put("url", pageUrl(req, type, e));
                    rows.add(m);
                }
                out.put(names[type - 1], rows);
            }
            return out;
        });
        // hot keywords, hottest first
        s.route(app + "hotKeyword/getAllHotKeyword", req -> {
            List<Map<String, Object>> tags = new ArrayList<>(st.table("contentHotKeywords"));
            tags.sort((a, b) -> (int) (num(b.get("hits")) - num(a.get("hits"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : tags) {
                out.add(t.get("name"));
            }
            return out;
        });
        // lessons (type 1) or articles (type 2-4) whose name or summary holds the keyword; with no type (the older
        // tips home) a page of each of the four kinds
        s.route(app + "index/search", req -> {
            String keyword = req.need("keyword").trim();
            Map<String, Object> tag = st.first("contentHotKeywords", "name", keyword);
            if (tag != null && req.num("pageSize", 1) == 1) {
                tag.put("hits", (int) num(tag.get("hits")) + 1);
            }
            if (req.str("type") == null) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("microCourse", search(st, req, MICRO, keyword));
                out.put("materials", search(st, req, 2, keyword));
                out.put("notices", search(st, req, 3, keyword));
                out.put("news", search(st, req, 4, keyword));
                return out;
            }
            return search(st, req, req.num("type", MICRO), keyword);
        });
        // the older tips index: the newest few of each kind (pageNum of each)
        s.route(app + "index/all", req -> {
            int n = req.num("pageNum", 4);
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> lessons = new ArrayList<>();
            for (Map<String, Object> m : Store.page(newestFirst(st.table("contentMicroCourses")), 1, n)) {
                lessons.add(lesson(st, req, m));
            }
            out.put("microCourse", lessons);
            out.put("materials", newestArticles(st, 2, n));
            out.put("notices", newestArticles(st, 3, n));
            out.put("news", newestArticles(st, 4, n));
            return out;
        });
        // promotions: the banner and a page of the list, newest first
        s.route(app + "activity/selectAllActivity", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> banner = new ArrayList<>();
            for (Map<String, Object> b : st.table("contentBanners")) {
                banner.add(Store.pick(b, "imgurl", "courseno", "gotype"));
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : Store.page(newestFirst(st.table("contentActivities")), req.num("pageSize", 1), PAGE)) {
                list.add(Store.pick(a, "id", "pic", "name", "favorites"));
            }
            out.put("banner", banner);
            out.put("activityList", list);
            return out;
        });
        s.route(app + "activity/getActivity", req -> {
            Map<String, Object> a = find(st, "contentActivities", req.need("id"));
            Map<String, Object> out = Store.pick(a, "type", "name", "pic", "descc");
            out.put("url", CourseArea.fileUrl(req, app + "activity/page?id=" + a.get("id")));
            return out;
        });
        // the app appends "?app=mobile&token=…" to the page's address, which already holds "?id=N"
        s.route(app + "activity/page", req -> {
            Map<String, Object> a = find(st, "contentActivities", req.need("id").split("\\?")[0]);
            return html(text(a.get("name")), "<p>" + text(a.get("descc")) + "</p>");
        });
    }

    // ---- answers

    /** A micro-lesson as the lists and the details read it. */
    private static Map<String, Object> lesson(Store st, ApiServer.Req req, Map<String, Object> m) {
        Map<String, Object> out = Store.pick(m, "id", "name", "teachName", "teachPic", "pic", "vid", "token", "comm", "createdate");
        out.put("views", text(m.get("views")));
        out.put("likes", text(m.get("likes")));
        out.put("favorites", String.valueOf(favorites(st, MICRO, m)));
        out.put("comCount", String.valueOf(comments(st, MICRO, m)));
        out.put("iffavorite", favorited(st, req, MICRO, m));
        out.put("iflike", liked(st, req, MICRO, m));
        out.put("seoname", m.get("name"));
        out.put("remark", m.get("comm"));
        out.put("share", pageUrl(req, MICRO, m));
        return out;
    }

    /** An article as the lists read it. */
    private static Map<String, Object> article(Store st, Map<String, Object> a) {
        Map<String, Object> out = Store.pick(a, "id", "name", "descc", "pic");
        out.put("views", text(a.get("views")));
        out.put("likes", text(a.get("likes")));
        return out;
    }

    /** A page of the lessons (type 1) or articles (type 2-4) whose name or summary holds the keyword. */
    private static List<Object> search(Store st, ApiServer.Req req, int type, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : type == MICRO ? st.table("contentMicroCourses") : st.where("contentArticles", "type", type)) {
            if (text(e.get("name")).contains(keyword) || text(e.get(type == MICRO ? "comm" : "descc")).contains(keyword)) {
                found.add(e);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : Store.page(newestFirst(found), req.num("pageSize", 1), PAGE)) {
            Map<String, Object> m = type == MICRO ? lesson(st, req, e) : article(st, e);
            m.put("descc", type == MICRO ? e.get("comm") : e.get("descc"));
            m.put("createdate", e.get("createdate"));
            m.put("iffavorite", favorited(st, req, type, e));
            out.add(m);
        }
        return out;
    }

    /** A page of articles of one type, filtered by area, sbt and subject when they are given (0 = all). */
    private static Object articles(Store st, ApiServer.Req req, int type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : st.where("contentArticles", "type", type)) {
            if (matches(req, "area", a) && matches(req, "sbt", a) && matches(req, "subject", a)) {
                found.add(a);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : Store.page(newestFirst(found), req.num("pageSize", 1), PAGE)) {
            out.add(article(st, a));
        }
        return out;
    }

    private static boolean matches(ApiServer.Req req, String field, Map<String, Object> a) {
        int want = req.num(field, 0);
        return want == 0 || (int) num(a.get(field)) == want;
    }

    private static List<Object> newestArticles(Store st, int type, int n) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : Store.page(newestFirst(st.where("contentArticles", "type", type)), 1, n)) {
            out.add(article(st, a));
        }
        return out;
    }

    /** An article's details: counts, flags, share data and the address of its page. */
    private static Object detail(Store st, ApiServer.Req req, int type) {
        Map<String, Object> a = entity(st, type, req.need("id"));
        a.put("views", (int) num(a.get("views")) + 1);
        Map<String, Object> out = article(st, a);
        out.put("favorites", String.valueOf(favorites(st, type, a)));
        out.put("comCount", String.valueOf(comments(st, type, a)));
        out.put("iffavorite", favorited(st, req, type, a));
        out.put("iflike", liked(st, req, type, a));
        out.put("seoname", a.get("name"));
        out.put("remark", a.get("descc"));
        out.put("share", pageUrl(req, type, a));
        out.put("content", pageUrl(req, type, a));
        return out;
    }

    /** The page of a lesson or an article; a material's attachment is linked by its file address. */
    private static ApiServer.Raw page(Store st, ApiServer.Req req) {
        int type = Integer.parseInt(req.need("type"));
        Map<String, Object> e = entity(st, type, req.need("id"));
        StringBuilder body = new StringBuilder("<p>").append(text(e.get(type == MICRO ? "comm" : "text"))).append("</p>");
        if (e.get("file") != null) {
            Map<String, Object> f = st.first("files", "path", e.get("file"));
            body.append("<p>附件：<a href=\"").append(CourseArea.fileUrl(req, String.valueOf(e.get("file")))).append("\">")
                    .append(f == null ? e.get("name") : f.get("title")).append("</a></p>");
        }
        return html(text(e.get("name")), body.toString());
    }

    private static ApiServer.Raw html(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new ApiServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    private static String pageUrl(ApiServer.Req req, int type, Map<String, Object> e) {
        return CourseArea.fileUrl(req, "courseSys/app/content/page?type=" + type + "&id=" + e.get("id"));
    }

    // ---- state

    private static Map<String, Object> find(Store st, String table, String id) {
        Map<String, Object> row = st.first(table, "id", id.trim());
        if (row == null) {
            throw new ApiServer.Fail("404", "内容不存在");
        }
        return row;
    }

    /** A micro-lesson (type 1) or an article of type 2-4, or null. */
    private static Map<String, Object> entityOrNull(Store st, int type, String id) {
        if (type == MICRO) {
            return st.first("contentMicroCourses", "id", id.trim());
        }
        for (Map<String, Object> a : st.where("contentArticles", "id", id.trim())) {
            if ((int) num(a.get("type")) == type) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> entity(Store st, int type, String id) {
        Map<String, Object> e = entityOrNull(st, type, id);
        if (e == null) {
            throw new ApiServer.Fail("404", "内容不存在");
        }
        return e;
    }

    private static int favorites(Store st, int type, Map<String, Object> e) {
        int n = 0;
        for (Map<String, Object> f : st.where("favorites", "entityId", e.get("id"))) {
            if ((int) num(f.get("type")) == type) {
                n++;
            }
        }
        return n;
    }

    private static boolean favorited(Store st, ApiServer.Req req, int type, Map<String, Object> e) {
        Map<String, Object> user = req.userOrNull();
        if (user == null) {
            return false;
        }
        for (Map<String, Object> f : st.where("favorites", "entityId", e.get("id"))) {
            if ((int) num(f.get("type")) == type && String.valueOf(f.get("userId")).equals(String.valueOf(user.get("id")))) {
                return true;
            }
        }
        return false;
    }

    private static boolean liked(Store st, ApiServer.Req req, int type, Map<String, Object> e) {
        Map<String, Object> user = req.userOrNull();
        return user != null && st.first("contentLikes", "key", "user" + user.get("id") + "/" + type + "/" + e.get("id")) != null;
    }

    private static int comments(Store st, int type, Map<String, Object> e) {
        int n = 0;
        for (Map<String, Object> c : st.where("comments", "uuid", e.get("id"))) {
            if ((int) num(c.get("type")) == type) {
                n++;
            }
        }
        return n;
    }

    /** Newest (highest id) first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> (int) (num(b.get("id")) - num(a.get("id"))));
        return out;
    }
}
