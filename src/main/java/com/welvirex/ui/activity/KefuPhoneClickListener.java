package com.welvirex.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the customer service number filled in (the same number the shenlun about
 * screen dials). ACTION_DIAL needs no call permission; the user still starts the call.
 */
class KefuPhoneClickListener implements View.OnClickListener {
    private final AboutMeActivity activity;

    KefuPhoneClickListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:400-000-0000"));
        activity.startActivity(intent);
    }
}
