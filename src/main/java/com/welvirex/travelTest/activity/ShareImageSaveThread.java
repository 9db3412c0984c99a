/*
 * Waits 1.5 s off the main thread, then runs ChallengeShareScreenshotTask on the UI thread for
 * ChallengeShareActivity.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ThreadUtils;

class ShareImageSaveThread extends Thread {
    final ChallengeShareActivity activity;

    ShareImageSaveThread(ChallengeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(1500);
            ThreadUtils.runOnUiThread(new ChallengeShareScreenshotTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
