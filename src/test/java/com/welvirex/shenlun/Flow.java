package com.welvirex.shenlun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.ShenlunActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small steps the essay tests share: a corrected answer on the server, tapping a dialog's button by its text, a view
 * seen on the phone's screen.
 */
final class Flow {

    private Flow() {
    }

    /** From the category list of type 1 (归纳概括) to the first category's materials page. */
    static Activity openCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenlunActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", "归纳概括");
        Activity list = Screens.start(ShenlunActivity.class, intent);
        Screens.settle(1000);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        Screens.tap(rows.getChildAt(0));
        Activity details = Screens.start(Screens.nextScreen(list));
        Screens.settle(1000);
        return details;
    }

    /** Stores a corrected answer of user 1 to question 101 (15 of 20 points) on the server; its record. */
    static Map<String, Object> corrected() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("score", 15.0);
        result.put("total", 20.0);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("userId", 1);
        rec.put("questionId", 101);
        rec.put("state", "corrected");
        rec.put("result", result);
        ApiServer.shared().store.insert("slCorrects", rec);
        return rec;
    }

    /** Taps the button of the latest dialog that reads text, once the dialog is laid out on the screen. */
    static void tapDialog(String text) {
        Screens.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = Screens.withText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        Screens.tap(button);
    }

    /** A corrected hand-in of user 1 for paper 201 on the server; its id. */
    static int correctedPaper() {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("userId", 1);
        rec.put("examId", 201);
        rec.put("state", "corrected");
        rec.put("result", new LinkedHashMap<String, Object>());
        rec.put("priceId", 4);
        rec.put("correctTime", "2024-05-01 10:00:00");
        return ((Number) ApiServer.shared().store.insert("slExamCorrects", rec).get("id")).intValue();
    }
}
