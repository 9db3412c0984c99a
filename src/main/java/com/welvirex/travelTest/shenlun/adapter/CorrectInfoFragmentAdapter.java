/*
 * Pages a caller-supplied fragment list under matching titles with FragmentStatePagerAdapter,
 * which may destroy far-off fragments and later restore them from their saved state. The page
 * count follows the list size.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class CorrectInfoFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public CorrectInfoFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates, so the parent's default removal and state saving for distant pages stays
        // in effect.
        super.destroyItem(container, position, object);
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
        // titles must hold an entry for each index up to fragments.size() - 1.
        return titles[position];
    }


}
