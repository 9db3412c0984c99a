package com.welvirex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the account tests: type into fields, answer the captcha dialog, read codes the server sent. */
final class Forms {

    private Forms() {
    }

    /** Home opened on the My tab, as tapping its tab leaves it. */
    static Activity myTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        i.putExtra("index", 3);
        Activity home = Screens.start(HomeActivity.class, i);
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.settle(1000);
        Screens.next(home);
        return home;
    }

    /**
     * The intent as the started activity gets it on a device: written to a Parcel and read back, so that
     * extras are copies (Robolectric hands the sender's own objects over).
     */
    static android.content.Intent parcelled(android.content.Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return android.content.Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the captcha the server issued for the phone into the open code dialog, whose picture and close show. */
    static void answerCaptcha(String phone) {
        Screens.settle(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.seen(dialog.findViewById(R.id.imageView), dialog.findViewById(R.id.closeImage));
        Screens.wholly(dialog.findViewById(R.id.imageView), dialog.findViewById(R.id.closeImage));
        EditText input = dialog.findViewById(R.id.edit_text_view);
        input.setText(String.valueOf(ApiServer.shared().store.first("captchas", "phone", phone).get("code")));
        Screens.settle(800);
    }

    /** The SMS code the server sent to the phone, or null. */
    static String sms(String phone) {
        java.util.Map<String, Object> row = ApiServer.shared().store.first("smsCodes", "phone", phone);
        return row == null ? null : String.valueOf(row.get("code"));
    }

    /** A small picture saved as a PNG file, as the gallery or the camera leaves one. */
    static java.io.File picture(java.io.File file) {
        file.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
