/*
 * Shows two tabbed pages of test papers, each backed by its own fragment, and closes the screen
 * when the back icon is tapped. initData finds the tab strip, the pager and the back icon, then
 * builds the tabs. The tab strip is given the pager, two titles and two fragments, and titles pair
 * with fragments by position. The activity itself is the click listener, and only the back icon is
 * handled.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.fragment.RelaTestPaperFragment;
import com.welvirex.travelTest.fragment.ShenLunAllZhenTiFragment;

import java.util.ArrayList;

public class ShenlunRelaTestPaperActivity extends BaseActivity implements View.OnClickListener {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backIcon;

    /**
     * Filled once in initTabs. The order here must match the order of the tab titles, because
     * titles pair with fragments by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rela_test_paper1;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(this);
        initTabs();
    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        // Calling initTabs twice would add a second pair of fragments against the same two titles.
        fragments.add(RelaTestPaperFragment.newInstance());
        fragments.add(ShenLunAllZhenTiFragment.newInstance());

        // The first title labels the first fragment and the second title the second. Reordering
        // either array without the other swaps the labels.
        tabLayout.setViewPager(viewPager, new String[]{"必做真题", "全部真题"}, ShenlunRelaTestPaperActivity.this, fragments);

    }

    @Override
    public void clearResources() {

    }

    /**
     * Only the back icon is registered with this listener, so the default branch is for ids that
     * are not registered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }


}
