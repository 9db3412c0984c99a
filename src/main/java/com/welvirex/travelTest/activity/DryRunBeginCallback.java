/*
 * Network callback that closes the start hint popup on the activity held by the owning click
 * listener once the request succeeds, whatever the response body holds.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;

class DryRunBeginCallback implements ResponseCallback {
    final DryRunStartKnowClickListener holder;

     DryRunBeginCallback(DryRunStartKnowClickListener holder) {
        this.holder = holder;
    }

        @Override
        public void onSuccess(String data) {
            holder.activity.startHintPopup.dismiss();
        }

        @Override
        public void onError(String error, int code) {

        }
    }
