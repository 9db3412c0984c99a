// Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils (not served).
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Width of the window in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
