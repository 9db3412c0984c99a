/*
 * Serves a fragment list supplied by the caller to a ViewPager, one page per list entry, in list
 * order.
 */
package com.welvirex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 课堂加载fragment模块
 */
public class ContentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;//viewpager嵌套的fragment

    public ContentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount(), so the list size bounds every index
        // used here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
