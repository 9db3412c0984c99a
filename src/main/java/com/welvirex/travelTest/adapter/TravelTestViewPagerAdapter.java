/*
 * FragmentPagerAdapter that pages through a prepared fragment list and titles each page with the
 * name of the rule at the same index. The page count comes from fragments alone, so rules must
 * have at least as many entries or getPageTitle throws for the extra pages.
 */
package com.welvirex.travelTest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvirex.travelTest.data.bean.TravelHomeBean;

import java.util.ArrayList;

public class TravelTestViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<TravelHomeBean.DataBean.RulesBean> rules;

    public TravelTestViewPagerAdapter(FragmentManager fm,ArrayList<TravelHomeBean.DataBean.RulesBean> rules, ArrayList<Fragment> fragments) {
        super(fm);
        this.rules = rules;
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
    public CharSequence getPageTitle(int position) {

        return rules.get(position).getName();
    }
}
