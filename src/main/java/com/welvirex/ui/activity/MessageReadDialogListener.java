/*
 * Handles the message dialog's action: "message" passes the shown message's id to
 * HomeActivity.sendGoMessage, any other non-empty value opens MyNewMessageActivity, and an empty
 * or null value does nothing.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.bean.MessageReadBean;
import com.welvirex.travelTest.activity.MyNewMessageActivity;
import com.welvirex.ui.fragment.MessageReadDialogFragment;

class MessageReadDialogListener implements MessageReadDialogFragment.OnActionListener {

    final MessageReadCallback parent;
    final MessageReadBean bean;

    MessageReadDialogListener(MessageReadCallback parent, MessageReadBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onAction(String goType) {
        if (!TextUtils.isEmpty(goType)) {
            if (goType.equals("message")) {
                // The id comes from the bean captured when the dialog was built, not from the
                // action argument.
                parent.activity.sendGoMessage(bean.getData().getId());
            } else {
                Intent intentTask = new Intent();
                intentTask.setClass(parent.activity, MyNewMessageActivity.class);
                parent.activity.startActivity(intentTask);
            }
        }
    }
}
