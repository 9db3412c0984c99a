package com.welvirex.travelTest.shenlun.activity.catory;

import android.support.v4.view.ViewPager;

/**
 * Keeps answerState on the material tab in view, so a text-size choice applies to that tab.
 */
class MaterialPageChangeListener implements ViewPager.OnPageChangeListener {
    final CatoryDetailsActivity activity;

    MaterialPageChangeListener(CatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.answerState = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
