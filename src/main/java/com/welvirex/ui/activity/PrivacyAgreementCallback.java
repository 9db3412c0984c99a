/*
 * Reacts to the agreement dialog. Declining finishes HomeActivity. Accepting sets the
 * agreement-shown preference to false and starts the gift and report requests, and also the
 * unread-message request for a logged-in user. Link taps open AgreementH5Activity with a title and
 * a page path.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.session.AppPreferences;
import com.welvirex.utils.Dialogs;

class PrivacyAgreementCallback implements Dialogs.AgreementCallback {

    final HomeActivity activity;

    PrivacyAgreementCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgreed(boolean agree) {
        // not agreed: close the app
        if (!agree) {
            activity.finish();
        } else {
            AppPreferences preferences = new AppPreferences(activity);
            preferences.setAgreementShown(false);
            activity.requestGifts();
            activity.requestReport();
            // Unread messages are only fetched when the preferences report a logged-in user.
            if (preferences.isLoggedIn()) {
                activity.requestUnreadMessages();
            }
        }
    }

    @Override
    public void onLinkClicked(int clickType) {
        // Only type 1 opens the agreement page; every other value, including 0 or unknown types,
        // opens the privacy page.
        if (1 == clickType) {
            Intent intent = new Intent();
            intent.setClass(activity, AgreementH5Activity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("path", "https://app.example/static/protocol/agreement.html");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, AgreementH5Activity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("path", "https://app.example/static/protocol/privacy.html");
            activity.startActivity(intent);
        }
    }
}
