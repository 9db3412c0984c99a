/*
 * Reacts to a value change by starting DownLoadExami from DryRunAnswerActivity when the new value
 * is 2. The old value is not checked.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunDownloadingDialogListener extends ValueChangeListener {
    final DryRunAnswerActivity activity;

     DryRunDownloadingDialogListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onValueChanged(int oldValue, int newValue) {
            // super.onValueChanged is called before the check, so the base behaviour happens for
            // every value.
            super.onValueChanged(oldValue, newValue);
            if (newValue == 2) {
                // 开启下载的Activity
                Intent intent = new Intent();
                // 指定开启的页面
                intent.setClass(activity, DownLoadExami.class);
                activity.startActivity(intent);
            }
        }
    }
