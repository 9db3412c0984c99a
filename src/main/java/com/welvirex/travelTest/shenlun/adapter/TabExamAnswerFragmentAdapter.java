/*
 * Pages a fixed list of exam answer fragments in a ViewPager, with one tab title for each page.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welvirex.travelTest.shenlun.fragment.ExamAnswerFragment;

import java.util.List;

public class TabExamAnswerFragmentAdapter extends FragmentPagerAdapter{
    private List<ExamAnswerFragment> fragments;
    private final String[] titles;

    public TabExamAnswerFragmentAdapter(List<ExamAnswerFragment> fragments, String[] titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        // The count is taken from titles, not fragments, so the fragment list must be at least as
        // long as the titles array.
        return titles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不写父类方法，不销毁Fragment，只是隐藏
    }
}
