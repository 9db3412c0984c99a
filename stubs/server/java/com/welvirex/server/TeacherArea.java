/*
 * API stand-in: practice in the 事业单位 (公基 sydw/gj/, 职测 sydw/zc/) and 教资 (jz/) services. They serve the
 * same paths as PracticeArea (xc/), each over its own banks: the seed tables "gj.practiceRules", "jz.practiceQuestions"
 * and so on. Their homes show the service's banks; 教资 asks for one subject (subjectType 2 知识与能力,
 * 1 综合素质), and its real papers are listed by subject. Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TeacherArea implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        for (String[] service : new String[][]{{"sydw/gj/", "gj."}, {"sydw/zc/", "zc."}, {"jz/", "jz."}}) {
            final Store bank = new Bank(s.store, service[1]);
            new PracticeArea().registerService(s, service[0], bank);
            s.route(service[0] + "index/index", req -> PracticeArea.home(bank, req, ofSubject(bank, req, "practiceRules", "id")));
        }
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
