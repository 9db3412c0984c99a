/*
 * Shows a pager of question-list pages under a sliding tab strip, with a back icon that closes the
 * screen. initViews puts one RealQuestionFragment at position 0 and chooses the single tab title
 * from themeMode. It then attaches the inner adapter and links the tab strip to the pager. The
 * adapter's page count comes from tabTitles and its pages come from the fragments array, so the
 * two must stay the same size.
 */
package com.welvirex.cause.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.cause.base.BaseActivity;
import com.welvirex.cause.fragment.AllRealQuestionFragment;
import com.welvirex.cause.fragment.RealQuestionFragment;
import com.welvirex.constants.AppConfig;

public class RealQuestionListActivity extends BaseActivity {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.tab_indactor)
    SlidingTabLayout tabIndactor;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages keyed by pager position; any position below tabTitles.length with no entry makes
     * getItem return null.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private String[] tabTitles = {"必做真题"};
    @Override
    public void initViews() {
        super.initViews();
        // A zero height hides the selected-tab indicator line.
        tabIndactor.setIndicatorHeight(0);
        RealQuestionFragment realQuestionFragment = new RealQuestionFragment();
        AllRealQuestionFragment allRealQuestionFragment = new AllRealQuestionFragment();
        fragments.put(0, realQuestionFragment);
        // The title is swapped before the adapter is created, because getCount and getPageTitle
        // read tabTitles on demand; the page itself is the same fragment either way.
        if (themeMode == AppConfig.STATE_PAUSED) {
            tabTitles = new String[]{"全部真题"};
        }
        RealQuestionListPagerAdapter realQuestionListPagerAdapter = new RealQuestionListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(realQuestionListPagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tabIndactor.setViewPager(viewPager);
    }

    @Override
    public void initData() {
        super.initData();


    }

    /**
     * Nested FragmentPagerAdapter reading the activity's fragments and tabTitles; with one title
     * it shows a single page.
     */
    class RealQuestionListPagerAdapter extends FragmentPagerAdapter {
        public RealQuestionListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Only the back icon is routed here; it closes the activity.
     */
    @OnClick({R.id.back_icon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    /**
     * Layout inflated by BaseActivity; it must contain back_icon, tab_indactor and view_pager for
     * the binding to succeed.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_real_question_list;
    }

}
