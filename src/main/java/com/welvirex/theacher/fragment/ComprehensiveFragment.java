/*
 * Drives the home tab: a banner carousel, a list of exercise categories and a set of shortcut
 * entries. `initView` builds the adapter over `categoryList`, which stays the same list instance.
 * `onResume` and `onRefresh` request the categories, and the replies land in
 * `onSuccess`/`onError`, which refill that list in place. Banner requests (`initData`,
 * `jumpToBanner`) use separate callback objects rather than this fragment. `currentRuleId` from
 * the latest category reply is what the random self-test entry passes on.
 */
package com.welvirex.theacher.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.cause.activity.AllRealQuestionActivity;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.EventKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.adapter.FirstSpecialExercisesAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ComprehensiveFragment extends BaseFragment implements
        ResponseCallback,
        OnRefreshListener {

    /**
     * These four view fields are assigned by the `ComprehensiveFragment_ViewBinding` constructor
     * and set back to null by its `unbind`.
     */
    @BindView(R.id.mTravel_Banner)
    Banner mTravelBanner;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.mSpecial_exercises_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    boolean isLoading = false;
    private int pageIndex;
    // 首页列表数据
    ArrayList<TravelHomeBean.DataBean.CatoryBean> categoryList = new ArrayList<>();
    // 首页轮播图
    List<HomeBannerBean.DataBean> bannerList;
    /**
     * Created in `initView` over `categoryList`; it shows whatever that list holds after each
     * `notifyDataSetChanged`.
     */
    FirstSpecialExercisesAdapter adapter;
    // 轮播图路径集合
    List<String> bannerUrls;
    /**
     * Set from each successful category reply; it stays 0 until the first one arrives, and is sent
     * as `id` to `CauseRandomActivity`.
     */
    int currentRuleId;

    /**
     * Creates a new fragment on each call, with no arguments bundle.
     */
    public static Fragment lazyLoad() {
        return new ComprehensiveFragment();
    }

    @Override
    public int getLayoutId() {
        /**设置状态栏颜色*/
        StatusBarUtil.setStatusBarColorCompat(getActivity(), Color.parseColor("#FFFFFF"));
        // The status bar is set to white as a side effect each time the layout id is asked for.
        return R.layout.fragment_knowledge;
    }

    @Override
    public void initView() {
        bannerUrls = new ArrayList<>();
        // The adapter keeps the same `categoryList` instance that `onSuccess` clears and refills.
        adapter = new FirstSpecialExercisesAdapter(R.layout.item_special_exercises_recycler, categoryList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A pull to refresh calls `onRefresh` below.
        refreshLayout.setOnRefreshListener(this);
        mTravelBanner.setOnBannerListener(new BannerPageListener(this));
        // Row taps and taps on child views of a row go to listener objects that each hold this
        // fragment.
        adapter.setOnItemClickListener(new CategoryItemClickListener(this));
        adapter.setOnItemChildClickListener(new CategoryFlagClickListener(this));

        /* Banner */
        mTravelBanner.setOnBannerListener(new BannerClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses AppConfig.STATE_SECONDARY (subject 2, as the refresh sends), so every resume reloads
        // the categories for this subject.
        FormBody formBody = new FormBody.Builder()
                .add("subjectType", String.valueOf(AppConfig.STATE_SECONDARY))
                .build();
        // The reply comes back to this fragment's `onSuccess` or `onError`.
        HttpClient.getInstance().post(ApiUrls.travelHomeUrl, this, formBody);
    }

    @Override
    public void initData() {
        // The banner list is fetched with an empty form body, and its reply is handled by
        // `BannerResponseCallback`, not by `onSuccess`. This method also runs on refresh and on
        // the reload button.
        FormBody formBody = new FormBody.Builder()
                .build();
        HttpClient.getInstance().post(ApiUrls.baseUrl + "banner/list", new BannerResponseCallback(this), formBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed at once, before the requests are sent, so it does not
        // wait for their replies.
        refreshLayout.finishRefresh();
        FormBody formBody = new FormBody.Builder()
                .add("subjectType", String.valueOf(2))
                .build();
        HttpClient.getInstance().post(ApiUrls.travelHomeUrl, this, formBody);
        // Refresh reloads the categories (subject 2) and then the banners.
        initData();
    }

    @Override
    public void clearResources() {
    }

    @Override
    public void onSuccess(String result) {
        // Late responses are ignored once the fragment is detached or removed (no Context left).
        // onError instead checks viewDestroyed.
        if (isDetached() || getContext() == null) {
            return;
        }
        TravelHomeBean systemConfigBean = JsonStorageUtils.fromJson(result, TravelHomeBean.class);
        // The result code is compared as the text "200". Any other code, including a missing
        // (null) one, shows the generic error toast and leaves the list as it was.
        if ("200".equals(systemConfigBean.getResultCode())) {

            List<TravelHomeBean.DataBean.CatoryBean> catory = systemConfigBean.getData().getCatory();
            currentRuleId = systemConfigBean.getData().getCurrentRuleId();// 随机自测传入页面id
            // Clearing and refilling in place, rather than assigning a new list, keeps the adapter
            // bound to the data it shows.
            categoryList.clear();
            categoryList.addAll(catory);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        if (viewDestroyed) {
            return;
        }
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @OnClick({R.id.mChallenge_competition_Layout, R.id.mDryRun_Layout,
            R.id.mRandom_self_test_Layout, R.id.mEnergy_drilling_mall_Layout,
            R.id.mReload_btn, R.id.rela_test_line})
    public void onViewClicked(View view) {
        // The six ids bound by `@OnClick` are handled here; any other id falls to the default case
        // and does nothing.
        switch (view.getId()) {
            //随机自测
            case R.id.mRandom_self_test_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.CAUSE_RANDOM);
                Intent intent = new Intent(getActivity(), CauseRandomActivity.class);
                // Passes the rule id from the last category reply (0 if none came yet) together
                // with `type` 0.
                intent.putExtra("id", currentRuleId);
                intent.putExtra("type",0);
                startActivity(intent);

                break;
            //全部真题
            case R.id.rela_test_line:
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ZHENTI_DATA);
                Intent mIntent = new Intent(getActivity(), AllRealQuestionActivity.class);
                mIntent.putExtra("title", "全部真题");
                startActivity(mIntent);
                break;
            //挑战赛
            case R.id.mChallenge_competition_Layout:
                // Without a stored token the user is sent to login. With one,
                // `MyCollectionActivity` opens with a bundle under "cause" that holds `type` 1.
                if (TextUtils.isEmpty(helper.getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    navigateWithBundle("cause", bundle, MyCollectionActivity.class);
                }
                break;
            //能量钻商城
            case R.id.mEnergy_drilling_mall_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ENERGY_DATA);
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            //我的汇总
            case R.id.mDryRun_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.CAUSE_ZHENTI);
                startActivity(new Intent(getActivity(), ErrorSummaryActivity.class));
                break;
            case R.id.mReload_btn:
                // 重新加载
                if (isNetworkAvailable()) {
                    initData();
                } else {
                    ToastUtil.showLongToast(R.string.net_error);
                }
                break;

            default:
                break;
        }
    }

    // 判断网络
    public boolean isNetworkAvailable() {
        // Returns false with a toast when there is no `ConnectivityManager` or no active network,
        // or when that network is neither connected nor connecting. A network that is still
        // connecting counts as available.
        ConnectivityManager manager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isConnectedOrConnecting()) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        return true;
    }

    final void jumpToBanner(String id) {
        // The loading indicator is shown before the request. The banner id goes in the body built
        // by `RequestBodies.idTextBody`, and `GoTypeResponseCallback` handles the reply.
        showLoading();
        RequestBody formBody = RequestBodies.idTextBody(id);

        String url = ApiUrls.baseUrl + "banner/go";
        HttpClient.getInstance().post(url, new GoTypeResponseCallback(this), formBody);
    }


    public boolean isNumeric(String str) {
        // The whole string must match, and the star also accepts zero digits. So "123" passes,
        // while "12a" and "-5" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
