/*
 * Switches the login password field between shown and masked on each click, using loginInProgress
 * as the current state and swapping the eye icon to match. When the flag is true the text is
 * revealed and the flag cleared; when it is false the text is masked and the flag set.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class PasswordVisibilityClickListener implements View.OnClickListener {
        final LoginActivity activity;
        PasswordVisibilityClickListener(LoginActivity loginActivity){
            activity=loginActivity;
        }

        @Override
        public void onClick(View view) {
            if (activity.loginInProgress) {
                activity.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                activity.passwordVisibilityToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.my_eye));
                activity.loginInProgress = false;

            } else {
                activity.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                activity.passwordVisibilityToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
                activity.loginInProgress = true;
            }
            // Puts the cursor after the trimmed text, so with trailing spaces it lands before
            // them.
            activity.passwordEditText.setSelection(activity.passwordEditText.getText().toString().trim().length());
        }
    }
