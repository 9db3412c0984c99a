/*
 * Parses an unread-message response into MessageReadBean and, when the result code is "200", shows
 * a MessageReadDialogFragment with the message title and content, with MessageReadDialogListener
 * handling the dialog's action.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MessageReadBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.fragment.MessageReadDialogFragment;
import com.welvirex.utils.ToastUtils;

class MessageReadCallback implements ResponseCallback {

    final HomeActivity activity;

    MessageReadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // A body whose data field is an empty string is skipped by a plain text check before
            // parsing; for example {"resultCode":"200","data":""} shows nothing.
            if (!TextUtils.isEmpty(json) && !json.contains("\"data\":\"\"")) {
                MessageReadBean messageReadBean = activity.gson.fromJson(json, MessageReadBean.class);
                if (messageReadBean.getResultCode().equals("200")) {
                    String goType = messageReadBean.getData().getGoType();
                    // goType "7", "8", "9" or "0" makes the dialog not clickable; any other value,
                    // for example "3", gives hasClick true.
                    boolean hasClick = !goType.equals("7") && !goType.equals("8") && !goType.equals("9") && !goType.equals("0");
                    MessageReadDialogFragment messageReadDialogFragment = MessageReadDialogFragment.newInstance(messageReadBean.getData().getTitle(), messageReadBean.getData().getContent(), hasClick);
                    messageReadDialogFragment.setListener(new MessageReadDialogListener(this, messageReadBean));
                    // The dialog is shown with an empty tag.
                    messageReadDialogFragment.show(activity.getSupportFragmentManager(), "");
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResId(activity, R.string.json_error);
        }

    }

    @Override
    public void onError(String error, int code) {
        // Request errors show their message as a toast.
        ToastUtils.showToastMessage(activity, error);
    }
}
