/*
 * Builds a landing screen with a banner, a set of entry layouts and a non-scrolling item list.
 * initView attaches the refresh, banner-click and item-click listeners, and initData calls
 * loadData. When the network is live, loadData posts two empty forms, one for the banner list and
 * one for index statistics, each answered by its own callback that holds this fragment; otherwise
 * it swaps the content for the no-network layout. Taps on the entries log an analytics event and
 * open another screen, and the two correction entries send users without a stored token to login
 * first. onDestroy clears Glide's memory cache on the main thread.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.constants.EventKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.RelaTestPaperActivity;
import com.welvirex.travelTest.activity.ShenlunRelaTestPaperActivity;
import com.welvirex.travelTest.adapter.ShenlunListAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.been.ShenlunListBean;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.activity.mine.MyCorrectActivity;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.ui.activity.LoginActivity;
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

public class ShenlunFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ShenlunFragment();
    }

    @BindView(R.id.mSwip)
    SmartRefreshLayout mSwip;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;

    /**
     * Captured in onCreate and used to build the mock-exam intent in onViewClicked.
     */
    Context context;
    @BindView(R.id.no_scroll_view)
    NestedScrollView noScrollView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shenglun_fragment;
    }

    @Override
    public void initView() {
        initRefresh();
        initBanner();
        initRecycler();
    }

    List<HomeBannerBean.DataBean> bannerList;
    @BindView(R.id.mTravel_Banner)
    Banner mTravelBanner;

    @Override
    public void initData() {
        loadData();
    }

    private void initRefresh() {
        mSwip.setOnRefreshListener(new ShenlunRefreshListener(this));
    }

    /**
     * Returns true only for an active network that is connected or connecting. Both failure paths
     * show the same toast, so callers do not report the failure again.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        ToastUtil.showShortToast("你的网络不给力，请稍后再试");
        return false;
    }

    private void initBanner() {
        mTravelBanner.setOnBannerListener(new BannerClickListener(this));
    }

    /**
     * Shows the loading state, then posts the banner id as a text body to banner/go;
     * GoTypeResponseCallback receives the reply along with this fragment.
     */
    final void requestBannerGo(String id) {
        showLoading();
        String url = ApiUrls.BASE_URL + "banner/go";
        RequestBody body = RequestBodies.idTextBody(id);
        HttpClient.getInstance().post(url, new GoTypeResponseCallback(this), body);
    }

    /**
     * Loads banner images with a placeholder, an error drawable and a corner transform, and skips
     * the load unless the fragment is added and has an activity.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (isAdded() && ShenlunFragment.this != null && getActivity() != null) {
                com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.banner_place_icon).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BannerCornerTransform(getContext())}).error(R.drawable.banner_place_icon).into(imageView);
            }
        }
    }

    @BindView(R.id.mEnergy_drilling_mall_Layout)
    LinearLayout mEnergyDrillingMallLayout;
    @BindView(R.id.mChallenge_competition_Layout)
    LinearLayout mChallengeCompetitionLayout;
    @BindView(R.id.mDryRun_Layout)
    LinearLayout mDryRunLayout;
    @BindView(R.id.mRandom_self_test_Layout)
    LinearLayout mRandomSelfTestLayout;

    /**
     * Both correction entries read the token through a new AppPreferences on the application
     * context; an empty or null token opens LoginActivity instead of the target screen.
     */
    @OnClick({R.id.mChallenge_competition_Layout, R.id.mEnergy_drilling_mall_Layout, R.id.mRandom_self_test_Layout, R.id.shenlun_grade_recode,R.id.mDryRun_Layout, R.id.mReload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mChallenge_competition_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.SHENLUN_CORRECTION_COUNT);
                if (TextUtils.isEmpty((new AppPreferences(LwgkApplication.appContext)).getToken())) {
                    navigateTo(LoginActivity.class);
                } else {
                    navigateTo(CorrectOrderActivity.class);
                }
                break;
            case R.id.mEnergy_drilling_mall_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.SHENLUN_DOWNLOAD);
                // The bundle stores the string under "key", and "key" is also the name passed to
                // navigateWithBundle.
                Bundle bundle = new Bundle();
                bundle.putString("key", "秘押");
                navigateWithBundle("key",bundle, RelaTestPaperActivity.class);
                break;
            case R.id.mRandom_self_test_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.SHENLUN_ZHENTI);
                navigateTo(ShenlunRelaTestPaperActivity.class);
                break;
            case R.id.shenlun_grade_recode:
                MobclickAgent.onEvent(getActivity(), EventKeys.SHENLUN_CORRECTION);
                if (TextUtils.isEmpty((new AppPreferences(LwgkApplication.appContext)).getToken())) {
                    navigateTo(LoginActivity.class);
                } else {
                    navigateTo(MyCorrectActivity.class);
                }
                break;
            case R.id.mDryRun_Layout:
                // Uses the context captured in onCreate and passes position 1 and the title as
                // extras to ExaminationActivity.
                Intent intent = new Intent(context, ExaminationActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("title", "申论模考");
                startActivity(intent);
                break;
            case R.id.mReload_btn:
                // The reload button re-runs both initial requests through loadData.
                loadData();
                break;
        }
    }

    /**
     * Returns true when every character is an ASCII digit. The pattern also allows zero
     * characters, so "" gives true, "123" gives true and "12a" gives false; a null argument throws
     * from matcher.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @BindView(R.id.mSpecial_exercises_RecyclerView)
    RecyclerView mSpecialExercisesRecyclerView;
    ShenlunListAdapter adapter;
    List<String> tags = new ArrayList<>();
    ArrayList<ShenlunListBean.DataBean> examList = new ArrayList<>();
    com.google.gson.Gson gson = new com.google.gson.Gson();
    Intent intent = null;

    /**
     * Scrolling is turned off on the layout manager; examList is shared by reference with the
     * adapter, so rows show only what that list holds.
     */
    private void initRecycler() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSpecialExercisesRecyclerView.setLayoutManager(layoutManager);
        adapter = new ShenlunListAdapter(R.layout.shenlun_list_item, examList);
        mSpecialExercisesRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShenlunItemClickListener(this));
    }

    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;

    final void loadData() {
        if (isNetworkAvailable()) {
            mNoNetLayout.setVisibility(View.GONE);
            noScrollView.setVisibility(View.VISIBLE);

            // The banner and statistics requests are independent, so their callbacks may arrive in
            // either order.
            String url = ApiUrls.BASE_URL + "banner/list";
            FormBody body = new FormBody.Builder()
                    .build();
            HttpClient.getInstance().post(url, new BannerResponseCallback(this), body);

            String staticsUrl = ApiUrls.STATS_BASE_URL + "index/statics";
            FormBody staticsBody = new FormBody.Builder()
                    .build();
            HttpClient.getInstance().post(staticsUrl, new ShenlunDataCallback(this), staticsBody);
        } else {
            // Stopping both indicators keeps a pull-to-refresh from spinning when no request is
            // sent.
            mSwip.finishLoadMore();
            mSwip.finishRefresh();
            mNoNetLayout.setVisibility(View.VISIBLE);
            noScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release Glide memory only when called on the main thread
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // In this branch the cache is cleared only if the fragment still has an activity; the
            // older-version branch checks the thread alone.
            if (com.bumptech.glide.util.Util.isOnMainThread() && getActivity() != null) {
                com.bumptech.glide.Glide.get(LwgkApplication.appContext).clearMemory();
            }
        } else if (com.bumptech.glide.util.Util.isOnMainThread()) {
            com.bumptech.glide.Glide.get(LwgkApplication.appContext).clearMemory();
        }
        unbinder = null;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {

    }
}
