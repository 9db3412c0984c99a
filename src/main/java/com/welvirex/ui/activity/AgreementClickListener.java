/*
 * Opens AgreementH5Activity from AboutMeActivity on click, passing a fixed Chinese page title as
 * the "title" extra and the agreement page address as the "path" extra.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener{
    final AboutMeActivity activity;

    AgreementClickListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent();
        intent.setClass(activity, AgreementH5Activity.class);
        intent.putExtra("title","用户协议");
        intent.putExtra("path", "https://agreement.example/static/protocol/agreement.html");
        activity.startActivity(intent);
    }

}
