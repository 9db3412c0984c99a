/*
 * Shows correction records as two pages in a ViewPager, with a CommonTabLayout strip above it.
 * initViews sets the header. initListeners builds the two fragments and their adapter, fills the
 * tab strip with one entry per page, and attaches listeners to both the tab strip and the pager.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.ContentPagerAdapter;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.fragment.MineCatoryFragment;
import com.welvirex.travelTest.shenlun.fragment.MineExamFragment;
import com.welvirex.travelTest.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCorrectActivity extends BaseActivity {

    @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private List<Fragment> fragments;
    private ContentPagerAdapter pagerAdapter;
    /**
     * Tab entries for the strip; filled in initListeners in the same order as the fragments.
     */
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Page titles passed to the adapter; index 0 goes with the first fragment and index 1 with the
     * second.
     */
    String[] titles= {"单题","套卷"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_correct;
    }

    @Override
    public void initViews() {
        // Paints the status bar white.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        tvTitle.setText("批改记录");
        //隐藏右方文字
        tvRight.setText("");
    }

    @Override
    public void initListeners() {
        // Fragments and adapter are created only when absent, so a repeated call reuses the same
        // instances.
        if(fragments == null){
            fragments = new ArrayList<>();
            MineCatoryFragment fragmentCatory = MineCatoryFragment.newInstance();
            fragments.add(fragmentCatory);
            MineExamFragment fragmentExam = MineExamFragment.newInstance();
            fragments.add(fragmentExam);
        }
        if(pagerAdapter ==null){
            pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(),titles, fragments);
        }
        vpContent.setAdapter(pagerAdapter);

        // Two tab entries, one per fragment, added in page order.
        tabItems.add(new MyCorrectTabTitle(this));
        tabItems.add(new MyCorrectTabTitle2(this));
        tlTab.setTabData(tabItems);

        // Listeners on both the tab strip and the pager are given this activity.
        tlTab.setOnTabSelectListener(new MyCorrectTabListener(this));
        vpContent.addOnPageChangeListener(new MyCorrectPageChangeListener(this));
        // Opens on page 0, titled 单题.
        vpContent.setCurrentItem(0);
    }

    @OnClick({R.id.rl_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The right-side bar has no action; its text is blanked in initViews.
            case R.id.rl_right:
                break;
        }
    }

}
