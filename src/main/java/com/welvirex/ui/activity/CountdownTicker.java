/*
 * Self-rescheduling one-second tick that sends message 0 to the activity's delayHandler.
 */
package com.welvirex.ui.activity;

class CountdownTicker implements Runnable  {
        final LiveDetailsActivity activity;
        CountdownTicker(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void run() {
            // Clearing all callbacks and messages first leaves only one pending tick, so repeated
            // runs do not stack.
            activity.delayHandler.removeCallbacksAndMessages((Object)null);
            activity.delayHandler.postDelayed(this, 1000L);
            activity.delayHandler.sendEmptyMessage(0);
        }
    }
