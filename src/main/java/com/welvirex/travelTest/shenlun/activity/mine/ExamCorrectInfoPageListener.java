/*
 * When ViewPager selects another page, it pauses video in the page the user leaves. It also
 * records the new position as both pageIndex and tabIndex on ExamCorrectInfoActivity. The page
 * left is found from the previous pageIndex, with -1 treated as the first page. Only a
 * CorrectInfoFragment whose videoView2 is set and whose player is playing is paused, and
 * "isPlaying" is then stored as false.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;

class ExamCorrectInfoPageListener implements ViewPager.OnPageChangeListener {
    final ExamCorrectInfoActivity activity;

    /**
     * Holds the fragment found for the page being left; it is reassigned before each use.
     */
    private Fragment currentFragment;

    ExamCorrectInfoPageListener(ExamCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // pause playback on the page being left
        if (activity.pageIndex != position)
            if (activity.fragments != null) {
                if (activity.pageIndex == -1) {
                    currentFragment = activity.fragments.get(0);
                } else {
                    currentFragment = activity.fragments.get(activity.pageIndex);
                }
                if (currentFragment instanceof CorrectInfoFragment) {
                    CorrectInfoFragment correctInfoFragment = (CorrectInfoFragment) currentFragment;
                    if (correctInfoFragment != null && correctInfoFragment.videoView2 != null) {
                        if (correctInfoFragment.player.isPlaying()) {
                            correctInfoFragment.player.pause();
                            new SharePreferenceUtil(activity).putBoolean("isPlaying", false);
                        }
                    }
                }
            }
        activity.pageIndex = position;
        activity.tabIndex = position;
    }
}
