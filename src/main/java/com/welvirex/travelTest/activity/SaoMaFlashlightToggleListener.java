package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.Toast;

import com.welvirex.R;

/**
 * Toggles the torch only when some entry of flashList is true; otherwise it reports that the
 * phone has no flash.
 */
class SaoMaFlashlightToggleListener implements View.OnClickListener {

    final SaoMaActivity activity;

    SaoMaFlashlightToggleListener(SaoMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.flashList.contains(true)) {
            if (activity.lightOn) {
                activity.qrCodeView.openFlashlight();
                activity.lightImage.setImageResource(R.mipmap.light_open);
            } else {
                activity.qrCodeView.closeFlashlight();
                activity.lightImage.setImageResource(R.mipmap.light_close);
            }
            // lightOn is flipped after each toggle, so the next click takes the other branch.
            activity.lightOn = !activity.lightOn;
        } else {
            activity.dismissLoading();
            Toast.makeText(activity, "您的手机没有闪光灯", Toast.LENGTH_SHORT).show();
        }
    }
}
