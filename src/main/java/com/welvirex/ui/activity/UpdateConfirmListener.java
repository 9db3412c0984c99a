/*
 * When the update dialog's confirm button is chosen, starts downloading from channelSeed.
 * VersionCallback stores the server's file address there whenever it finds a newer version.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class UpdateConfirmListener extends ValueChangeListener {
    UpdateConfirmListener(VersionCheckClickListener host)
    {
          this.host = host;
    }

    @Override
    public void onValueChanged(int viewId, int which) {
        super.onValueChanged(viewId, which);
        if(viewId == R.id.confirm) {
            this.host.activity.downloadApk(this.host.activity.channelSeed);
        }
    }

    final VersionCheckClickListener host;
}
