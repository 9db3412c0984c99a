/*
 * A screen of two order lists, 课程订单 and 拼团订单, shown as tabs over a ViewPager. onCreate binds the
 * annotated views through ButterKnife and then fills the pager. Tapping the back image finishes
 * the screen.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.adapter.MyOrderViewPagerAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.ui.fragment.CollageFragment;
import com.welvirex.ui.fragment.CurriculumFragment;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.mOrder_Back_img)
    RelativeLayout mOrderBackImg;
    @BindView(R.id.mBar_Text)
    TextView mBarText;
    @BindView(R.id.mOrder_TabLayout)
    TabLayout mOrderTabLayout;
    @BindView(R.id.mOrder_ViewPager)
    ViewPager mOrderViewPager;
    @BindView(R.id.activity_order)
    LinearLayout activityOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        // Must run before initViewPager, which reads mOrderViewPager and mOrderTabLayout from the
        // binding.
        ButterKnife.bind(this);


        initViewPager();
    }

    private void initViewPager() {
        ArrayList<String> mList_title = new ArrayList<>();   //页卡标题集合
        ArrayList<Fragment> mList_fragment = new ArrayList<>(); //页卡视图集合

        // Titles and fragments are paired by index, so both lists must be added in the same order:
        // index 0 is the course-order page and index 1 the group-buy page.
        mList_title.add("课程订单");
        mList_title.add("拼团订单");
        mList_fragment.add(new CurriculumFragment());
        mList_fragment.add(new CollageFragment());

        // The adapter receives the fragment manager, the pages and their titles;
        // setupWithViewPager then creates one tab per adapter page.
        MyOrderViewPagerAdapter myOrderViewPagerAdapter = new MyOrderViewPagerAdapter(getSupportFragmentManager(),mList_fragment,mList_title);
        mOrderViewPager.setAdapter(myOrderViewPagerAdapter);
        //将TabLayout和ViewPage关联起来
        mOrderTabLayout.setupWithViewPager(mOrderViewPager);
    }

    /**
     * Wired to the back image by OrderActivity_ViewBinding.
     */
    @OnClick(R.id.mOrder_Back_img)
    public void onViewClicked() {
        finish();
    }



}
