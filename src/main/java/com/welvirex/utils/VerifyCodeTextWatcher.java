/*
 * Copies the VerifyCodeView's edit text into its per-character views after each change and tells
 * its listener whether the code is complete.
 */
package com.welvirex.utils;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyCodeTextWatcher implements TextWatcher {

    final VerifyCodeView view;

    VerifyCodeTextWatcher(VerifyCodeView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.editContent = view.editText.getText().toString();
        if(view.inputCompleteListener != null) {
            // A length at or above codeLength counts as complete; every shorter length, empty
            // included, calls onInputCleared.
            if(view.editContent.length() >= VerifyCodeView.codeLength) {
                view.inputCompleteListener.onInputComplete();
            }else {
                view.inputCompleteListener.onInputCleared();
            }
        }
        //将输入的内容分别显示在个输入框上
        for(int i = 0; i < VerifyCodeView.codeLength; i++) {
            // Characters past codeLength are not shown, and positions past the content are
            // blanked; codeViews needs at least codeLength entries.
            if(i < view.editContent.length()) {
                view.codeViews[i].setText(String.valueOf(view.editContent.charAt(i)));
            }else {
                view.codeViews[i].setText("");
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
