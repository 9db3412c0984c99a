// Stand-in for the Baijiayun live UI's display helpers (com.baijiayun.live.ui.utils.DisplayUtils).
package com.baijiayun.live.ui.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
