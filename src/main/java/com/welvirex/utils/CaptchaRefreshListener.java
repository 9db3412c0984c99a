/*
 * Reloads the captcha image whenever the picture is tapped. The verify-code dialog passes the user
 * name as firstValue and the device ID as secondValue.
 */
package com.welvirex.utils;

import android.view.View;
import android.widget.ImageView;

final class CaptchaRefreshListener implements View.OnClickListener {
    final String firstValue;
    final String secondValue;
    final ImageView imageView;
    CaptchaRefreshListener(String firstValue, String secondValue, ImageView imageView) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Each reload also rewrites Dialogs.pendingCode.
        Dialogs.loadCaptcha(firstValue, secondValue, imageView);
    }
}
