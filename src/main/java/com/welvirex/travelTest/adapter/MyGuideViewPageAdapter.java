/*
 * Serves a fixed list of fragments to a ViewPager by position. The stored list is used as given,
 * so its size is the page count and getItem indexes into it directly.
 */
package com.welvirex.travelTest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class  MyGuideViewPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyGuideViewPageAdapter(FragmentManager fm, List<Fragment> fragments){
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
