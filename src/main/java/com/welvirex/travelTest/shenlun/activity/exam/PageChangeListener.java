package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.v4.view.ViewPager;

/**
 * Tracks the question page in view, so voice, photo and keyboard input go to that page's answer.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ExamAnswerActivity activity;

    PageChangeListener(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // Voice results are appended after the text of the page now shown.
        if (position < activity.fragments.size()) {
            activity.recognizedText = activity.fragments.get(position).getAnswerText();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
