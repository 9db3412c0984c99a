package com.welvirex.shenlun;

import android.app.Dialog;
import android.view.View;

import com.welvirex.Screens;
import com.welvirex.server.ApiServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Small steps the essay tests share: a corrected answer on the server, tapping a dialog's button by its text. */
final class Flow {

    private Flow() {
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

    /** Taps the button of the latest dialog that reads text. */
    static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = Screens.withText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        Screens.tap(button);
    }
}
