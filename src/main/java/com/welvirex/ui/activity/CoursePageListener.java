/*
 * Sends a MobclickAgent analytics event each time the course pager settles on a page. Positions 0,
 * 1 and 2 send the event IDs myLessionPay, myLessionFree and myLessionCollection, and the scroll
 * callbacks do nothing.
 */
package com.welvirex.ui.activity;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class CoursePageListener implements ViewPager.OnPageChangeListener {
  final MyCourseActivity activity;

  CoursePageListener(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Any position other than 0, 1 or 2 sends no event.
    switch (position) {
      case 0:
        MobclickAgent.onEvent(activity, "myLessionPay");
        break;
      case 1:
        MobclickAgent.onEvent(activity, "myLessionFree");
        break;
      case 2:
        MobclickAgent.onEvent(activity, "myLessionCollection");
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
