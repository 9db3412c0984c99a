// Stand-in for flexbox 1.x com.google.android.flexbox.FlexDirection (not served): main-axis direction values.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
    int ROW_REVERSE = 1;
    int COLUMN = 2;
    int COLUMN_REVERSE = 3;
}
