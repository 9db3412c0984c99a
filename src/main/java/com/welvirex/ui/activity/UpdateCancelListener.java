/*
 * Callback for the "already up to date" info dialog. It passes the event to the base listener and
 * takes no action of its own.
 */
package com.welvirex.ui.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class UpdateCancelListener extends ValueChangeListener {
    UpdateCancelListener(VersionCheckClickListener host)
    {
         this.host = host;
    }

    @Override
    public void onValueChanged(int viewId, int which) {
        super.onValueChanged(viewId, which);
    }

    final VersionCheckClickListener host;
}
