// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat (not served): applies the app-wide design width
// to a Resources object (for screens whose getResources() is called outside an adapted activity).
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.convert(resources, AutoSize.DESIGN_WIDTH_IN_DP, true);
    }
}
