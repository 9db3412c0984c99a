/*
 * Drives a step-by-step reveal in MoreDialog. Each message code from 1 to 5 springs one layout
 * into place with the dialog's shared spring settings and makes it visible. Codes 1 to 4 also
 * advance visibleState, the value MoreDialogPostRunnable sends as its message code. Codes 1 to 3
 * always post dismissRunnable after dismissDelay, and code 4 does so only in STATE_IDLE. Code 5
 * neither advances nor posts anything.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.animation.SpringAnimation;
import android.view.View;

import com.welvirex.constants.AppConfig;

class MoreDialogHandler extends Handler {
    final MoreDialog dialog;

    MoreDialogHandler(MoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Messages that arrive after the dialog is dismissed are dropped, so queued steps never
        // touch its views.
        if (dialog.isDismissed) {
            return;
        }
        switch (msg.what) {
            case 1:
                // visibleState is raised before the next message is built from it. For example, a
                // value of 1 here becomes 2, so a later MoreDialogPostRunnable message selects
                // case 2.
                dialog.visibleState++;
                // The layout starts offset by the value in springDuration and springs back to
                // offset. animDuration sets the start velocity, scaleFactor the damping ratio and
                // stepDelay the stiffness.
                dialog.mRecordLayout.setTranslationY(dialog.springDuration);
                // springAnimation is replaced on each step, so the field refers only to the latest
                // animation.
                dialog.springAnimation = new SpringAnimation(dialog.mRecordLayout, dialog.springProperty, dialog.offset);
                dialog.springAnimation.setStartVelocity(dialog.animDuration);
                dialog.springAnimation.getSpring().setDampingRatio(dialog.scaleFactor);
                dialog.springAnimation.getSpring().setStiffness(dialog.stepDelay);
                dialog.springAnimation.start();
                dialog.mRecordLayout.setVisibility(View.VISIBLE);
                dialog.handler.postDelayed(dialog.dismissRunnable, dialog.dismissDelay);
                break;
            case 2:
                dialog.visibleState++;
                dialog.mWrongLayout.setTranslationY(dialog.springDuration);
                dialog.springAnimation = new SpringAnimation(dialog.mWrongLayout, dialog.springProperty, dialog.offset);
                dialog.springAnimation.setStartVelocity(dialog.animDuration);
                dialog.springAnimation.getSpring().setDampingRatio(dialog.scaleFactor);
                dialog.springAnimation.getSpring().setStiffness(dialog.stepDelay);
                dialog.springAnimation.start();
                dialog.mWrongLayout.setVisibility(View.VISIBLE);
                dialog.handler.postDelayed(dialog.dismissRunnable, dialog.dismissDelay);
                break;
            case 3:
                dialog.visibleState++;
                dialog.mCollectionLayout.setTranslationY(dialog.springDuration);
                dialog.springAnimation = new SpringAnimation(dialog.mCollectionLayout, dialog.springProperty, dialog.offset);
                dialog.springAnimation.setStartVelocity(dialog.animDuration);
                dialog.springAnimation.getSpring().setDampingRatio(dialog.scaleFactor);
                dialog.springAnimation.getSpring().setStiffness(dialog.stepDelay);
                dialog.springAnimation.start();
                dialog.mCollectionLayout.setVisibility(View.VISIBLE);
                dialog.handler.postDelayed(dialog.dismissRunnable, dialog.dismissDelay);
                break;
            case 4:
                dialog.visibleState++;
                dialog.mDownloadLayout.setTranslationY(dialog.springDuration);
                dialog.springAnimation = new SpringAnimation(dialog.mDownloadLayout, dialog.springProperty, dialog.offset);
                dialog.springAnimation.setStartVelocity(dialog.animDuration);
                dialog.springAnimation.getSpring().setDampingRatio(dialog.scaleFactor);
                dialog.springAnimation.getSpring().setStiffness(dialog.stepDelay);
                dialog.springAnimation.start();
                dialog.mDownloadLayout.setVisibility(View.VISIBLE);
                // The download step posts dismissRunnable only when userType equals
                // AppConfig.STATE_IDLE; otherwise nothing is posted from here.
                if (dialog.userType == AppConfig.STATE_IDLE) {
                    dialog.handler.postDelayed(dialog.dismissRunnable, dialog.dismissDelay);
                }
                break;
            case 5:
                // The last step leaves visibleState unchanged and posts nothing.
                dialog.anayscVideoLayout.setTranslationY(dialog.springDuration);
                dialog.springAnimation = new SpringAnimation(dialog.anayscVideoLayout, dialog.springProperty, dialog.offset);
                dialog.springAnimation.setStartVelocity(dialog.animDuration);
                dialog.springAnimation.getSpring().setDampingRatio(dialog.scaleFactor);
                dialog.springAnimation.getSpring().setStiffness(dialog.stepDelay);
                dialog.springAnimation.start();
                dialog.anayscVideoLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
