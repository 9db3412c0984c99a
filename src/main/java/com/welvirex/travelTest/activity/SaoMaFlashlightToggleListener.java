package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.Toast;

import com.welvirex.R;

/**
 * Toggles the torch only when some entry of lightSensors is true; otherwise it reports that the
 * phone has no flash.
 */
class SaoMaFlashlightToggleListener implements View.OnClickListener {

    final SaoMaActivity activity;

    SaoMaFlashlightToggleListener(SaoMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.lightSensors.contains(true)) {
            if (activity.flashOn) {
                activity.cameraHelper.turnOnLight();
                activity.flashlightIcon.setImageResource(R.mipmap.light_open);
            } else {
                activity.cameraHelper.turnOffLight();
                activity.flashlightIcon.setImageResource(R.mipmap.light_close);
            }
            // flashOn is flipped after each toggle, so the next click takes the other branch.
            activity.flashOn = !activity.flashOn;
        } else {
            activity.hideLoading();
            Toast.makeText(activity, "您的手机没有闪光灯", Toast.LENGTH_SHORT).show();
        }
    }
}
