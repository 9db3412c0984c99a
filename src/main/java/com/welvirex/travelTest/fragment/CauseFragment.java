/*
 * Drives a home screen made of a banner, a pull-to-refresh list of exercise categories and a set
 * of entry tiles. onResume and onRefresh post to the home URL with the fragment itself as
 * callback, and onSuccess refills the category list that the adapter renders; initData requests
 * the banner list through a separate callback. The latest successful home response also supplies
 * currentRuleId, which the random self-test tile passes on. Tile taps reach onViewClicked through
 * the view binding class, and each id leads to a screen, a login check or a reload.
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

public class CauseFragment extends BaseFragment implements ResponseCallback, OnRefreshListener {
    @BindView(R.id.mTravel_Banner)
    Banner mTravelBanner;
    boolean loaded = false;
    @BindView(R.id.mSpecial_exercises_RecyclerView)
    RecyclerView recyclerView;
    List<String> urls;
    List<HomeBannerBean.DataBean> bannerList;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FirstSpecialExercisesAdapter adapter;
    /**
     * The adapter keeps this same list instance, so onSuccess refills it in place instead of
     * replacing it.
     */
    ArrayList<TravelHomeBean.DataBean.CatoryBean> categories = new ArrayList<>();
    private int position;
    /**
     * Rule id from the latest successful home response; it stays 0 until one arrives.
     */
    int currentRuleId;

    public static Fragment newInstance() {
        return new CauseFragment();
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect each time the layout id is asked for.
        StatusBarUtil.setStatusBarColorCompat(getActivity(), Color.parseColor("#FFFFFF"));
        return R.layout.fragment_cause;
    }

    @Override
    public void initView() {
        urls = new ArrayList<>();
        adapter = new FirstSpecialExercisesAdapter(R.layout.item_special_exercises_recycler, categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A pull gesture calls onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);

        mTravelBanner.setOnBannerListener(new CauseBannerPageListener(this));

        adapter.setOnItemClickListener(new CauseCategoryItemClickListener(this));

        adapter.setOnItemChildClickListener(new CauseCategoryChildClickListener(this));

        mTravelBanner.setOnBannerListener(new CauseBannerClickListener(this));
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the home data with an empty form body on every resume, so the categories are
        // fetched again on return from another screen.
        RequestBody body = new FormBody.Builder().build();
        HttpClient.getInstance().post(ApiUrls.causeHomeUrl, this, body);
    }

    @Override
    public void initData() {
        RequestBody body = new FormBody.Builder().build();
        // The banner list goes to CauseDataCallback, not to this fragment, so in this class
        // onSuccess only parses responses from the home URL.
        HttpClient.getInstance().post(ApiUrls.baseUrl + "banner/list", new CauseDataCallback(this), body);
    }

    @Override
    public void clearResources() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The refresh indicator is closed at once, before the two requests are sent, so it does
        // not wait for their responses.
        refreshlayout.finishRefresh();
        RequestBody body = new FormBody.Builder().build();
        HttpClient.getInstance().post(ApiUrls.causeHomeUrl, this, body);
        initData();
    }

    @Override
    public void onSuccess(String response) {
        // Responses can arrive after the fragment has left its activity; this check stops the
        // Toast and adapter update from running without a context.
        if (isDetached() || getContext() == null) {
            return;
        }
        TravelHomeBean data = JsonStorageUtils.fromJson(response, TravelHomeBean.class);
        // The result code is compared as the string "200"; any other code shows the generic error
        // toast and leaves the current list as it was.
        if ("200".equals(data.getResultCode())) {
            List<TravelHomeBean.DataBean.CatoryBean> catory = data.getData().getCatory();
            currentRuleId = data.getData().getCurrentRuleId();
            // Clear then addAll keeps the adapter's list reference; notifyDataSetChanged then
            // redraws every row.
            categories.clear();
            categories.addAll(catory);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, int id) {
        // viewDestroyed comes from BaseFragment; errors that arrive after the view is gone are
        // dropped instead of shown.
        if (viewDestroyed) {
            return;
        }
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.mRandom_self_test_Layout, R.id.mChallenge_competition_Layout, R.id.mEnergy_drilling_mall_Layout, R.id.mReload_btn, R.id.mDryRun_Layout, R.id.rela_test_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_test_line:
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ZHENTI_DATA);
                navigateTo(RealQuestionListActivity.class);
                break;
            case R.id.mChallenge_competition_Layout:
                // This tile needs a login token: with none, LoginActivity opens and the collection
                // screen is not started.
                if (TextUtils.isEmpty(helper.getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                navigateWithBundle("cause", bundle, MyCollectionActivity.class);
                break;
            case R.id.mDryRun_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.CAUSE_ZHENTI);
                Intent intent = new Intent(getActivity(), ExaminationActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("title", "事业单位模考");
                startActivity(intent);
                break;
            case R.id.mReload_btn:
                // isNetworkAvailable already shows a short toast when offline, so this path then
                // shows the long net_error toast after it.
                boolean networkAvailable = isNetworkAvailable();
                if (networkAvailable) {
                    initData();
                } else {
                    ToastUtil.showLongToast(R.string.net_error);
                }
                break;
            case R.id.mRandom_self_test_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.CAUSE_RANDOM);
                Intent randomIntent = new Intent(getActivity(), CauseRandomActivity.class);
                // currentRuleId is still 0 if no home response has succeeded yet, for example when
                // this tile is tapped before the onResume request returns.
                randomIntent.putExtra("id", currentRuleId);
                randomIntent.putExtra("type", 0);
                startActivity(randomIntent);
                break;
            case R.id.mEnergy_drilling_mall_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.XINGCE_ENERGY_DATA);
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            default:
                break;
        }
    }

    public boolean isNetworkAvailable() {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // isConnectedOrConnecting counts a network that is still connecting as available.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                ToastUtil.showShortToast("你的网络不给力，请稍后再试");
                return false;
            }
        }
    }

    final void postBannerGo(String id) {
        // The loading indicator is shown before the post; CauseFragmentCallback receives the
        // response for the given banner id.
        showLoading();
        String url = ApiUrls.baseUrl + "banner/go";
        RequestBody body = RequestBodies.idTextBody(id);
        HttpClient.getInstance().post(url, new CauseFragmentCallback(this), body);
    }

    /**
     * The pattern allows zero or more ASCII digits and matches() needs the whole string to fit, so
     * "123" and "" give true while "12a" and "-1" give false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
