package com.welvirex.widget;

import android.app.Dialog;

/**
 * Holds the one app-wide loading dialog; HomeActivity closes it when it is destroyed. Nothing in
 * the app opens it through here yet, so dismiss finds none.
 */
public class LoadingDialogUtils {
    private static Dialog loadingDialog;

    public static void dismiss() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
