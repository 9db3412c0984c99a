/*
 * Toggles whether the new-password field shows its text. Each click swaps the transformation
 * method and eye icon based on newPasswordVisible, flips that flag, and repositions the cursor.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class ChangePasswordNewToggleListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordNewToggleListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag still holds the state before this click. False means the text is masked now, so
        // it is revealed and the mima icon is shown.
        if (!activity.newPasswordVisible) {
            activity.newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.newToggleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.mima));
        } else {
            activity.newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.newToggleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
        }
        activity.newPasswordVisible = !activity.newPasswordVisible;
        // The cursor is put at the trimmed length because swapping the transformation method can
        // move it. With no surrounding spaces, that is the end of the text.
        activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().toString().trim().length());
    }
}
