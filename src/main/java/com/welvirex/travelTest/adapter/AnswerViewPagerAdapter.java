package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list of Fragments, one per position. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged makes the pager drop its pages and recreate them from the current list,
 * instead of keeping existing fragments.
 */
public class AnswerViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The two-argument constructor keeps this empty list, so its pager has no pages. The
     * three-argument one keeps the caller's list itself, so the caller's later changes show after
     * notifyDataSetChanged.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Context context;

    public AnswerViewPagerAdapter(Context context, FragmentManager manager) {
        super(manager);
        this.context = context;
        notifyDataSetChanged();
    }

    public AnswerViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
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
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
