/*
 * Receives a captcha result. Only when code is 0 and both the captcha and its key are non-null
 * does it ask LogoutActivity to send a verification code with the stored key.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.BaseLogger;

class LogoutResultCallback extends BaseLogger {
  final LogoutActivity activity;
  final String key;

  LogoutResultCallback(LogoutActivity activity, String key) {
    this.activity = activity;
    this.key = key;
  }

  @Override
  public void log(int code, String captcha, String captchaKey) {
    if (code == 0 && captchaKey != null && captcha != null) {
      activity.sendCheckCode(key, captcha, captchaKey);
    }
  }
}
