/*
 * Handles the buttons of a dialog shown on CatoryCorrectInfoActivity. Confirming leaves for
 * HomeActivity and cancelling keeps the screen open.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.ui.activity.HomeActivity;

class BackPressDialogListener implements DialogUtils.DialogCallback {
    final CatoryCorrectInfoActivity activity;

    BackPressDialogListener(CatoryCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Clears the static flag that CatoryAnswerActivity shares across instances, before
        // leaving.
        CatoryAnswerActivity.saveProgressEnabled = false;
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing after the start removes this screen from the back stack.
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
