/*
 * Returns true for every touch event, which marks each one handled and keeps the attached view's
 * own onTouchEvent from running.
 */
package com.welvirex.widget;

import android.view.MotionEvent;
import android.view.View;

import com.welvirex.travelTest.shenlun.customview.NoScrollViewPager;

class NoScrollPagerTouchConsumer implements View.OnTouchListener {
    final NoScrollViewPager pager;

    NoScrollPagerTouchConsumer(NoScrollViewPager noScrollViewPager) {
        this.pager = noScrollViewPager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
