/*
 * Hosts five question-type tabs, one SingleTabFragment per entry in titles, in a ViewPager paired
 * with a CommonTabLayout. setupPager builds the child fragments and pager adapter once and
 * rebuilds the five tab entries. It then installs TabSwitchListener and SinglePageChangeListener
 * to keep tab and page in step, and starts on the first tab.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.ContentPagerAdapter;
import com.welvirex.travelTest.shenlun.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SingleFragment extends BaseFragment {

    CommonTabLayout tabLayout;
    ViewPager viewPager;

    private List<Fragment> fragments;
    private ContentPagerAdapter pagerAdapter;
    /**
     * The titles, the child fragments and SingleTabEntry0 to 4 line up by index, and each title
     * must equal a case in SingleTabFragment.initViews to select type 1 to 5.
     */
    String[] titles = {"归纳概括", "提出对策", "贯彻执行", "综合分析", "文章写作"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int resetState() {
        return R.layout.fragment_single;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.viewPager);

        setupPager();
    }

    private void setupPager() {
        // Fragments and adapter are kept when setupPager runs again, so a recreated view reuses
        // the same child instances. The adapter takes the child fragment manager because the pages
        // live inside this fragment.
        if (fragments == null) {
            fragments = new ArrayList<>();
            SingleTabFragment fragment1 = SingleTabFragment.newInstance("归纳概括");
            fragment1.setTitle("归纳概括");
            fragments.add(fragment1);

            SingleTabFragment fragment2 = SingleTabFragment.newInstance("提出对策");
            fragment2.setTitle("提出对策");
            fragments.add(fragment2);

            SingleTabFragment fragment3 = SingleTabFragment.newInstance("贯彻执行");
            fragment3.setTitle("贯彻执行");
            fragments.add(fragment3);

            SingleTabFragment fragment4 = SingleTabFragment.newInstance("综合分析");
            fragment4.setTitle("综合分析");
            fragments.add(fragment4);

            SingleTabFragment fragment5 = SingleTabFragment.newInstance("文章写作");
            fragment5.setTitle("文章写作");
            fragments.add(fragment5);
        }
        if (pagerAdapter == null)
            pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);

        // Cleared before refilling so a repeated setup still yields exactly five tab entries.
        tabEntities.clear();
        tabEntities.add(new SingleTabEntry0(this));
        tabEntities.add(new SingleTabEntry1(this));
        tabEntities.add(new SingleTabEntry2(this));
        tabEntities.add(new SingleTabEntry3(this));
        tabEntities.add(new SingleTabEntry4(this));
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new TabSwitchListener(this));
        viewPager.addOnPageChangeListener(new SinglePageChangeListener(this));

        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListeners() {
    }
}
