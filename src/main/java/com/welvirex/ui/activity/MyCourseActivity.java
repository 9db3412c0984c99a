/*
 * Shows three course lists, paid, free and collected, as ViewPager pages under a SlidingTabLayout.
 * initFragments creates the fragments and the FragmentPagerAdapter once, then binds the tab strip
 * to the pager with the titles and fragments and adds a CoursePageListener. The adapter's count
 * comes from pageTitles, so pageTitles and fragments must keep the same length and order. onRight
 * records an analytics event and opens the class calendar screen.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.ui.fragment.CourseCollectFragment;
import com.welvirex.ui.fragment.CourseFreeFragment;
import com.welvirex.ui.fragment.CoursePayFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MyCourseActivity extends BaseActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private CoursePagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    /**
     * Index 0 is paid, 1 is free and 2 is collected, matching the order in which initFragments
     * adds the fragments.
     */
    private String[] pageTitles = new String[]{"付费课程","免费课程","收藏课程"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_content);

        initFragments();
    }



    public void onRight(View view){
        MobclickAgent.onEvent(this,"myLessionCalendar");
        startActivity(new Intent(this,MyClassActiviy.class));
    }

    /**
     * An inner class, so it reads the activity's fragments and pageTitles directly; if pageTitles
     * held more entries than fragments, getItem would throw IndexOutOfBoundsException.
     */
    class CoursePagerAdapter extends FragmentPagerAdapter{

        CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    private void initFragments(){
        // The null checks let initFragments run again without creating duplicate fragments or a
        // second adapter. The tab strip binding and the page listener still run on every call, so
        // a second call would add another CoursePageListener.
        if (fragments == null){
            fragments = new ArrayList<>();
            fragments.add(CoursePayFragment.newInstance(""));
            fragments.add(CourseFreeFragment.newInstance(""));
            fragments.add(CourseCollectFragment.newInstance(""));
        }
        if(pagerAdapter ==null){
            pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        tabLayout.setViewPager(viewPager,pageTitles,this,fragments);
        bindPageListener();
    }

    private void bindPageListener() {
        viewPager.addOnPageChangeListener(new CoursePageListener(this));
    }

    /**
     * 设置TabLayout的左右Padding
     * @param paddingLeft
     * @param paddingRight
     */
    public void setTabPadding(TabLayout tabLayout, int paddingLeft, int paddingRight) {
        // 拿到tabLayout的mTabStrip属性
        LinearLayout mTabStrip = null;
        // Works on the support TabLayout passed in, not on the SlidingTabLayout field of the same
        // name; it reads the mTabStrip field by reflection, looked up on the argument's runtime
        // class.
        Field mTabStripField;
        try {
            mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            mTabStripField = null;
            e.printStackTrace();
        }
        // setAccessible(true) lets get read the field whatever its declared access.
        mTabStripField.setAccessible(true);

        try {
            mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }

        // Margins are converted from dp to pixels with the system display metrics, so 10 dp on a
        // screen of density 2.0 becomes 20 px; the int cast drops any fraction.
        int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, Resources.getSystem().getDisplayMetrics());
        int dp10_ = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, Resources.getSystem().getDisplayMetrics());

        // Each tab gets zero padding and width 0 with weight 1, so the strip's width, less the
        // margins, is split evenly among all tabs; invalidate then asks each tab to redraw.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);

            tabView.setPadding(0  , 0, 0 , 0);

            // 设置tab左右间距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = dp10;
            params.rightMargin = dp10_;
            tabView.setLayoutParams(params);

            tabView.invalidate();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onBack(View view){
        finish();
    }

}
