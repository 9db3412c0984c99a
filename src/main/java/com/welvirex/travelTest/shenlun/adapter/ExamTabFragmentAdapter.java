/*
 * Pages exam material fragments under the given titles, keeping every created fragment attached
 * because destroyItem does nothing.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welvirex.travelTest.shenlun.fragment.ExamMaterialFragment;

import java.util.List;

public class ExamTabFragmentAdapter extends FragmentPagerAdapter {
    private List<ExamMaterialFragment> fragments;
    private final String[] titles;

    public ExamTabFragmentAdapter(List<ExamMaterialFragment> fragments, String[] titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive: fragments are never destroyed
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not the fragment list, so fragments needs at least as
        // many entries as titles or getItem throws.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
