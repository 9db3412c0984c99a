/*
 * Shows one category's home page: a banner, a list of category exercise entries, and shortcut
 * layouts that open other activities. The category id travels in the arguments under "id" from
 * newInstance, and every read falls back to 0. loadPageData checks the network, then posts an
 * index request carrying that id as ruleId and a separate banner request, each handled by a
 * callback object that holds this fragment. With no network it swaps the scroll view for the
 * no-network layout and closes any refresh in progress. Each onResume reloads the page and may
 * show a register/login dialog once, driven by a stored "loginPopwindow" flag that onStop clears.
 */
package com.welvirex.travelTest.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.constants.EventKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.ChallengeCompetitionActivity;
import com.welvirex.travelTest.activity.DryRelaTestActivity;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.welvirex.travelTest.adapter.FirstSpecialExercisesAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class TravelDataFragment extends BaseFragment {
    /**
     * Cached in onCreate; initView fills it again if it is still null.
     */
    Context context;
    @BindView(R.id.mTravel_Banner)
    Banner mTravelBanner;
    @BindView(R.id.mRandom_self_test_Layout)
    LinearLayout mRandomSelfTestLayout;
    @BindView(R.id.mChallenge_competition_Layout)
    LinearLayout mChallengeCompetitionLayout;
    @BindView(R.id.mEnergy_drilling_mall_Layout)
    LinearLayout mEnergyDrillingMallLayout;
    @BindView(R.id.mSpecial_exercises_RecyclerView)
    RecyclerView mSpecialExercisesRecyclerView;
    /**
     * Shows the categories list; that list is created when the fragment is constructed, so it
     * already exists when initView builds this adapter.
     */
    FirstSpecialExercisesAdapter specialAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.mDryRun_Layout)
    LinearLayout mDryRunLayout;
    List<HomeBannerBean.DataBean> bannerList;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    /**
     * Created in initView and again in onResume if null; onStop uses it without a check, so it
     * relies on one of those having run.
     */
    SharePreferenceUtil sharePreference;
    /**
     * Built at most once, on the first onResume that needs it, then shown or dismissed on later
     * resumes.
     */
    private Dialog loginPopup;

    /**
     * Keeps the category id in the arguments so it survives the fragment being recreated; readers
     * use getInt("id", 0).
     */
    public static TravelDataFragment newInstance(int categoryId) {
        TravelDataFragment fragment = new TravelDataFragment();
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel_data;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void initView() {
        if (context == null) {
            context = this.getContext();
        }
        titleList = new ArrayList<>();
        sharePreference = new SharePreferenceUtil(context);
        // Banner clicks are handed to HomeBannerClickListener, which receives this fragment.
        mTravelBanner.setOnBannerListener((new HomeBannerClickListener(this)));
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
        //设置是否可以滑动
        manager.setScrollEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSpecialExercisesRecyclerView.setLayoutManager(manager);
        // Passes the categories list itself to the adapter, so what the adapter shows follows
        // changes to that field's contents.
        specialAdapter = new FirstSpecialExercisesAdapter(R.layout.item_special_exercises_recycler, categories);
        mSpecialExercisesRecyclerView.setAdapter(specialAdapter);
        // Must come after the adapter is created, since it registers listeners on specialAdapter.
        bindItemListeners();

        /* 刷新监听 */
        mRefreshLayout.setOnRefreshListener((new TravelRefreshListener(this)));

    }


    /**
     * Shows the loading state, then posts the given id as the body of a banner/go request;
     * TravelGoCallback receives the reply along with this fragment.
     */
    final void requestBannerGo(String id) {
        showLoading();
        final String requestUrl = ApiUrls.baseUrl + "banner/go";
        final RequestBody body = RequestBodies.idTextBody(id);

        HttpClient.getInstance().post(requestUrl, new TravelGoCallback(this), body);
    }



    /**
     * Item clicks and clicks on views inside an item each get a listener object holding this
     * fragment.
     */
    private void bindItemListeners() {
        specialAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        specialAdapter.setOnItemChildClickListener(new CategoryChildClickListener(this));
    }

    @Override
    public void initData() {
        loadPageData();
    }

    boolean flag = false;

    final void loadPageData() {
        if (isNetworkAvailable()) {          //网络可用
            mScrollView.setVisibility(View.VISIBLE);
            mNoNetLayout.setVisibility(View.GONE);
            // The argument id, 0 if absent, is saved before the index request is sent, by the page shown only.
            int categoryId = getArguments().getInt("id", 0);
            // Only the visible page saves its id here; a page loaded early beside it saves when
            // swiped to, in setUserVisibleHint.
            if (getUserVisibleHint()) {
                AppPreferences.saveCategoryId(getContext(), categoryId);
            }
            final String requestUrl = ApiUrls.baseUrl + "index/index";
            // The index request names the page's rule; the banner request posts an empty form body.
            final RequestBody requestBody = (new FormBody.Builder()).add("ruleId", "" + categoryId).build();
            // The index and banner requests are sent one after the other with no ordering between
            // their replies, so either callback may run first.
            HttpClient.getInstance().post(requestUrl, new TravelDataResponseCallback(this), requestBody);

            //首页banner图
            final String urlBanner = ApiUrls.baseUrl + "banner/list";
            final RequestBody bannerBody = (new FormBody.Builder()).build();

            HttpClient.getInstance().post(urlBanner, new TravelDataBannerResponseCallback(this), bannerBody);

        } else {                             //网络不可用
            // isNetworkAvailable has already shown its toast by this point.
            mScrollView.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.VISIBLE);
            // Looked up again from rootView when the bound field is null, so the two finish calls
            // below have a layout to act on.
            if (mRefreshLayout == null) {
                mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
            }
            // Both the refresh and load-more indicators are ended, so a pull-to-refresh that led
            // here stops spinning.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    List<String> titleList;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    //定义一个数组接收分类数据
    ArrayList<TravelHomeBean.DataBean.CatoryBean> categories = new ArrayList<>();
    int position = 0;

    /**
     * Every case except reload first logs an analytics event, then opens its screen; reload reruns
     * loadPageData, which checks the network again.
     */
    @OnClick({R.id.mRandom_self_test_Layout, R.id.mChallenge_competition_Layout, R.id.mEnergy_drilling_mall_Layout, R.id.mReload_btn, R.id.rela_test_line, R.id.mDryRun_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mChallenge_competition_Layout:         //挑战赛
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_CHALLENGE_DATA);
                navigateTo(ChallengeCompetitionActivity.class);
                break;
            case R.id.mRandom_self_test_Layout:           //随机自测
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_RANDOM);
                int id = getArguments().getInt("id", 0);
                Intent intent = new Intent(getActivity(), RandomSelfTestActivity.class);
                intent.putExtra("id", id);
                // The self-test screen gets the page's category id (0 if absent) and type 0.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.mEnergy_drilling_mall_Layout:          //能量钻商城
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ENERGY_DATA);
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            case R.id.rela_test_line:
                MobclickAgent.onEvent(getActivity(),EventKeys.XINGCE_ZHENTI_DATA);
                navigateTo(DryRelaTestActivity.class);
                break;
            case R.id.mReload_btn:
                if (isNetworkAvailable()) {
                    loadPageData();
                } else {
                    ToastUtil.showLongToast(R.string.net_error);
                }
                break;
            case R.id.mDryRun_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_MODEL_TEST_DATA);
                // Uses the cached context with position 0 and a fixed title.
                Intent i = new Intent(context, ExaminationActivity.class);
                i.putExtra("position", 0);
                i.putExtra("title", "行测模考");
                startActivity(i);
                break;
        }
    }

    /**
     * Loads banner images with Glide, using the same drawable as placeholder and error image and a
     * corner transform.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Returns without loading when the fragment is not attached or has no activity, so no
            // load is started for a page that has gone.
            if (!isAdded() || TravelDataFragment.this == null || TravelDataFragment.this.getActivity() == null)
                return;
            com.bumptech.glide.Glide.with(context)
                    .load(path)
                    .placeholder(R.drawable.banner_place_icon)
                    .transform(new BannerCornerTransform(getContext()))
                    .error(R.drawable.banner_place_icon)
                    .into(imageView);
        }
    }

    @Override
    public void clearResources() {
    }

    /**
     * Converts dp to px by multiplying by the screen density and adding 0.5 before the int cast,
     * which rounds to the nearest whole pixel; at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5
     * px.
     */
    public static int dpToPx(Context mContext, float daipin) {
        float scale = mContext.getResources().getDisplayMetrics().density; //获取当前屏幕的密度
        return (int) (daipin * scale + 0.5f);  //将dp值转换为px值
    }


    /** A page swiped to, loaded before beside the one shown, saves its question bank then. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is attached getContext is null and nothing is saved; in that case
        // loadPageData saves the id once the page is shown.
        if (isVisibleToUser && getContext() != null) {
            AppPreferences.saveCategoryId(getContext(), getArguments().getInt("id", 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRefreshLayout == null) {
            mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        }
        // The page is reloaded on every resume, including a return from any activity opened here.
        loadPageData();
        if (sharePreference == null) {
            sharePreference = new SharePreferenceUtil(getContext());
        }
        boolean show = sharePreference.getBooleanValue("loginPopwindow", false);
        AppPreferences preferences = new AppPreferences(getContext());
        // The dialog shows only when the stored flag is set and the user is not logged in; the
        // flag is cleared before show, so one setting gives one showing.
        if (show && !preferences.isLoggedIn()) {
            if (loginPopup == null)
                loginPopup = Dialogs.showRegisterDialog(getContext(), new RegistLoginSelectListener(this));
            sharePreference.putBoolean("loginPopwindow", false);
            loginPopup.show();
        } else {
            // In every other case an earlier dialog is dismissed, for example after the user has
            // logged in.
            if (loginPopup != null)
                loginPopup.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here means a pending dialog is not shown on a later resume once the
        // user has left the page.
        sharePreference.putBoolean("loginPopwindow", false);
    }

    /**
     * Needs the fragment to be attached, since it uses getActivity; a network that is only
     * connecting still counts as available, and both false paths show the same short toast.
     */
    public boolean isNetworkAvailable() {
        Context context = getActivity();
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取网络连接管理者
        if (mgr == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo activeInfo = mgr.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {  // 概述：网络管理者能否返回已连接的网络信息
            return true; // 手机已经联网
        }
        ToastUtil.showShortToast("你的网络不给力，请稍后再试");
        return false; // 手机没有连接上网络
    }

    public boolean isNumeric(String input) {
        // matches() must cover the whole input, so "123" is true while "12a", "-5" and "1.5" are
        // false because a sign or dot is not a digit.
        Pattern pattern = Pattern.compile("[0-9]*");
        boolean isNum = pattern.matcher(input).matches();
        if (!isNum) {
            return false;
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // On API 17 and above, Glide's memory cache is cleared only on the main thread with an
        // activity still attached; on older versions only the main-thread check applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (com.bumptech.glide.util.Util.isOnMainThread() && getActivity() != null) {
                com.bumptech.glide.Glide.get(LwgkApplication.appContext).clearMemory();
            }
        } else if (com.bumptech.glide.util.Util.isOnMainThread()) {
            com.bumptech.glide.Glide.get(LwgkApplication.appContext).clearMemory();
        }
    }

}
