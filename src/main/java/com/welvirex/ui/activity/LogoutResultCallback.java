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
  public void log(int i, String s, String s1) {
    if (i == 0 && s1 != null && s != null) {
      activity.sendCheckCode(key, s, s1);
    }
  }
}
