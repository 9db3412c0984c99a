package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.FreshenProblemActivity;
import com.welvirex.travelTest.activity.FreshenProblemReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Practice records: the list of the user's past practices and the report of a finished one (inventory 4/27, 4/28). */
@RunWith(AppTestRunner.class)
public class PracticeRecordsTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        Map<String, Object> ex = new LinkedHashMap<>();
        ex.put("owner", "u1");
        ex.put("type", 1);
        ex.put("title", "随机自测练习");
        ex.put("status", "2");
        ex.put("created", "2024-01-01 10:00:00");
        ex.put("time", 60);
        ApiServer.shared().store.insert("practiceExercises", ex);
        int id = ((Number) ex.get("id")).intValue();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] q : Arrays.asList(new Object[] {1, "1"}, new Object[] {3, "2"})) {
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("itemId", String.valueOf(id * 1000 + items.size() + 1));
            it.put("qId", q[0]);
            it.put("result", q[1]);
            it.put("time", 20);
            it.put("mark", 0);
            items.add(it);
        }
        ex.put("items", items);
    }

    @Test
    public void recordListShowsThePracticeAndOpensItsReport() {
        FreshenProblemActivity records = Screens.start(FreshenProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreshenProblemActivity.class));
        Screens.settle(1500);
        RecyclerView list = records.findViewById(R.id.fresh_recycler);
        List<String> rows = Pages.rows(list);
        assertTrue(rows.toString(), rows.contains("随机自测练习"));
        Screens.tap(list.getChildAt(0).findViewById(R.id.problem_items));
        Intent next = Screens.next(records);
        while (next != null && next.getComponent() == null) {
            next = Screens.next(records);
        }
        assertTrue(String.valueOf(next), next != null && next.getComponent() != null);
        assertEquals(FreshenProblemReportActivity.class.getName(), next.getComponent().getClassName());
        FreshenProblemReportActivity report = (FreshenProblemReportActivity) Screens.start(next);
        Screens.settle(1500);
        assertTrue(Screens.texts(report).toString(), !report.isFinishing());
    }
}
