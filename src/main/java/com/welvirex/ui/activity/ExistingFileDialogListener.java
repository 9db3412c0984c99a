/*
 * Handles the "already downloaded" dialog shown for direct file links. When the dialog reports
 * value 2, it opens the DownLoadMaterial screen from the detail activity; any other value only
 * runs the base handler.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadMaterial;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ExistingFileDialogListener extends ValueChangeListener {
    final DetailWebViewClient webClient;

    ExistingFileDialogListener(DetailWebViewClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onValueChanged(int id, int value) {
        super.onValueChanged(id, value);
        if (value == 2) {
            Intent intent = new Intent();
            intent.setClass(webClient.callback.activity, DownLoadMaterial.class);
            webClient.callback.activity.startActivity(intent);
        }
    }
}
