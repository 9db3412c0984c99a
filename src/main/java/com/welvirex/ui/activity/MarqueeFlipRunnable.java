/*
 * Every five seconds on postHandler, stops the marquee flipping, reloads its content through
 * loadMarquee and then reposts itself.
 */
package com.welvirex.ui.activity;

//跑马灯轮播
    class MarqueeFlipRunnable implements Runnable {
        final LiveDetailsActivity activity;
        MarqueeFlipRunnable(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }
        @Override
        public void run() {
            activity.mMarqueeView.stopFlipping();
            activity.loadMarquee();
            activity.postHandler.postDelayed(this, 5000);
        }
    }
