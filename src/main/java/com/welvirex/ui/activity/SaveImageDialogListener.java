/*
 * Receives the save-image dialog's choice. Only the confirm id starts a new thread running
 * ImageDownloader, which reads the image URL from the stored hit result; any other id does nothing
 * beyond the base handler.
 */
package com.welvirex.ui.activity;

import android.webkit.WebView;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class SaveImageDialogListener extends ValueChangeListener {
    final ImageLongClickListener owner;
    final WebView.HitTestResult result;

    SaveImageDialogListener(ImageLongClickListener owner, WebView.HitTestResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onValueChanged(int id, int value) {
        super.onValueChanged(id, value);
        switch (id) {
            case R.id.confirm:
                // The download runs off the UI thread because Android rejects network calls on the
                // main thread.
                new Thread(new ImageDownloader(this)).start();
                break;
            default:
                break;
        }
    }
}
