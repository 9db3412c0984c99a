/*
 * Feeds a ViewPager with a fragment list supplied by the caller, so the page count and the page
 * order both follow that list.
 */
package com.welvirex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 秘籍主页面
 */
public class CheatsAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;                 //viewpager嵌套的fragment

    public CheatsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie between 0 and size minus 1 of the list handed to the constructor.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
