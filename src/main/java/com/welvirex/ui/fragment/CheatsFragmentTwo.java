/*
 * Hosts four child pages in a ViewPager under a sliding tab strip, with a search icon above them.
 * ButterKnife injects the views and the click handler through CheatsFragmentTwo_ViewBinding.
 * initData then creates the four child fragments, wraps them in a FragmentPagerAdapter on the
 * child fragment manager, and binds the tabs to the pager with titles as labels.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.EventKeys;
import com.welvirex.ui.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CheatsFragmentTwo extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab labels; their count is also the page count, so fragments must hold at least as many
     * entries.
     */
    private String[] titles = {"每日微课", "备考干货", "最新公告", "相关资讯"};
    private ArrayList<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cheats_two;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        super.initData();
        fragments=new ArrayList<>();
        fragments.add(0,MicroOneFragment.newInstance("每日微课"));
        fragments.add(1,MicroTwoFragment.newInstance("备考干货"));
        fragments.add(2,MicroThreeFragment.newInstance("最新相关"));
        fragments.add(3,MicroFourFragment.newInstance("相关资讯"));
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The adapter must be set first, since the tab strip reads its pages from the pager.
        tablayout.setViewPager(viewpager, titles);

    }


    @OnClick(R.id.fragment_cheats_iv1)
    void OnClick(View v){
        switch (v.getId()){

            case R.id.fragment_cheats_iv1://搜索
                MobclickAgent.onEvent(getContext(),"search");
                startActivity(new Intent(getContext(), SearchActivity.class));
                 break;

        }

    }
    class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so each analytics event marks the creation of a page, not every time it is viewed.
            if(position==0){
                MobclickAgent.onEvent(getActivity(), EventKeys.RAIDERS_ONE);
            }else if (position==1){
                MobclickAgent.onEvent(getActivity(), EventKeys.RAIDERS_TWO);
            }else if (position==2){
                MobclickAgent.onEvent(getActivity(), EventKeys.RAIDERS_THREE);
            }else if (position==3){
                MobclickAgent.onEvent(getActivity(), EventKeys.RAIDERS_FOUR);
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }


    }

}
