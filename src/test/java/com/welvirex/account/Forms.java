package com.welvirex.account;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.server.ApiServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the account tests: type into fields, answer the captcha dialog, read codes the server sent. */
final class Forms {

    private Forms() {
    }

    /**
     * The app's cached handle to its "userdata" preferences is static and outlives the test that made it
     * (Robolectric gives each test a new Application in the same class loader): drop it, so each test
     * reads its own Application's preferences. Call after Session.fresh().
     */
    static void freshPreferences() {
        try {
            java.lang.reflect.Field f = com.welvirex.session.AppPreferences.class.getDeclaredField("prefs");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Types the captcha the server issued for the phone into the open code dialog. */
    static void answerCaptcha(String phone) {
        Screens.settle(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_text_view);
        input.setText(String.valueOf(ApiServer.shared().store.first("captchas", "phone", phone).get("code")));
        Screens.settle(800);
    }

    /** The SMS code the server sent to the phone, or null. */
    static String sms(String phone) {
        java.util.Map<String, Object> row = ApiServer.shared().store.first("smsCodes", "phone", phone);
        return row == null ? null : String.valueOf(row.get("code"));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
