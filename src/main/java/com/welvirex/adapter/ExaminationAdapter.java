/*
 * Serves a fixed list of ExaminationFragment pages to a ViewPager, with titles from a parallel
 * array and a helper that builds one tab label view per title.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.cause.fragment.ExaminationFragment;

import java.util.List;

public class ExaminationAdapter extends FragmentPagerAdapter {

    private List<ExaminationFragment>  fragments;
    private String[] titles;
    private Context context;
    public ExaminationAdapter(FragmentManager fm, List<ExaminationFragment> fragments, String[] titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count comes from titles, so fragments needs at least as many entries or getItem
        // throws for the trailing positions.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 创建显示对应标题的 tab 视图
     */
    public TextView createTabView(int position) {
        // Inflated with no parent, so the layout's root must be a TextView, and the root's own XML
        // layout params are not applied.
        TextView tvTitle = (TextView) LayoutInflater.from(context).inflate(R.layout.tab,null);
        tvTitle.setText(titles[position]);
        return tvTitle;
    }
}
