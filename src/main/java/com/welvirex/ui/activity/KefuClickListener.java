/*
 * Click handler that starts KefuActivity from ChangeAccountActivity using an explicit intent with
 * no extras.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class KefuClickListener implements View.OnClickListener {
    final ChangeAccountActivity activity;

    KefuClickListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, KefuActivity.class));
    }

}
