/*
 * On click, starts AgreementH5Activity from the owning AboutMeActivity, passing a fixed title in
 * the "title" extra and a fixed page address in the "path" extra.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutMePrivacyClickListener implements View.OnClickListener {
    private final AboutMeActivity activity;

    AboutMePrivacyClickListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AgreementH5Activity.class);
        intent.putExtra("title", "\u9690\u79c1\u653f\u7b56");
        intent.putExtra("path", "https://app.example/static/protocol/privacy.html");
        activity.startActivity(intent);
    }
}
