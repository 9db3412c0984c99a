/*
 * Hosts the home screen's tab pager, whose pages depend on the exam type stored under
 * KEY_HOME_MORE. initView picks titles and child fragments from that value, backs the ViewPager
 * with HomeFragmentAdapter over the shared SparseArray, links the SlidingTabLayout, and posts the
 * first-run guide while KEY_GUIDE is true or unset. onStart and setUserVisibleHint re-read the
 * stored type and reselect the page. Three popups serve the screen: the exam-type switch list and
 * two guide overlays that dim the window, and showMorePopup records the guide as seen.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.theacher.fragment.ComprehensiveFragment;
import com.welvirex.theacher.fragment.KnowledgeFragment;
import com.welvirex.travelTest.adapter.HomeSwitchAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment{

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private RelativeLayout headLayout;
    private ImageView moreImg;
    private View saoMaImg;
    private LinearLayout linearLayout;
    /**
     * Only the most recent instance of each popup is kept; showing one again replaces the
     * reference.
     */
    PopupWindow morePopup,switchPopup,guidePopup;
    HomeFragmentAdapter pagerAdapter;
    /**
     * Replaced in initView by the set matching the stored exam type. getPageTitle indexes it by
     * page position, so its length must match the number of entries in fragments.
     */
    String[] titles ={"行测","申论"};
    /**
     * Keys run from 0 to n-1, so the adapter can use position as the key and size() as the page
     * count.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();
    int pageIndex = 0;
    private Context context;
    /**
     * Exam type read from KEY_HOME_MORE with a fallback of 1; re-read in onStart and
     * setUserVisibleHint.
     */
    int userRole;
    private TravelTestFragment travelTestFragment;
    private ShenlunFragment shenlunFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public boolean usesEventBus()  {
        return false;
    }
    @Override
    public void initView() {
        headLayout = (RelativeLayout) rootView.findViewById(R.id.rl_head);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.mTravel_tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.mTravel_viewPager);
        moreImg = (ImageView) rootView.findViewById(R.id.mTravel_more_img);
        saoMaImg = rootView.findViewById(R.id.sao_ma_img);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
        // The tabs depend on the exam type chosen in the switch popup
        userRole = (int)PreferenceUtils.get(PrefKeys.KEY_HOME_MORE,1);
        // Both civil-service values give the same two tabs. A value matching no branch leaves
        // fragments empty, so the pager shows no pages while titles keeps its initial two entries.
        if (userRole==AppConfig.EXAM_XINGCE||userRole==AppConfig.EXAM_SHENLUN) {
            String[] hxstrs =  {"行测", "申论"};
            String[] values = hxstrs;
            titles = values;
            // Kept in fields because setUserVisibleHint forwards visibility to travelTestFragment.
            travelTestFragment = new TravelTestFragment();
            shenlunFragment = new ShenlunFragment();
            fragments.put(0, travelTestFragment);
            fragments.put(1, shenlunFragment);
        }else if (userRole== AppConfig.EXAM_INSTITUTION){
            String[] sy = {"事业单位"};
            titles = sy;
            fragments.put(0, CauseFragment.newInstance());
        }else if (userRole==AppConfig.EXAM_TEACHER){
            String[] jy = {"知识与能力","综合素质"};
            titles = jy;
            fragments.put(0, ComprehensiveFragment.lazyLoad());
            fragments.put(1, KnowledgeFragment.lazyLoad());

        }
        // The child fragment manager ties the pages' lifecycle to this fragment.
        pagerAdapter = new HomeFragmentAdapter(getChildFragmentManager(),fragments);
        // With at most two pages, a limit of one keeps both created while either is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // The tab layout reads its titles and count from the adapter, so it is linked only after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new HomeTabPageChangeListener(this));
        saoMaImg.setOnClickListener(new HomeSaoMaClickListener(this));
        // The fallback is true, so the guide appears while nothing is stored. showMorePopup later
        // writes false under this key. It is posted: the popup needs the attached view's window.
        Boolean isGuide = (Boolean) PreferenceUtils.get(PrefKeys.KEY_GUIDE,true);
        if (isGuide){
            tabLayout.post(this::showGuidePopup);
        }
    }

    @Override
    public void initData() {
        tabLayout.setCurrentTab(0);
        moreImg.setOnClickListener( new HomeTabSwitchClickListener(this));
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reading on each start picks up any value written to KEY_HOME_MORE since initView. The
        // stored value itself is used as the page index for both pager and tabs.
        userRole = (int)PreferenceUtils.get(PrefKeys.KEY_HOME_MORE,1);
        if (userRole==AppConfig.EXAM_XINGCE||userRole==AppConfig.EXAM_SHENLUN){
            viewPager.setCurrentItem(userRole);
            tabLayout.setCurrentTab(userRole);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the last switch popup is dismissed; as its own window it would otherwise stay over
        // the screen after the fragment pauses.
        if (switchPopup!=null) {
            switchPopup.dismiss();
        }
    }


    /**
     * Pages come from the shared SparseArray by position, and titles from the enclosing fragment's
     * titles array, which is why this is an inner class.
     */
    public class HomeFragmentAdapter extends FragmentPagerAdapter {

        private SparseArray<Fragment> fragments;

        public HomeFragmentAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Builds a full-size, non-focusable popup that starts at the bottom edge of the tab bar and
     * fills it with four exam choices. Item clicks go to HomeSwitchItemClickListener, which
     * receives the adapter and the same list.
     */
    final void showSwitchPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_home_switch, null);
        switchPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        switchPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        switchPopup.setOutsideTouchable(false);
        switchPopup.setFocusable(false);
        switchPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int[] location = new int[2];
        tabLayout.getLocationInWindow(location);
        // From N the popup is placed at an absolute y; before N it is anchored under the tab bar
        // with showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            display.getRealSize(new Point());
            // Show the popup right below the tab bar
            int popupHeight = location[1] + tabLayout.getHeight();
            // Example: a tab top of 200 and height 120 give y 320. With heightPixels 2000 the
            // popup is 1680 tall, 1780 if gesture navigation adds a 100 px bar, plus the status
            // bar height on a notched screen. On N itself the height stays MATCH_PARENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (ScreenUtils.isFullScreenGestureEnabled(getContext())) {
                    // getMetrics leaves out the navigation bar; with full-screen gestures that
                    // space is usable, so it is added back.
                    outMetrics.heightPixels += ScreenUtils.getNavigationBarHeight(getContext());
                }
                switchPopup.setHeight(outMetrics.heightPixels - popupHeight);
                if (ScreenUtils.hasNotch(getContext())) {
                    switchPopup.setHeight(switchPopup.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
                }
            }
            switchPopup.showAtLocation(tabLayout, Gravity.NO_GRAVITY, 0,  popupHeight);
        } else {
            switchPopup.showAsDropDown(tabLayout);
        }

        // Display order of the exam types in the list.
        List<String> strings = new ArrayList<>();
        strings.add("公务员-行测");
        strings.add("公务员-申论");
        strings.add("事业单位");
        strings.add("教资-中学");

        HomeSwitchAdapter adapter = new HomeSwitchAdapter(R.layout.item_home_switch, strings);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayout linearLayout =  (LinearLayout) contentView.findViewById(R.id.linearLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeSwitchItemClickListener(this, adapter, strings));
        // Outside touches are off and the popup fills the screen, so the root layout's own
        // listener handles taps on the backdrop.
        linearLayout.setOnClickListener(new HomePopupDismissClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (travelTestFragment!=null){
            travelTestFragment.setUserVisibleHint(isVisibleToUser);
        }
        userRole = (int)PreferenceUtils.get(PrefKeys.KEY_HOME_MORE,1);
        if (isVisibleToUser && viewPager!=null && (userRole==AppConfig.EXAM_XINGCE||userRole==AppConfig.EXAM_SHENLUN)){
            viewPager.setCurrentItem(userRole);
            tabLayout.setCurrentTab(userRole);
            pagerAdapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();
        }
    }

    /**
     * Full-screen guide popup, posted from initView on first launch. It dims the activity window
     * to alpha 0.3 and hands that same attributes object to the dismiss listener; the button
     * inside has its own listener.
     */
    public void showGuidePopup() {

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.home_guide_pop_layout, null);
        TextView mknowBtn = (TextView)inflate.findViewById(R.id.mknow_btn);

        guidePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        guidePopup.setOnDismissListener(new HomePopupWindowDismissListener(this,lp));
        mknowBtn.setOnClickListener(new HomeDismissAndRefreshClickListener(this));
        // From N the popup is drawn at y 0; earlier versions offset it by the tab bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            guidePopup.showAtLocation(tabLayout, Gravity.NO_GRAVITY, 0, 0);
        } else {
            guidePopup.showAtLocation(tabLayout, Gravity.NO_GRAVITY, 0, tabLayout.getHeight());
        }
        guidePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        guidePopup.setOutsideTouchable(false);
        guidePopup.setFocusable(true);
    }
    /**
     * Second guide overlay: a full-screen popup with an image placed at a stored vertical
     * position. Calling it stores KEY_GUIDE as false, which keeps initView from showing the guide
     * again.
     */
    public void showMorePopup() {
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.home_guide_more_layout, null);
        TextView mknowBtn = (TextView)inflate.findViewById(R.id.mknow_btn);

        morePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);

        ImageView ivImage = (ImageView)inflate.findViewById(R.id.iv_more);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        // Each of these falls back to 0 when nothing is stored.
        Integer topMarginPref = (Integer) PreferenceUtils.get(PrefKeys.KEY_TV_MORE,0);
        Integer screenWidthPref = (Integer) PreferenceUtils.get(PrefKeys.KEY_SCREEN_WIDTH,0);
        Integer screenHeightPref = (Integer) PreferenceUtils.get(PrefKeys.KEY_SCREEN_HEIGHT,0);

        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // The stored value is reduced by the status bar height: 300 stored with a 60 px status bar
        // gives a 240 px top margin, and with nothing stored the margin turns negative.
        layoutParams.topMargin = topMarginPref-statusBarHeight;
        ivImage.setLayoutParams(layoutParams);

        // These sizes feed only the debug log below.
        int width = ivImage.getWidth();
        int height = ivImage.getHeight();
        LogUtils.debug("TAG",width+"  "+height+"   or"+layoutParams.width+"        h"+layoutParams.height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            display.getRealSize(new Point());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

                // From N_MR1 the height is the screen height from getMetrics; on N it stays
                // MATCH_PARENT.
                morePopup.setHeight(outMetrics.heightPixels);
            }

            morePopup.showAtLocation(tabLayout, Gravity.NO_GRAVITY, 0, 0);
        } else {
            morePopup.showAtLocation(tabLayout, Gravity.NO_GRAVITY, 0, tabLayout.getHeight());
        }
        morePopup.setOnDismissListener(new HomeMorePopupDismissListener(this,lp));
        mknowBtn.setOnClickListener(new HomeMenuDismissClickListener(this));
        morePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        morePopup.setOutsideTouchable(false);
        morePopup.setFocusable(true);
        // Marks the guide as seen.
        PreferenceUtils.put(PrefKeys.KEY_GUIDE,Boolean.valueOf(false),Boolean.valueOf(true));

    }

}
