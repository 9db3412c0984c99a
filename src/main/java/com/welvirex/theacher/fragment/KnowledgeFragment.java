/*
 * Shows the knowledge home tab: a banner over a list of special-exercise categories, plus fixed
 * entry tiles. Two requests feed it. The category data posted to travelHomeUrl is handled by this
 * fragment's own onSuccess and onError, while the banner list from banner/list goes to
 * KnowledgeDataCallback. onResume reloads the categories each time the tab returns, initData loads
 * the banner, and pull-to-refresh repeats both. currentRuleId, taken from the category reply, is
 * what the random self-test tile sends.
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
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class KnowledgeFragment extends BaseFragment implements ResponseCallback, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    List<HomeBannerBean.DataBean> banners;
    /**
     * The adapter is built on this same list object, so replies refill it in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<TravelHomeBean.DataBean.CatoryBean> catories = new ArrayList<>();
    FirstSpecialExercisesAdapter adapter;
    @BindView(R.id.mTravel_Banner)
    Banner mTravelBanner;
    @BindView(R.id.mSpecial_exercises_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean flagChecked = false;
    private int currentPage;
    List<String> bannerPics;
    /**
     * Stays 0 until the first "200" category reply arrives, so a self-test tap before then sends
     * id 0.
     */
    int currentRuleId;


    /**
     * Creates a new instance; data loading starts later through initData and onResume.
     */
    public static Fragment lazyLoad() {
        return new KnowledgeFragment();
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }


    @Override
    public int getLayoutId() {
        // The status bar is set to white as a side effect each time the layout id is requested.
        StatusBarUtil.setStatusBarColorCompat(getActivity(), Color.parseColor("#FFFFFF"));
        return R.layout.fragment_knowledge;
    }


    @Override
    public void initView() {
        // bannerPics is created here, so it is null for anything that reads it before initView has
        // run.
        bannerPics = new ArrayList<>();
        adapter = new FirstSpecialExercisesAdapter(R.layout.item_special_exercises_recycler, catories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);

        // The banner is given two listeners in turn; the KnowledgeBannerClickListener set further
        // down is the last one passed to it.
        mTravelBanner.setOnBannerListener(new KnowledgeBannerPageListener(this));

        adapter.setOnItemClickListener(new KnowledgeItemClickListener(this));

        adapter.setOnItemChildClickListener(new KnowledgeItemChildClickListener(this));
        mTravelBanner.setOnBannerListener(new KnowledgeBannerClickListener(this));
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this tab reloads the category list and
        // currentRuleId. subjectType comes from AppConfig.STATE_DEFAULT.
        FormBody logoff = new FormBody.Builder()
                .add("subjectType", String.valueOf(AppConfig.STATE_DEFAULT))
                .build();
        HttpClient.getInstance().post(ApiUrls.travelHomeUrl, this, logoff);
    }

    @Override
    public void initData() {
        FormBody logoff = new FormBody.Builder()
                .build();
        // The banner list request has an empty form body. Its reply goes to KnowledgeDataCallback,
        // not to this fragment's onSuccess.
        HttpClient.getInstance().post(ApiUrls.baseUrl + "banner/list", new KnowledgeDataCallback(this), logoff);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The refresh animation is ended at once rather than when the replies arrive, so neither
        // onSuccess nor onError here ends it.
        refreshLayout.finishRefresh();
        FormBody logoff = new FormBody.Builder()
                .add("subjectType", String.valueOf(1))
                .build();
        HttpClient.getInstance().post(ApiUrls.travelHomeUrl, this, logoff);
        initData();
    }

    @Override
    public void onSuccess(String json) {
        // Does nothing once the fragment is detached or removed (no Context left). Only result code "200" replaces the list;
        // any other code shows the error toast and keeps the old list.
        if (isDetached() || getContext() == null) {
            return;
        }
        TravelHomeBean travelHomeBean = JsonStorageUtils.fromJson(json, TravelHomeBean.class);
        if ("200".equals(travelHomeBean.getResultCode())) {
            // The reply's data and its category list are read without null checks, so a "200"
            // reply must carry both.
            List<TravelHomeBean.DataBean.CatoryBean> catory = travelHomeBean.getData().getCatory();
            currentRuleId=travelHomeBean.getData().getCurrentRuleId();
            catories.clear();
            catories.addAll(catory);
            adapter.notifyDataSetChanged();

        } else {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message, int stateCode) {
        // After the view is destroyed, a failed request is ignored; otherwise a short generic
        // error toast appears.
        if (viewDestroyed) {
            return;
        }
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.mRandom_self_test_Layout, R.id.mChallenge_competition_Layout, R.id.mEnergy_drilling_mall_Layout, R.id.mReload_btn, R.id.mDryRun_Layout, R.id.rela_test_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_test_line:
                MobclickAgent.onEvent(getActivity(), EventKeys.ALL_REAL_QUESTION);
                Intent intentall = new Intent(getActivity(), AllRealQuestionActivity.class);
                intentall.putExtra("title","全部真题");
                startActivity(intentall);
                break;
            case R.id.mRandom_self_test_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.RANDOM_SELF_TEST);
                Intent intentAll = new Intent(getActivity(), CauseRandomActivity.class);

                // Sends currentRuleId under the key id, with type 0.
                intentAll.putExtra("id", currentRuleId);
                intentAll.putExtra("type",0);
                startActivity(intentAll);
                break;
            case R.id.mChallenge_competition_Layout:
                // Without a login token the user is sent to the login screen first
                if (TextUtils.isEmpty(helper.getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Logged-in users get MyCollectionActivity, with a bundle holding type 1
                    // passed along with "cause".
                    Bundle bun = new Bundle();
                    bun.putInt("type", 1);

                    navigateWithBundle("cause", bun, MyCollectionActivity.class);
                }

                break;
            case R.id.mDryRun_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.ERROR_SUMMARY);
                Intent mistakenBookIntent = new Intent(getActivity(), ErrorSummaryActivity.class);
                startActivity(mistakenBookIntent);
                break;
            case R.id.mEnergy_drilling_mall_Layout:
                MobclickAgent.onEvent(getActivity(), EventKeys.ENERGY_DRILLING_MALL);
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            case R.id.mReload_btn:
                // When offline, isNetworkConnected has already shown its own short toast, so the
                // user sees that toast and then this long net_error one. A reload refetches only
                // the banner list through initData, not the category list.
                if (isNetworkConnected()) {
                    initData();
                } else {
                    ToastUtil.showLongToast(R.string.net_error);
                }
                break;
            default:
                break;
        }
    }

    //用来判断网络是否可用的

    public boolean isNetworkConnected() {
        // getActivity() is dereferenced directly, so this must only run while the fragment is
        // attached.
        ConnectivityManager manager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, and a network that is neither
        // connected nor connecting all count as offline and show the same short toast.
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

    //轮播图跳转
    final void goBanner(String goId) {
       // Shows the loading indicator, then posts goId as an id text body to banner/go. The reply
       // is handled by KnowledgeJumpCallback.
       showLoading();
        String goBannerStr = ApiUrls.baseUrl + "banner/go";
        RequestBody idText = RequestBodies.idTextBody(goId);
        HttpClient.getInstance().post(goBannerStr, new KnowledgeJumpCallback(this), idText);
    }

    public boolean isNumeric(String string) {
        // Matches the whole string against zero or more ASCII digits: "25" and "" pass, while "-1"
        // and "1.5" fail. The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(string);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

}
