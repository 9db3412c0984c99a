/*
 * Runs the onboarding pager. In onCreate, a stored per-user flag decides whether to jump straight
 * to HomeActivity; otherwise four image pages are shown in a ViewPager with a BeckyBanner
 * indicator. Page changes come back through this activity as the pager's listener, which syncs the
 * banner and shows the start button on the last page. The start button's listener is built with
 * this activity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.travelTest.adapter.MyGuideViewPageAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.fragment.AppGuideFragment;
import com.welvirex.travelTest.weight.BeckyBanner;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class AppGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.kk_Banner)
    BeckyBanner kkBanner;
    @BindView(R.id.mViewPag)
    ViewPager mViewPag;
    @BindView(R.id.mBtn)
    TextView mBtn;

    /**
     * Default shared preferences, where the seen-guide flag is keyed per user.
     */
    SharedPreferences guidePrefs;
    SharedPreferences.Editor prefsEditor;
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> guideImageIds = new ArrayList<>();
    private MyGuideViewPageAdapter adapter;

    private SharedPreferences sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否是首次登录！
        guidePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The key is "main" plus the user id; an absent key reads false, so a user with no stored
        // flag sees the guide.
        boolean first_guide = guidePrefs.getBoolean("main" + UserUtils.getUserId(), false);

        if (first_guide) {//不是第一次运行 直接由引导页到了主页！
            Intent mintent = new Intent(AppGuideActivity.this, HomeActivity.class);
            startActivity(mintent);
            // finish ends this screen once HomeActivity is started, so the guide is skipped.
            finish();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        kkBanner.setSelectedIndex(position);
        // With the four pages, position 3 is last, so the button shows and the banner hides;
        // positions 0 to 2 do the reverse.
        if (position == fragments.size() - 1) {
            mBtn.setVisibility(View.VISIBLE);
            kkBanner.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike the banner's GONE.
            mBtn.setVisibility(View.INVISIBLE);
            kkBanner.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_guide;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments.add(AppGuideFragment.newInstance(R.mipmap.guide_one_img));
        fragments.add(AppGuideFragment.newInstance(R.mipmap.guide_two_img));
        fragments.add(AppGuideFragment.newInstance(R.mipmap.guide_three_img));
        fragments.add(AppGuideFragment.newInstance(R.mipmap.guide_four_img));
        adapter = new MyGuideViewPageAdapter(getSupportFragmentManager(), fragments);
        mViewPag.setAdapter(adapter);
        // The banner count matches the page list, so setSelectedIndex only receives indices below
        // the count.
        kkBanner.setCount(fragments.size());
        mViewPag.addOnPageChangeListener(this);
        mBtn.setOnClickListener(new AppGuideStartClickListener(this));

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void clearResources() {

    }
}
