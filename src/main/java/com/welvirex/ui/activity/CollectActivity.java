/*
 * Shows four collection fragments in a swipeable pager under a sliding tab strip. onCreate
 * inflates the layout, finds the tab strip and the pager, and then calls setupPager. setupPager
 * builds the fragment list and the adapter once, attaches the adapter, gives the tab strip the
 * pager, the title array and the fragment list, and registers a page listener. The adapter reads
 * the shared fragments list and titles array, and its count comes from titles, so the two must
 * stay the same length.
 */
package com.welvirex.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.ui.fragment.CollectionFourFragment;
import com.welvirex.ui.fragment.CollectionOneFragment;
import com.welvirex.ui.fragment.CollectionThreeFragment;
import com.welvirex.ui.fragment.CollectionTwoFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CollectActivity extends BaseActivity {


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private PagerAdapter pagerAdapter;

    /**
     * Tab labels given to the tab strip; their length also sets the adapter's page count, so it
     * must match the number of entries in fragments.
     */
    private String titles[] = {"每日微课","备考干货","最新公告","相关资讯"};

    int selectedTab = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        setupPager();
    }

    private void setupPager() {
        // Because of the null checks, a second call rebuilds neither the fragments nor the
        // adapter, but the pager still gets the adapter set again and gains one more page
        // listener.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(CollectionOneFragment.newInstance("每日微课"));
            fragments.add(CollectionTwoFragment.newInstance("备考干货"));
            fragments.add(CollectionThreeFragment.newInstance("最新相关"));
            fragments.add(CollectionFourFragment.newInstance("相关资讯"));
        }

        if (pagerAdapter == null) {
            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        // Gives the tab strip the same fragment list the adapter serves, with this activity as the
        // host.
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        viewPager.addOnPageChangeListener(new CollectPageListener(this));


    }
    //设置Tablayot两边的间隔
    public void setTabMargins(TabLayout tabLayout, int startOffset, int endOffset) {
        // Uses reflection to read the private mTabStrip field of the TabLayout's runtime class and
        // get the LinearLayout that holds the tab views, so that class must declare a field with
        // exactly that name.
        Class<?> tablayout = tabLayout.getClass();
        Field tabStrip = null;

        try {
            tabStrip = tablayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout stripLayout = null;
        try {
            stripLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Offsets are in dp and are converted with the system display metrics, and the int cast
        // truncates; for example, 8 dp at density 2.0 gives 16 px.
        int startOffsetPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                startOffset, Resources.getSystem().getDisplayMetrics());
        int endOffsetPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                endOffset, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < stripLayout.getChildCount(); i++) {
            View child = stripLayout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);

            // Width 0 with weight 1 gives every tab an equal share of the strip's width, after its
            // padding is cleared and the converted offsets are set as its left and right margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = startOffsetPixels;
            params.rightMargin = endOffsetPixels;
            child.setLayoutParams(params);
            child.invalidate();

        }
    }



    class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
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

    }




    public void onBack(View view) {
        finish();
    }
}
