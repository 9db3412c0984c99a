/*
 * Runs the travel-test home screen. initData checks connectivity, then either posts an empty form
 * to the "index/index" endpoint with a TravelTestResponseCallback or swaps the pager for a
 * no-network layout. setupViewPager turns the rules list into one TravelDataFragment page per rule
 * behind a sliding tab strip. Several full-screen guide popups and a bottom "more" popup dim the
 * activity window and pass the changed window parameters to their dismiss listeners, and onPause
 * dismisses every popup created so far. The @BindView fields are filled by
 * TravelTestFragment_ViewBinding and are null before binding and after unbind.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.activity.ItemBankActivity;
import com.welvirex.travelTest.adapter.TravelTestViewPagerAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.UserUtils;

import java.util.ArrayList;

import okhttp3.FormBody;

public class TravelTestFragment extends BaseFragment {
     @BindView(R.id.mTravel_title_text)
     TextView mTravelTitleText;
     @BindView(R.id.mTravel_more_img)
      ImageView mTravelMoreImg;
     @BindView(R.id.mTravel_barLayout)
      RelativeLayout mTravelBarLayout;
     @BindView(R.id.mSwitch_img)
      ImageView mSwitchImg;
     @BindView(R.id.mTravel_tabLayout)
     SlidingTabLayout mTravelTabLayout;
     @BindView(R.id.mTravel_viewPager)
     ViewPager mTravelViewPager;
     @BindView(R.id.mReload_btn)
     TextView mReloadBtn;
     @BindView(R.id.mNo_net_layout)
     LinearLayout mNoNetLayout;
     @BindView(R.id.mTab_Layout)
     RelativeLayout mTabLayout;
     Unbinder unbinder3;

    int testType;
    /**
     * Created lazily in initData and then reused. showRandomGuidePopup writes through it without a
     * null check, so initData must have run before that popup is shown.
     */
    SharePreferenceUtil prefs;

    private TravelTestViewPagerAdapter viewPagerAdapter;
    /**
     * Tab entries for the pager. setupViewPager builds exactly one page per element, so this list
     * must be filled before that call.
     */
    ArrayList<TravelHomeBean.DataBean.RulesBean> rules = new ArrayList<>();
    /**
     * Page fragments kept parallel to rules. They are rebuilt from scratch on every setupViewPager
     * call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    TravelHomeBean.DataBean.RulesBean selectedRule;

    /**
     * Each popup field stays null until its show method first runs, then holds the most recent
     * instance. onPause relies on the null to skip popups that were never created.
     */
    PopupWindow homeGuidePopup,homeGuideTwoPopup,randomGuidePopup,dryRunGuidePopup,challengeGuidePopup,energyGuidePopup,morePopup,relaTestGuidePopup;

    com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Takes no arguments and sets no bundle, so every instance starts from the same state.
     */
    public static Fragment newInstance() {
        TravelTestFragment fragment = new TravelTestFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The status bar is set to white each time the base class asks for the layout id, so this
        // runs as a side effect of layout lookup.
        StatusBarUtil.setStatusBarColorCompat(getActivity(), Color.parseColor("#FFFFFF"));
        return R.layout.fragment_travel_test;
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }



    /**
     * [填充ViewPager]
     */
    final void setupViewPager(){
        // Clearing first keeps a repeated call from appending a second set of pages after the
        // first.
        fragments.clear();
        // Each page gets its own rule's id. The adapter receives rules and fragments together, so
        // both lists are built to equal length.
        for (int i = 0; i < rules.size(); i++) {
            TravelDataFragment travelDataFragment = TravelDataFragment.newInstance(rules.get(i).getId());
            fragments.add(travelDataFragment);
        }

        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        viewPagerAdapter = new TravelTestViewPagerAdapter(getChildFragmentManager(),rules,fragments);
        mTravelViewPager.setAdapter(viewPagerAdapter);
        // The tab strip reads its pages from the pager's adapter, so the adapter must be set
        // before this call.
        mTravelTabLayout.setViewPager(mTravelViewPager);

        // After every rebuild the pager opens on the first tab, whatever tab was shown before.
        mTravelViewPager.setCurrentItem(0);
    }
    @Override
    public void initData() {
        if (prefs == null){
            prefs = new SharePreferenceUtil(getContext());
        }
        // isNetworkAvailable already shows a toast when it returns false, so the offline branch
        // adds no message of its own.
        if (isNetworkAvailable()) {
            mTravelViewPager.setVisibility(View.VISIBLE);
            mNoNetLayout.setVisibility(View.GONE);
            // The endpoint is BASE_URL followed by "index/index", and the empty FormBody means the
            // POST carries no fields.
            String travelTestUrl = ApiUrls.BASE_URL + "index/index";
            FormBody body = new FormBody.Builder().build();

            // The loading indicator is shown only while the fragment is attached. onPause removes
            // it again through dismissLoading.
            if (isAdded()){
                showLoading();
            }

            HttpClient.getInstance().post(travelTestUrl,new TravelTestResponseCallback(this),body);
        }else{
            // Offline, the tab strip and pager are hidden in favour of the no-network layout. Its
            // reload button re-enters initData.
            mTabLayout.setVisibility(View.GONE);
            mTravelViewPager.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.VISIBLE); }
    }

    /**
     * [引导页]
     */
    void showHomeGuidePopup() {
        // The layout is inflated with a null root, so the size comes only from the MATCH_PARENT
        // values passed to the PopupWindow.
        View home_guide_pop_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.home_guide_pop_layout, null);
        TextView mknow_btn = (TextView) home_guide_pop_layout.findViewById(R.id.mknow_btn);
        homeGuidePopup = new PopupWindow(home_guide_pop_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Setting alpha to 0.3 makes the whole activity window 30% opaque behind the popup. The
        // same LayoutParams object goes to the dismiss listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        homeGuidePopup.setOnDismissListener(new TravelTestPopupDismissHomeGuide(this, lp));
        mknow_btn.setOnClickListener(new TravelTestPopupContinueClick(this));
        homeGuidePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        homeGuidePopup.setOutsideTouchable(false);

        // The popup is attached only while the fragment is visible. Otherwise it is dismissed
        // straight away, so a hidden fragment shows no guide.
        if (isVisible()) {
            homeGuidePopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            homeGuidePopup.dismiss();
        }
        homeGuidePopup.setFocusable(true);
    }

    /**
     * Masks the size bits of screenLayout, where 0xF equals Configuration.SCREENLAYOUT_SIZE_MASK.
     * For example, screenLayout 0x13 gives 3, which is SCREENLAYOUT_SIZE_LARGE, so the method
     * returns true. A size of 2 (normal) returns false.
     */
    boolean isLargeScreen(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        int size = screenLayout & 0xF;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * [引导页]
     */
    final void showHomeGuideTwoPopup() {
        View home_guide_two_pop_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.home_guide_two_pop_layout, null);
        TextView mknow_btn = (TextView) home_guide_two_pop_layout.findViewById(R.id.mknow_btn);
        homeGuideTwoPopup = new PopupWindow(home_guide_two_pop_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The same 0.3 dimming is used here as in the other guide popups, and its LayoutParams go
        // to this popup's own dismiss listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;//背景透明度
        getActivity().getWindow().setAttributes(lp);
        homeGuideTwoPopup.setOnDismissListener(new TravelTestPopupDismissHomeGuideTwo(this, lp));
        mknow_btn.setOnClickListener(new TravelTestPopupSkipClick(this));
        homeGuideTwoPopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        homeGuideTwoPopup.setOutsideTouchable(false);

        if (isVisible()) {
            homeGuideTwoPopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            homeGuideTwoPopup.dismiss();
        }
        homeGuideTwoPopup.setFocusable(true);

    }

    /**
     * [引导页]
     */
    final void showRandomGuidePopup() {
        // The flag is stored per user, because the key joins the user id with "fastClicke". A user
        // id of 42 gives the key "42fastClicke". It is set to false each time this guide is shown.
        prefs.putBoolean(UserUtils.getUserId() + "fastClicke",false);
        View random_pop_guide_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.random_pop_guide_layout, null);
        TextView mknow_btn = (TextView) random_pop_guide_layout.findViewById(R.id.mknow_btn);
        randomGuidePopup = new PopupWindow(random_pop_guide_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Dimming and the show-or-dismiss step follow the same pattern as showHomeGuidePopup. Only
        // the layout and the listener classes differ.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        randomGuidePopup.setOnDismissListener(new TravelTestPopupDismissRandomGuide(this, lp));
        mknow_btn.setOnClickListener(new TravelTestDismissClickListener(this));
        randomGuidePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        randomGuidePopup.setOutsideTouchable(false);
        if (isVisible()) {
            randomGuidePopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            randomGuidePopup.dismiss();
        }
        randomGuidePopup.setFocusable(true);
    }

    /**
     * [引导页]
     */
    final void showRelaTestGuidePopup() {
        View relatest_pop_guide_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.relatest_pop_guide_layout, null);
        TextView mknow_btn = (TextView) relatest_pop_guide_layout.findViewById(R.id.mknow_btn);
        relaTestGuidePopup = new PopupWindow(relatest_pop_guide_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f; // 背景透明度
        getActivity().getWindow().setAttributes(lp);
        // The dismiss listener receives lp, the window parameters altered just above.
        relaTestGuidePopup.setOnDismissListener(new TravelTestPopupDismissListener(this, lp));
        mknow_btn.setOnClickListener(new TravelTestQuitClickListener(this));
        relaTestGuidePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        relaTestGuidePopup.setOutsideTouchable(false);
        if (isVisible()) {
            relaTestGuidePopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            relaTestGuidePopup.dismiss();
        }
        relaTestGuidePopup.setFocusable(true);
    }

    /**
     * [引导页]
     */
    final void showDryRunGuidePopup() {
        View home_guide_pop_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.dry_run_guide_layout, null);
        TextView mknow_btn = (TextView) home_guide_pop_layout.findViewById(R.id.mknow_btn);
        dryRunGuidePopup = new PopupWindow(home_guide_pop_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f; // 背景透明度
        getActivity().getWindow().setAttributes(lp);
        // Each guide popup has its own dismiss-listener and button-listener classes, and each
        // listener holds this fragment.
        dryRunGuidePopup.setOnDismissListener(new TravelTestPopupDismissDryRunGuide(this, lp));
        mknow_btn.setOnClickListener(new TravelTestPopupConfirmClick(this));
        dryRunGuidePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        dryRunGuidePopup.setOutsideTouchable(false);
        if (isVisible()) {
            dryRunGuidePopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            dryRunGuidePopup.dismiss();
        }
        dryRunGuidePopup.setFocusable(true);
    }

    /**
     * [引导页]
     */
    final void showChallengeGuidePopup() {
        View challenge_guide_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.challenge_guide_layout, null);
        TextView mknow_btn = (TextView) challenge_guide_layout.findViewById(R.id.mknow_btn);
        challengeGuidePopup = new PopupWindow(challenge_guide_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f; // 背景透明度
        getActivity().getWindow().setAttributes(lp);
        // The "know" button of this guide gets a TravelTestPopupCancelClick, built with this
        // fragment.
        challengeGuidePopup.setOnDismissListener(new TravelTestPopupDismissChallengeGuide(this, lp));
        mknow_btn.setOnClickListener(new TravelTestPopupCancelClick(this));
        challengeGuidePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        challengeGuidePopup.setOutsideTouchable(false);

        if (isVisible()) {
            challengeGuidePopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            challengeGuidePopup.dismiss();
        }
        challengeGuidePopup.setFocusable(true);
    }

    /**
     * [引导页]
     */
    final void showEnergyGuidePopup() {
        View energy_guide_layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.energy_guide_layout, null);
        TextView mknow_btn = (TextView) energy_guide_layout.findViewById(R.id.mknow_btn);
        energyGuidePopup = new PopupWindow(energy_guide_layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;// 背景透明度
        getActivity().getWindow().setAttributes(lp);
        // As in the other guides, the window is dimmed before the popup is shown, even when the
        // fragment turns out to be invisible.
        energyGuidePopup.setOnDismissListener(new TravelTestPopupDismissEnergyGuide(this, lp));
        mknow_btn.setOnClickListener(new TravelTestPopupFirstDismissClick(this));
        energyGuidePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        energyGuidePopup.setOutsideTouchable(false);

        if (isVisible()) {
            energyGuidePopup.showAtLocation(mTravelViewPager, Gravity.CENTER, 0, 0);
        } else {
            energyGuidePopup.dismiss();
        }

        energyGuidePopup.setFocusable(true);
    }

    /**
     * One handler serves all three bound views, and the generated binding routes each click here
     * by view id.
     */
    @OnClick({ R.id.mTravel_more_img, R.id.mSwitch_img, R.id.mReload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTravel_more_img:
                showMorePopup();
                break;
            case R.id.mSwitch_img:
                navigateTo(ItemBankActivity.class);
                break;
            case R.id.mReload_btn:
                // Reload re-runs the full connectivity check and request, so it can switch the
                // screen back from the no-network layout to the pager.
                initData();
                break;
        }
    }

    /**
     * [更多按钮弹窗]
     */
    private void showMorePopup() {

        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.travel_test_popupwindow, null);
        // Full width, content height and not focusable, unlike the full-screen guides. The false
        // argument is the focusable flag.
        morePopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, false);
        morePopup.setBackgroundDrawable(getResources()
                .getDrawable(android.R.color.transparent));
        // Only this popup accepts touches outside its bounds, together with a transparent
        // background and a slide animation style.
        morePopup.setOutsideTouchable(true);
        morePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (isVisible()) {
            // The sheet is anchored to the bottom of the window that holds the pager.
            morePopup.showAtLocation(mTravelViewPager, Gravity.BOTTOM, 0, 0);
        } else {
            morePopup.dismiss();
        }

        // Dimming happens after the popup is shown, and at 0.5 it is lighter than the guides' 0.3.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        morePopup.setOnDismissListener(new TravelTestPopupDismissMore(this, lp));

        // The rows are looked up in the popup's inflated view, not in the fragment layout, so they
        // cannot be bound with @BindView.
        LinearLayout mRecord_Layout = (LinearLayout) view.findViewById(R.id.mRecord_Layout);
        LinearLayout mWrongLayout = (LinearLayout) view.findViewById(R.id.mWrong_Layout);
        LinearLayout mCollection_Layout = (LinearLayout) view.findViewById(R.id.mCollection_Layout);
        LinearLayout mDownload_Layout = (LinearLayout) view.findViewById(R.id.mDownload_Layout);
        ImageView mPopup_close_img = (ImageView) view.findViewById(R.id.mPopup_close_img);

        mRecord_Layout.setOnClickListener(new TravelTestOpenFreshenClick(this));
        mWrongLayout.setOnClickListener(new TravelTestOpenErrorSummaryClick(this));
        mCollection_Layout.setOnClickListener(new TravelTestOpenCollectionClick(this));
        mDownload_Layout.setOnClickListener(new TravelTestOpenDownloadClick(this));
        mPopup_close_img.setOnClickListener(new TravelTestDismissClick(this));
    }

    /**
     * Requires an attached activity, because getActivity() is used without a check. A network that
     * is still connecting counts as available. Both failure paths show the same short toast and
     * return false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null){
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if(networkInfo == null || !networkInfo.isConnectedOrConnecting()){
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the inherited unbinder reference once the base class has finished its own destroy
        // work.
        this.unbinder = null;
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading indicator and every popup created so far, so none stays on screen over
        // a paused fragment.
        dismissLoading();
        if (homeGuidePopup != null)
            homeGuidePopup.dismiss();

        if (homeGuideTwoPopup != null)
            homeGuideTwoPopup.dismiss();

        if (randomGuidePopup != null)
            randomGuidePopup.dismiss();

        if (dryRunGuidePopup != null)
            dryRunGuidePopup.dismiss();

        if (challengeGuidePopup != null)
            challengeGuidePopup.dismiss();

        if (energyGuidePopup != null)
            energyGuidePopup.dismiss();

        if (relaTestGuidePopup != null)
            relaTestGuidePopup.dismiss();

        if (morePopup != null)
            morePopup.dismiss();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The base class handles the hint first, and then the latest value is kept in
        // isVisibleToUser.
        this.isVisibleToUser = isVisibleToUser;
    }
}
