/*
 * Toggles the first password field between shown and masked text and swaps the eye icon. The state
 * is kept in the activity's counting flag.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class PasswordVisibilityToggleListener implements View.OnClickListener {
    final FindpwdActivity activity;
    PasswordVisibilityToggleListener(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // counting true means the field is masked now, so this click reveals it and clears the
        // flag; false masks it again and sets the flag.
        if (activity.counting) {
            activity.firstPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.eyeImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.my_eye));
            activity.counting = false;
        } else {
            activity.firstPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.eyeImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
            activity.counting = true;
        }
        // The cursor then moves to the end of the trimmed text.
        String pwd = activity.firstPwdEdit.getText().toString().trim();
        activity.firstPwdEdit.setSelection(pwd.length());
    }
}
