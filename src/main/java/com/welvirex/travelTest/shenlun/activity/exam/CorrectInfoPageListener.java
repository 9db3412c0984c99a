/*
 * Tracks the page chosen in ExamCorrectInfoActivity's pager, keeping pageIndex and tabIndex equal
 * to the selected position and remembering the fragment that was showing before the change.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

class CorrectInfoPageListener implements ViewPager.OnPageChangeListener {
  private Fragment lastFragment;

  final ExamCorrectInfoActivity activity;
  
  CorrectInfoPageListener(ExamCorrectInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position) {
    // The nested if/else runs only when the page really changes and fragments exist; both branches
    // pick the fragment at the old pageIndex.
    if (this.activity.pageIndex != position && this.activity.fragments != null)
      if (this.activity.pageIndex == 0) {
        this.lastFragment = this.activity.fragments.get(0);
      } else {
        this.lastFragment = this.activity.fragments.get(this.activity.pageIndex);
      }  
    // Updated after the lookup, which must still read the previous index.
    this.activity.pageIndex = position;
    this.activity.tabIndex = position;
  }
}
