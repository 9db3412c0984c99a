/*
 * Toggles the second password field between shown and masked text and swaps the eye icon to match.
 * The activity's resending flag records the state between clicks.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class ConfirmPasswordVisibilityToggleListener implements View.OnClickListener {
    final FindpwdActivity activity;
    ConfirmPasswordVisibilityToggleListener(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // resending true means the field is masked now, so this click reveals it and clears the
        // flag; false means it is shown, so this click masks it.
        if (activity.resending) {
            activity.secondPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.eyeImageView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.my_eye));
            activity.resending = false;
        } else {
            activity.secondPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.eyeImageView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
            activity.resending = true;
        }
        // The cursor goes to the trimmed length, so for "ab  " it lands at 2, before the trailing
        // spaces.
        String pwd = activity.secondPwdEdit.getText().toString().trim();
        activity.secondPwdEdit.setSelection(pwd.length());
    }
}
