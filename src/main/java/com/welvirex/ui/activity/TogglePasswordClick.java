/*
 * Toggles the registration password field between plain and masked text, switches the eye icon to
 * match, and keeps the state in isCounting.
 */
package com.welvirex.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvirex.R;

class TogglePasswordClick implements View.OnClickListener {
    final RegistActivity activity;

    TogglePasswordClick(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true isCounting is treated as currently masked, so this branch reveals the text and
        // then records the new state.
        if (activity.isCounting) {
            //设置显示密码
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.eyeView.setImageDrawable(activity.getResources().getDrawable(R.drawable.my_eye));
            activity.isCounting = false;
        } else {
            //设置隐藏密码
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.eyeView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hide_eye));
            activity.isCounting = true;
        }
        //设置光标一直在最后
        activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().trim().length());
    }
}
