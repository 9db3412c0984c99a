// Stand-in for EasyFloat's com.lzf.easyfloat.enums.ShowPattern (not served): when the float is shown.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
