/*
 * Toggles whether the confirm-password field shows its text. Each click swaps the transformation
 * method and eye icon based on confirmPasswordVisible, flips that flag, and repositions the
 * cursor.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class ChangePasswordConfirmToggleListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordConfirmToggleListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag holds the state before this click. False means the text is hidden now, so it is
        // revealed and the mima icon is shown.
        if (!activity.confirmPasswordVisible) {
            activity.confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.confirmToggleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.mima));
        } else {
            activity.confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.confirmToggleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
        }
        activity.confirmPasswordVisible = !activity.confirmPasswordVisible;
        // Changing the transformation method can move the cursor, so it is placed at the length of
        // the trimmed text. That is the end of the field when the text has no surrounding spaces.
        activity.confirmPasswordEdit.setSelection(activity.confirmPasswordEdit.getText().toString().trim().length());
    }
}
