/*
 * Window-insets listener that returns the given insets as they are, changing neither them nor the
 * view.
 */
package com.welvirex.travelTest.utils;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

final class InsetsPassthroughListener implements OnApplyWindowInsetsListener {

  InsetsPassthroughListener() {
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    return insets;
  }
}
