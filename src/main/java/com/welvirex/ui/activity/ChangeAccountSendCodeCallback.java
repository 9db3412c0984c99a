/*
 * Receives the outcome of the captcha step through BaseLogger's log override. When it succeeds, it
 * disables the matching send button and asks the activity to request the SMS code for the stored
 * phone.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.BaseLogger;

class ChangeAccountSendCodeCallback extends BaseLogger {
    private final ChangeAccountActivity activity;
    private final boolean isPhone;
    private final String phone;

    ChangeAccountSendCodeCallback(ChangeAccountActivity activity, boolean isPhone, String phone) {
        this.activity = activity;
        this.isPhone = isPhone;
        this.phone = phone;
    }

    @Override
    public void log(int code, String captcha, String captchaKey) {
        // Only request the SMS code once the captcha step succeeded
        if (code != 0 || captchaKey == null || captcha == null) {
            return;
        }
        // The button is made unclickable before the request starts, so a second tap can't start
        // another request while this one runs.
        if (isPhone) {
            activity.newSendButton.setClickable(false);
        } else {
            activity.sendButton.setClickable(false);
        }
        activity.requestShortCode(phone, captcha, captchaKey, isPhone);
    }
}
