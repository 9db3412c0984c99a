/*
 * Back handler for MyNewMessageActivity: any click calls finish on the activity, with nothing
 * saved or checked first.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
     * 返回
     */
    class MyNewMessageBackClickListener implements View.OnClickListener {
        final MyNewMessageActivity activity;

        MyNewMessageBackClickListener(MyNewMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
