// Stand-in for flexbox 1.x com.google.android.flexbox.FlexWrap (not served): wrap mode values.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
    int WRAP_REVERSE = 2;
}
