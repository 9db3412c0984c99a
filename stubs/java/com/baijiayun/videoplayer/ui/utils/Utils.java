// Stand-in for the Baijiayun player UI's helpers (com.baijiayun.videoplayer.ui.utils.Utils).
package com.baijiayun.videoplayer.ui.utils;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
