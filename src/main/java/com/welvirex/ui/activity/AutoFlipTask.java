/*
 * Restarts the face-to-face marquee: it stops the current flip, calls showMarquee, then re-posts
 * itself on the activity handler, so the cycle repeats every 5000 ms.
 */
package com.welvirex.ui.activity;

class AutoFlipTask implements Runnable {
    final FacetoFaceActivity activity;

    AutoFlipTask(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.marqueeView.stopFlipping();
        activity.showMarquee();
        activity.handler.postDelayed(this, 5000);
    }
}
