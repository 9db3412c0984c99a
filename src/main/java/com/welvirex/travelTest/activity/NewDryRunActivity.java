/*
 * Hosts an exam screen with a SlidingTabLayout over a ViewPager, one tab backed by
 * DryRunXingceFragment and one by DryRunShenlunFragment. onCreate and initData read the intent
 * extras, and initView turns them into a single argument bundle for both fragments, rebuilds the
 * tab list and adapter, and selects the tab given by position. The inherited sortMode and the type
 * extra can each cut the screen down to one tab. onNewIntent updates the fields and runs initView
 * again on the same fragment instances.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.fragment.DryRunShenlunFragment;
import com.welvirex.travelTest.fragment.DryRunXingceFragment;
import com.welvirex.travelTest.utils.StatusBarUtil;

public class NewDryRunActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private DryRunXingceFragment xingceFragment;
    private DryRunShenlunFragment shenlunFragment;
    private ImageView backImage;
    private ViewPager viewPager;
    /**
     * Tab labels. initView may replace this array with a one-entry array, and getCount and
     * getPageTitle read whichever array is current.
     */
    private String[] titles = {"行测", "申论"};
    /**
     * Maps tab index to fragment; DryRunViewPagerAdapter.getItem reads from it.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private int type;
    private String id;
    private TextView pastText;
    int position = 0;
    private String title;
    /**
     * Both are -1 when the extra is absent, and both are sent to the fragments only when position
     * is 1.
     */
    private int correctId, sid;
    SharePreferenceUtil prefs;
    private boolean fromPast;

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        return R.layout.new_activity_dry_run;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // position and isFromPast are read first, because super.onCreate runs initView, which
        // builds the fragments' arguments from position.
        position = getIntent().getIntExtra("position", 0);
        fromPast = getIntent().getBooleanExtra("isFromPast", false);
        super.onCreate(savedInstanceState);
        // With sortMode 0 only one tab exists, so its indicator is hidden by giving it zero
        // height. Positions other than 0 and 1 leave the pager on the tab initView selected.
        if (position == 0) {
            if (sortMode == 0) {
                tabLayout.setIndicatorHeight(0);
            }
            viewPager.setCurrentItem(0);
        } else if (position == 1) {
            viewPager.setCurrentItem(1);
        }

        // pastText is hidden when the screen is opened with isFromPast set.
        if (fromPast) {
            pastText.setVisibility(View.GONE);
        } else {
            pastText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A reused activity re-reads position, isFromPast, title, correctId and sid. id and type are replaced only when
     * isFromPast is true; otherwise the previous values are kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            fromPast = intent.getBooleanExtra("isFromPast", false);
            sid = intent.getIntExtra("sid", -1);
            correctId = intent.getIntExtra("correctId", -1);
            title = intent.getStringExtra("title");
            if (position == 0) {
                viewPager.setCurrentItem(0);
            } else if (position == 1) {
                viewPager.setCurrentItem(1);
            }
            if (fromPast) {
                id = intent.getStringExtra("id");
                type = intent.getIntExtra("type", -1);
            }
            // Rebuilds the bundle, the tab list and the adapter from the updated fields.
            initView();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        prefs = new SharePreferenceUtil(this);
        backImage = (ImageView) findViewById(R.id.mItemBank_back_img);
        tabLayout = (SlidingTabLayout) findViewById(R.id.mTravel_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.mTravel_viewPager);
        pastText = (TextView) findViewById(R.id.mDryRun_past_text);
        pastText.setOnClickListener(new NewDryRunLoginClickListener(this));
        backImage.setOnClickListener(new NewDryRunBackClickListener(this));
        viewPager.addOnPageChangeListener(new DryRunPageListener(this));
        Intent intent = getIntent();
        // type falls back to -1 when the extra is absent.
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", -1);
        if (intent != null) {
            sid = intent.getIntExtra("sid", -1);
            correctId = intent.getIntExtra("correctId", -1);
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initView() {
        // The fragments are created once and reused when initView runs again from onNewIntent.
        if (xingceFragment == null) {
            xingceFragment = new DryRunXingceFragment();
        }
        if (shenlunFragment == null) {
            shenlunFragment = new DryRunShenlunFragment();
        }
        // One bundle is shared by both fragments, so both get the same id and type. The title,
        // correctId and sid entries are added only when position is 1.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        if( position==1){
            bundle.putString("title", title);
            bundle.putInt("correctId", correctId);
            bundle.putInt("sid", sid);
        }
        shenlunFragment.setArguments(bundle);
        xingceFragment.setArguments(bundle);
        // With sortMode 0, only the first fragment is registered, under a single label; otherwise
        // the two fragments sit at indices 0 and 1.
        if (sortMode == 0) {
            titles = new String[]{"事业单位"};
            fragments.put(0, xingceFragment);
        } else {
            fragments.put(0, xingceFragment);
            fragments.put(1, shenlunFragment);
        }
        // type 3 forces a single tab: the label array shrinks to one entry, and the fragment at
        // index 1 is dropped if it is present.
        if (type == 3) {
            titles = new String[]{"模考大赛"};
            fragments.removeAt(1);
        }
        // A new adapter is set each time, so the pager picks up the rebuilt fragment map and
        // labels.
        DryRunViewPagerAdapter viewPagerAdapter = new DryRunViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    public class DryRunViewPagerAdapter extends FragmentPagerAdapter {

        public DryRunViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // With sortMode 0 the count is fixed at 1. Otherwise it follows titles: 2 for the
            // default labels, 1 after the type 3 case.
            if (sortMode == 0) {
                return 1;
            } else {
                return titles.length;
            }

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
