/*
 * Shows or hides the unread-message marker on MyFragment from the server's reply.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.PracticalityBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;

class MyFragmentMessageReadCallback implements ResponseCallback {
    final MyFragment fragment;

    MyFragmentMessageReadCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        PracticalityBeen hasMsgBeen = JsonStorageUtils.fromJson(json, PracticalityBeen.class);
        // An unparsable reply leaves the marker as it is.
        if (hasMsgBeen == null) {
            return;
        }
        if (TextUtils.equals(hasMsgBeen.getResultCode(), "200")) {
            String data = hasMsgBeen.getData();
            // The view field may not be bound yet, so it is looked up in the root view on first
            // use.
            if (fragment.messageRead == null) {
                fragment.messageRead = (ImageView) fragment.rootView.findViewById(R.id.message_read);
            }
            // Only the exact string "0" hides the marker, and any other value, null included,
            // shows it.
            if (TextUtils.equals(data, "0")) {
                fragment.messageRead.setVisibility(View.INVISIBLE);
            } else {
                fragment.messageRead.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String message, int code) {
    }
}
