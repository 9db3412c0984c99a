package com.welvirex.start;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.welvirex.Screens;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts Home as the exam-type choice does, and reads the pop-ups it shows. */
final class HomeScreen {

    private HomeScreen() {
    }

    /** Marks the privacy consent as given, as agreeing once does. */
    static void consentGiven() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setAgreementShown(false);
    }

    static HomeActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = Screens.start(HomeActivity.class, intent);
        Screens.settle(1500);
        return home;
    }

    static HomeActivity start() {
        return start(new Intent());
    }

    /** The dialog fragment Home added under this tag, or null. */
    static DialogFragment fragment(HomeActivity home, String tag) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The showing dialog that holds a view with this id (the newest first), or null. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
