/*
 * Pages the fragments held in FragmentBean entries, taking each page's fragment and its tab title
 * from the same entry of the shared list.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.welvirex.travelTest.shenlun.bean.FragmentBean;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter{
    private List<FragmentBean> fragments;

    public TabFragmentAdapter(List<FragmentBean> fragments,FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position)
    {
        // FragmentStatePagerAdapter calls this only when it has no live fragment for the position,
        // for example after a page was destroyed.
        return fragments.get(position).getCatoryMaterialFragment();
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitleName();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //调用父类方法，清除该位置缓存的Fragment
        super.destroyItem(container, position, object);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
        // so changes to the shared list show up.
        return POSITION_NONE;
    }
}
