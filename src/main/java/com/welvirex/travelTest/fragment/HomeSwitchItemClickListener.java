/*
 * Handles a pick in the home switch list by rebuilding the home fragment's tabs for the picked
 * category. It saves the position under two preference keys and removes every child fragment in
 * one immediate commit. It then refills the fragment's page map, builds a new pager adapter, and
 * binds it to the pager and tab layout. The position is compared with AppConfig constants to
 * choose the page set. A position that matches none still removes the old child fragments and
 * saves the position, but leaves the map and adapter as they were. The switch popup is closed last
 * in every case.
 */
package com.welvirex.travelTest.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.theacher.fragment.ComprehensiveFragment;
import com.welvirex.theacher.fragment.KnowledgeFragment;
import com.welvirex.travelTest.adapter.HomeSwitchAdapter;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

class HomeSwitchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final HomeFragment homeFragment;
    final HomeSwitchAdapter adapter;
    /**
     * Raw list of category names. Items are read by position and cast to String, so it must hold
     * strings in the same order as the switch list.
     */
    final List categories;

    HomeSwitchItemClickListener(HomeFragment homeFragment, HomeSwitchAdapter homeSwitchAdapter, List categories) {
        this.homeFragment = homeFragment;
        this.adapter = homeSwitchAdapter;
        this.categories = categories;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setUnitName((String) categories.get(position));
        // The position is stored under both keys. HomeTabPageChangeListener later reads
        // KEY_HOME_MORE to know which category the current tabs belong to.
        PreferenceUtils.put(PrefKeys.KEY_SELECT_INDEX, position, false);
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, position, false);
        FragmentManager fragManager = homeFragment.getChildFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();
        // All current child fragments are removed and committed right away, before the new pages
        // are made, so no old page is still attached when the new adapter is bound. The state-loss
        // variant runs even after the fragment's state has been saved.
        List<Fragment> fragments = fragManager.getFragments();
        for (Fragment frag : fragments) {
            transaction.remove(frag);
        }
        transaction.commitNowAllowingStateLoss();
        // This category has a single page, and its module preference is reset to tab 0 to match.
        if (position == AppConfig.CATEGORY_XINGCE) {
            homeFragment.titles = new String[]{"事业单位"};
            PreferenceUtils.put(PrefKeys.KEY_CAUSE_MODULE, 0, true);
            homeFragment.fragments.clear();

            homeFragment.fragments.put(0, CauseFragment.newInstance());
            // A new adapter is built instead of reusing the old one, because the page count
            // changes between categories: one page here, two in the other branches.
            homeFragment.pagerAdapter = homeFragment.new HomeFragmentAdapter(homeFragment.getChildFragmentManager(), homeFragment.fragments);
            homeFragment.viewPager.setAdapter(homeFragment.pagerAdapter);
            homeFragment.tabLayout.setCurrentTab(0);
            homeFragment.tabLayout.notifyDataSetChanged();
            homeFragment.tabLayout.setViewPager(homeFragment.viewPager);
            homeFragment.pagerAdapter.notifyDataSetChanged();
        } else if (position == AppConfig.STATE_IDLE) {
            homeFragment.titles = new String[]{"行测", "申论"};
            homeFragment.fragments.clear();
            homeFragment.fragments.put(0, TravelTestFragment.newInstance());
            homeFragment.fragments.put(1, ShenlunFragment.newInstance());
            homeFragment.pagerAdapter = homeFragment.new HomeFragmentAdapter(homeFragment.getChildFragmentManager(), homeFragment.fragments);
            homeFragment.viewPager.setAdapter(homeFragment.pagerAdapter);
            homeFragment.tabLayout.setViewPager(homeFragment.viewPager);
            homeFragment.viewPager.setCurrentItem(0);
            homeFragment.tabLayout.setIndicatorHeight(3);
            homeFragment.tabLayout.setCurrentTab(0);
            homeFragment.tabLayout.notifyDataSetChanged();
            homeFragment.pagerAdapter.notifyDataSetChanged();
        } else if (position == AppConfig.STATE_ACTIVE) {
            homeFragment.titles = new String[]{"行测", "申论"};
            homeFragment.fragments.clear();
            homeFragment.fragments.put(0, TravelTestFragment.newInstance());
            homeFragment.fragments.put(1, ShenlunFragment.newInstance());
            homeFragment.pagerAdapter = homeFragment.new HomeFragmentAdapter(homeFragment.getChildFragmentManager(), homeFragment.fragments);
            homeFragment.viewPager.setAdapter(homeFragment.pagerAdapter);
            homeFragment.tabLayout.setViewPager(homeFragment.viewPager);
            homeFragment.viewPager.setCurrentItem(1);
            homeFragment.tabLayout.setIndicatorHeight(3);
            homeFragment.tabLayout.setCurrentTab(1);
            homeFragment.tabLayout.notifyDataSetChanged();
            homeFragment.pagerAdapter.notifyDataSetChanged();
        } else if (position == AppConfig.STATE_PAUSED) {
            // Teacher pages. KEY_TEACHER_MODULE is set to TEACHER_FIRST_TAB, which is the value
            // HomeTabPageChangeListener writes for page 0, to match starting on tab 0.
            homeFragment.titles = new String[]{"知识与能力", "综合素质"};
            homeFragment.fragments.clear();
            homeFragment.fragments.put(0, ComprehensiveFragment.lazyLoad());
            homeFragment.fragments.put(1, KnowledgeFragment.lazyLoad());

            homeFragment.pagerAdapter = homeFragment.new HomeFragmentAdapter(homeFragment.getChildFragmentManager(), homeFragment.fragments);
            homeFragment.viewPager.setAdapter(homeFragment.pagerAdapter);
            homeFragment.tabLayout.setIndicatorHeight(3);
            homeFragment.tabLayout.setCurrentTab(0);
            homeFragment.tabLayout.notifyDataSetChanged();
            homeFragment.tabLayout.setViewPager(homeFragment.viewPager);
            homeFragment.pagerAdapter.notifyDataSetChanged();
            PreferenceUtils.put(PrefKeys.KEY_TEACHER_MODULE, AppConfig.TEACHER_FIRST_TAB, true);
        }
        // Runs after every branch, including a position that matched none.
        homeFragment.switchPopup.dismiss();
    }
}
