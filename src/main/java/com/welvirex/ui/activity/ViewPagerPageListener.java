/*
 * Reacts to the face-to-face pager: every scroll, selection and scroll-state callback posts the
 * same String event on the default EventBus, and selecting a page decides which buy bar is shown.
 * Pages 0 and 1 reapply the status, sale-day and purchase rules that CourseInfoCallback uses,
 * choosing the group bar when valid is true; page 2 hides all the bars.
 */
package com.welvirex.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.baijiayun.videoplayer.ui.utils.Utils;

import org.greenrobot.eventbus.EventBus;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final FacetoFaceActivity activity;

    ViewPagerPageListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires on every scroll frame, so subscribers receive many copies of the event during
        // one swipe.
        EventBus.getDefault().post("我是面授课");
    }

    @Override
    public void onPageSelected(int position) {
        EventBus.getDefault().post("我是面授课");
        switch (position) {
            case 0:
            case 1:
                if (activity.collageNumber == 3) {
                    activity.buyLayout.setVisibility(View.GONE);
                    activity.viewPager.setPadding(0, 0, 0, 0);
                } else {
                    if (null != activity.priceText && !activity.priceText.equals("")) {
                        // Unlike CourseInfoCallback, this branch does not check the incoming
                        // "flag" extra.
                        if (!activity.loaded) {
                            if (activity.valid) {
                                activity.mCollageBuyLayout.setVisibility(View.VISIBLE);
                                activity.buyLayout.setVisibility(View.GONE);
                            } else {
                                activity.buyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        activity.noSellCourse.setVisibility(View.VISIBLE);
                    }

                    activity.viewPager.setPadding(0, 0, 0, Utils.dip2px(activity, 50));
                }
                break;
            case 2:
                activity.buyLayout.setVisibility(View.GONE);
                activity.mCollageBuyLayout.setVisibility(View.GONE);
                activity.noSellCourse.setVisibility(View.GONE);
                // Page 2 removes the 50 dp bottom padding because no bar is shown; positions above
                // 2 change nothing.
                activity.viewPager.setPadding(0, 0, 0, 0);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        EventBus.getDefault().post("我是面授课");
    }
}
