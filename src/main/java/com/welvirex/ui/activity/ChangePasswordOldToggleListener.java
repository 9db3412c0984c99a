/*
 * Toggles whether the old-password field shows its text. Each click swaps the transformation
 * method and eye icon based on oldPasswordVisible, flips that flag, and repositions the cursor.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class ChangePasswordOldToggleListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordOldToggleListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag reflects the state before this click. False means the text is masked, so it is
        // revealed and the mima icon is shown.
        if (!activity.oldPasswordVisible) {
            activity.oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.oldToggleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.mima));
        } else {
            activity.oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.oldToggleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
        }
        activity.oldPasswordVisible = !activity.oldPasswordVisible;
        // Swapping the transformation method can move the cursor, so it is set to the trimmed
        // length, which is the end unless the text has surrounding spaces.
        activity.oldPasswordEdit.setSelection(activity.oldPasswordEdit.getText().toString().trim().length());
    }
}
