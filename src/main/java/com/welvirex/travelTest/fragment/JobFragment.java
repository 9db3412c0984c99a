/*
 * Runs a home tab with a banner, a list of practice categories loaded from the server, and
 * shortcut tiles that open other screens. initView connects the list adapter, pull-to-refresh and
 * banner listeners to the views filled in by the binding class. onResume and onRefresh post the
 * home request with this fragment as the callback, so replies land in onSuccess or onError.
 * initData loads the banner list through its own callback. Taps on every tile reach onViewClicked,
 * which switches on the view id.
 */
package com.welvirex.travelTest.fragment;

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
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.cause.activity.RealQuestionListActivity;
import com.welvirex.constants.EventKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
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

/**
 * Serves as the ResponseCallback for the home request only and as the pull-to-refresh listener;
 * the banner requests use separate callback objects built with this fragment.
 */
public class JobFragment extends BaseFragment implements ResponseCallback, OnRefreshListener {

    @BindView(R.id.mTravel_Banner)
    Banner mTravelBanner;
    @BindView(R.id.mSpecial_exercises_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<String> bannerUrls;
    FirstSpecialExercisesAdapter specialExercisesAdapter;
    /**
     * Rule id from the last successful home response. It stays 0 until such a response arrives and
     * is sent as the id extra of the random self test.
     */
    private int currentRuleId;
    private int currentRuleIdBackup;
    List<HomeBannerBean.DataBean> bannerList;


    boolean loaded = false;

    /**
     * Handed to the adapter in initView; onSuccess clears and refills this same instance instead
     * of assigning a new list.
     */
    ArrayList<TravelHomeBean.DataBean.CatoryBean> categories = new ArrayList<>();



    public static Fragment lazyLoad() {
        return new JobFragment();
    }

    @Override
    public int getLayoutId() {
        // Side effect of asking for the layout: the status bar is coloured white whenever this
        // method runs.
        StatusBarUtil.setStatusBarColorCompat(getActivity(), Color.parseColor("#FFFFFF"));
        return R.layout.fragment_cause;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {
    }


    @Override
    public void initView() {
        bannerUrls = new ArrayList<>();

        specialExercisesAdapter = new FirstSpecialExercisesAdapter(R.layout.item_special_exercises_recycler, categories);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(specialExercisesAdapter);
        // A pull-down gesture calls onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);

        mTravelBanner.setOnBannerListener(new JobBannerPageListener(this));

        specialExercisesAdapter.setOnItemClickListener(new JobCategoryItemClickListener(this));
        specialExercisesAdapter.setOnItemChildClickListener(new JobCategoryChildClickListener(this));
        mTravelBanner.setOnBannerListener(new JobBannerClickListener(this));
    }




    @Override
    public void onResume() {
        super.onResume();
        // reload the category data
        FormBody requestBody = new FormBody.Builder()
                .build();
        // Asks for the categories on every resume with an empty form body, so returning from
        // another screen reloads them.
        HttpClient.getInstance().post(ApiUrls.travelHomeUrl, this, requestBody);
    }

    @Override
    public void initData() {
        FormBody body = new FormBody.Builder().build();
        // The banner list reply goes to JobBannerDataCallback and never passes through onSuccess.
        // onRefresh and the reload button call this method again.
        HttpClient.getInstance().post(ApiUrls.baseUrl + "banner/list",
                new JobBannerDataCallback(this), body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed at once, before either request below is sent, so it does
        // not wait for the replies.
        refreshLayout.finishRefresh();

        FormBody requestBody = new FormBody.Builder()
                .build();
        HttpClient.getInstance().post(ApiUrls.travelHomeUrl, this, requestBody);
        initData();
    }


    @Override
    public void onSuccess(String resultJsonData) {
        // Drops replies that arrive after the fragment has left its activity, when no Context
        // exists for the toast.
        if (isDetached() || getContext() == null) {
            return;
        }
        TravelHomeBean bean = JsonStorageUtils.fromJson(resultJsonData, TravelHomeBean.class);
        // The result code is compared as a string; a null code takes the error branch because
        // equals on the constant accepts null.
        if ("200".equals(bean.getResultCode())) {
            List<TravelHomeBean.DataBean.CatoryBean> catory = bean.getData().getCatory();
            currentRuleId = bean.getData().getCurrentRuleId();
            // Clear then addAll replaces the rows, so a repeated resume or refresh does not
            // duplicate categories.
            categories.clear();
            categories.addAll(catory);
            specialExercisesAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, int errorType) {
        // Checks the base class's viewDestroyed flag, unlike onSuccess, which checks attachment.
        // Every errorType shows the same generic error text.
        if (viewDestroyed) {
            return;
        }
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }



    /**
     * 工作页面Fragment的点击事件处理
     */
    @OnClick({R.id.mChallenge_competition_Layout, R.id.mDryRun_Layout, R.id.mEnergy_drilling_mall_Layout,
            R.id.mRandom_self_test_Layout, R.id.mReload_btn, R.id.rela_test_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mChallenge_competition_Layout://我的收藏
                // Only this tile needs a login: with an empty token the login screen opens and the
                // collection screen is not started.
                if (TextUtils.isEmpty(helper.getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                navigateWithBundle("cause", bundle, MyCollectionActivity.class);
                break;
            case R.id.mDryRun_Layout://事业单位模考
                MobclickAgent.onEvent(getActivity(), EventKeys.CAUSE_ZHENTI);
                Intent intent = new Intent(getActivity(), ExaminationActivity.class);
                intent.putExtra("position",0);
                intent.putExtra("title", "事业单位模考");
                startActivity(intent);
                break;
            case R.id.mEnergy_drilling_mall_Layout://能量钻商城
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ENERGY_DATA);
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            case R.id.mRandom_self_test_Layout://随机自测
                MobclickAgent.onEvent(getActivity(), EventKeys.CAUSE_RANDOM);
                Intent randomIntent = new Intent(getActivity(), CauseRandomActivity.class);
                // currentRuleId is still 0 here if no home request has succeeded yet, for example
                // when the first one failed.
                randomIntent.putExtra("id", currentRuleId);
                randomIntent.putExtra("type", 0);
                startActivity(randomIntent);
                break;
            case R.id.mReload_btn://重新加载
                // Reload repeats only the banner request through initData; the category request is
                // not sent again.
                if (isNetworkAvailable()) {
                    initData();
                } else {
                    ToastUtil.showLongToast(R.string.net_error);
                }
                break;
            case R.id.rela_test_line://历年真题
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ZHENTI_DATA);
                navigateTo(RealQuestionListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前有没有网络
     */
    public boolean isNetworkAvailable() {
        // True only when an active network is connected or connecting. Both false paths already
        // show a short toast, and the reload case adds its own long toast on top.
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                ToastUtil.showShortToast("你的网络不给力，请稍后再试");
                return false;
            }
        }
    }

    final void goToBanner(String id) {
        // The loading state is shown before the post; the JobNavigationCallback instance receives
        // the reply to the banner id.
        showLoading();
        String url = ApiUrls.baseUrl + "banner/go";
        RequestBody body = RequestBodies.idTextBody(id);
        HttpClient.getInstance().post(url,
                new JobNavigationCallback(this), body);
    }


    /**
     * 判断是不是数字字符串
     */
    public boolean isNumeric(String str) {
        // The pattern uses * and matches() must cover the whole string, so "123" and "" give true
        // and "12a" gives false. A null str throws from matcher, and the pattern is compiled again
        // on each call.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
