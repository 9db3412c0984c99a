package com.welvirex.shenlun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.Screens;

import org.robolectric.shadows.ShadowDialog;

/** Small steps the essay tests share: the next screen, and tapping a dialog's button by its text. */
final class Flow {

    private Flow() {
    }

    /** The next screen an activity started, passing over the system's permission requests. */
    static Intent next(Activity activity) {
        Intent next = Screens.next(activity);
        while (next != null && next.getComponent() == null) {
            next = Screens.next(activity);
        }
        return next;
    }

    /** Taps the button of the latest dialog that reads text. */
    static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        Screens.tap(button);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
