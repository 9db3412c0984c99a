/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles, matched by index.
 */
package com.welvirex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyOrderViewPagerAdapter extends FragmentPagerAdapter{
    private ArrayList<Fragment> fragments;
    private ArrayList<String> title;

    /**
     * Both lists are kept by reference; title needs at least as many entries as fragments, or
     * getPageTitle throws.
     */
    public MyOrderViewPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments,ArrayList<String> title) {
        super(fm);
        this.fragments = fragments;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }
}
