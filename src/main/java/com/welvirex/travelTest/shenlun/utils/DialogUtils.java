package com.welvirex.travelTest.shenlun.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Two-button prompt of the essay screens. The left button (leftText) reports onCancel, the right
 * button (rightText) reports onConfirm.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /** What the two buttons of a prompt do. */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * A DialogCallback whose buttons do nothing unless overridden: the right button runs
     * onNegativeMethod (leave / go back), the left one onPositiveMethod (stay).
     */
    public static class DefaultDialogListener implements DialogCallback {

        public void onPositiveMethod() {
        }

        public void onNegativeMethod() {
        }

        @Override
        public void onConfirm() {
            onNegativeMethod();
        }

        @Override
        public void onCancel() {
            onPositiveMethod();
        }
    }

    /**
     * Shows the prompt. An empty title shows none; cancelable lets back and a tap outside close
     * it without either button.
     */
    public static AlertDialog showDialog(Activity activity, String title, String message, String leftText,
                                         String rightText, boolean cancelable, final DialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
}
