/*
 * Reacts to status codes for the address-entry screen. Code 1 starts one background refresh
 * thread, code 2 marks the activity as loaded, and code 3 only logs a failure. Other codes are
 * ignored, and every state change lands on fields of the owning activity.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.welvirex.utils.LogUtils;

class AddAddressHandler extends Handler {

    AddAddressHandler(AddAddressActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1: {
                // The null check lets repeated code-1 messages start at most one thread. While the
                // activity's thread reference stays set, no new thread is started.
                if(activity.thread == null) {
                    this.activity.thread = new Thread(new ActivityRefreshRunnable(this));
                    this.activity.thread.start();
                }
                break;

            }
            case 2: {
                LogUtils.log("AddAddressActivity", "Parse Succeed");
                this.activity.isLoaded = true;
                break;
            }
            default:
                break;
            case 3: {
                LogUtils.log("AddAddressActivity", "Parse Failed");
                break;
            }
        }
    }

    final AddAddressActivity activity;
}
