/*
 * Captures the activity's whole window as a bitmap and passes it on as JPEG bytes. The decor
 * view's drawing cache is copied into shareBitmap and compressed at quality 100. The bytes are
 * posted as a sticky EventBus event, so a subscriber registered later still receives them. The
 * task then sets result code 2 and finishes.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Bitmap;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;

class ChallengeShareScreenshotTask implements Runnable {
    final ShareImageSaveThread thread;

    ChallengeShareScreenshotTask(ShareImageSaveThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        View dView = thread.activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = dView.getDrawingCache();
        thread.activity.shareBitmap = drawingCache != null ? Bitmap.createBitmap(drawingCache) : null;

        // If no drawing cache was available, nothing is posted and the activity stays open.
        if (thread.activity.shareBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thread.activity.shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            EventBus.getDefault().postSticky(bitmapByte);
            thread.activity.setResult(2, thread.activity.intent);
            thread.activity.finish();
        }
    }
}
