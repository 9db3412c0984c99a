/*
 * Shows a two-tab pager, one tab per entry in the titles array, backed by a fragment for each tab,
 * and opens on the tab given by the "position" extra. onCreate reads the extra, finds the tab
 * strip, pager and back icon, then builds the pager and selects the page. A later intent delivered
 * through onNewIntent only moves the pager to the new position, reusing the fragments it already
 * has.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.fragment.AllZhenTiFragment;
import com.welvirex.travelTest.fragment.DryRelaTestFragment;
import com.welvirex.travelTest.utils.StatusBarUtil;

public class DryRelaTestActivity extends BaseActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private int position;

    /**
     * The order here must match the fragment keys 0 and 1, and its length of 2 sets the page
     * count.
     */
    private String[] titles = {"必做真题", "全部真题"};
    /**
     * Keyed by page index; the adapter returns these same instances instead of creating new
     * fragments.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect each time the layout id is requested.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        return R.layout.activity_dry_rela_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is absent. onNewIntent updates this field and selects the page
        // without rebuilding the pager.
        position = this.getIntent().getIntExtra("position", 0);

        // The views must be found before initViewPager, which uses both the pager and the tab
        // strip.
        initViews();
        initViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing extra resets the pager to the first page, because the default is 0.
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_indactor);
        viewPager = findViewById(R.id.view_pager);

        ImageView backImg = findViewById(R.id.back_icon);
        backImg.setOnClickListener(new FinishDryRelaTestClickListener(this));
    }

    @Override
    public void initView() {

    }

    /**
     * The current item is set after the tab strip is attached to the pager. For example, position
     * 1 opens the second title's tab with AllZhenTiFragment.
     */
    private void initViewPager() {
        DryRelaTestFragment relaTestFragment = new DryRelaTestFragment();
        AllZhenTiFragment allZhenTiFragment = new AllZhenTiFragment();
        fragments.put(0, relaTestFragment);
        fragments.put(1, allZhenTiFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }


    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {

    }




    /**
     * An inner class, so it reads the activity's fragments and titles directly.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
