// Stand-in for flexbox 1.x com.google.android.flexbox.JustifyContent (not served): main-axis alignment values.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
}
