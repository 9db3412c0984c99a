/*
 * API stand-in: practice in the 事业单位 (公基 sydw/gj/, 职测 sydw/zc/) and 教资 (jz/) services. They serve the
 * same paths as PracticeArea (xc/), each over its own banks: the seed tables "gj.practiceRules", "jz.practiceQuestions"
 * and so on. Their homes show the service's banks; 教资 asks for one subject (subjectType 2 知识与能力,
 * 1 综合素质), and its real papers are listed by subject. A printed paper's answer sheet, opened by scanning its QR
 * code, is served here for these services and for xc/ (see scanSheet). Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TeacherArea implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        for (String[] service : new String[][]{{"sydw/gj/", "gj."}, {"sydw/zc/", "zc."}, {"jz/", "jz."}}) {
            final Store bank = new Bank(s.store, service[1]);
            new PracticeArea().registerService(s, service[0], bank);
            s.route(service[0] + "index/index", req -> PracticeArea.home(bank, req, ofSubject(bank, req, "practiceRules", "id")));
            scanSheet(s, service[0]);
        }
        scanSheet(s, "xc/");
        final Store jz = new Bank(s.store, "jz.");
        // 教资 real papers: the subject's must-do ones (isReferrer=1) or all of them
        s.route("jz/index/exam", req -> {
            List<Map<String, Object>> papers = new ArrayList<>();
            for (Object eid : ofSubject(jz, req, "practicePapers", "eid")) {
                Map<String, Object> p = jz.first("practicePapers", "eid", eid);
                if (!"1".equals(req.str("isReferrer")) || Boolean.TRUE.equals(p.get("referrer"))) {
                    papers.add(p);
                }
            }
            return PracticeArea.paperList(jz, req, papers);
        });
    }

    /**
     * A printed paper's answer sheet, by the eid of its QR code (index/getOverwrap), and the answers keyed in on it
     * (exercise/OverwrapSubmit with the eid and "number-sorts" answers joined by ","): the sheet is the paper as
     * index/get opens it for the user, and its answers go to that paper's questions by number and are submitted as
     * the paper's own submit does. A submit that names an exerciseId is the paper's own.
     */
    @SuppressWarnings("unchecked")
    private static void scanSheet(ApiServer s, String prefix) {
        final ApiServer.Route paper = s.route(prefix + "index/get");
        final ApiServer.Route submit = s.route(prefix + "exercise/OverwrapSubmit");
        s.route(prefix + "index/getOverwrap", req -> {
            Map<String, Object> opened = (Map<String, Object>) paper.handle(req);
            List<Map<String, Object>> questions = (List<Map<String, Object>>) ((Map<String, Object>) opened.get("paper")).get("list");
            List<Map<String, Object>> catory = new ArrayList<>();
            for (Map<String, Object> part : (List<Map<String, Object>>) opened.get("catory")) {
                List<Map<String, Object>> quelist = new ArrayList<>();
                for (Object place : (List<Object>) part.get("list")) {
                    Map<String, Object> q = questions.get(((Number) place).intValue());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("questionNumber", ((Number) place).intValue() + 1);
                    row.put("multipleFlag", q.get("type"));
                    row.put("list", q.get("options"));
                    quelist.add(row);
                }
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("id", part.get("id"));
                category.put("title", part.get("title"));
                category.put("parentId", 0);
                category.put("quelist", quelist);
                catory.add(category);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", opened.get("title"));
            out.put("catory", catory);
            return out;
        });
        s.route(prefix + "exercise/OverwrapSubmit", req -> {
            if (req.str("exerciseId") != null) {
                return submit.handle(req);
            }
            Map<String, Object> opened = (Map<String, Object>) ((Map<String, Object>) paper.handle(req)).get("paper");
            List<Map<String, Object>> questions = (List<Map<String, Object>>) opened.get("list");
            List<String> answers = new ArrayList<>();
            for (String answer : req.str("answer", "").split(",")) {
                if (answer.isEmpty()) {
                    continue;
                }
                String[] parts = answer.trim().split("-");
                int number;
                try {
                    number = Integer.parseInt(parts[0]);
                } catch (NumberFormatException e) {
                    number = 0;
                }
                if (parts.length != 2 || number < 1 || number > questions.size()) {
                    throw new ApiServer.Fail("101", "答案格式有误");
                }
                answers.add(questions.get(number - 1).get("itemId") + "-" + parts[1] + "-0");
            }
            req.params.put("exerciseId", String.valueOf(opened.get("exerciseId")));
            req.params.put("answer", String.join(",", answers));
            return submit.handle(req);
        });
    }

    /** Keys of a bank table's rows of the posted subjectType (all rows when none is posted or a row has none). */
    private static List<Object> ofSubject(Store bank, ApiServer.Req req, String table, String key) {
        String subject = req.str("subjectType");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : bank.table(table)) {
            Object of = row.get("subjectType");
            if (subject == null || of == null || subject.equals(String.valueOf(of))) {
                out.add(row.get(key));
            }
        }
        return out;
    }

    /** A service's tables: its "practice..." tables under its own prefix; all others (users...) are shared. */
    static class Bank extends Store {
        private final Store all;
        private final String prefix;

        Bank(Store all, String prefix) {
            this.all = all;
            this.prefix = prefix;
        }

        @Override
        public List<Map<String, Object>> table(String name) {
            return all.table(name.startsWith("practice") ? prefix + name : name);
        }
    }
}
