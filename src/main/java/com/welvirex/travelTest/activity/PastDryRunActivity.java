/*
 * Shows past mock-exam records in a RecyclerView with pull-to-refresh and load-more. It picks the
 * history endpoint from the position intent extra and from the sortMode and downloadMode values.
 * initData reads position, then builds the adapter along with the item, reload, refresh and
 * load-more listeners. initView shows a loading dialog and posts page 1, and requestPage posts a
 * given page when the network is available. onRestart triggers autoRefresh, and updateEmptyView
 * toggles the no-data layout from a result list.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.PastChallengeAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.travelTest.shenlun.api.ShenlunApiUrls;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class PastDryRunActivity extends BaseActivity {


    @BindView(R.id.mPast_back_img)
    ImageView mPastBackImg;
    @BindView(R.id.mPast_title_text)
    TextView mPastTitleText;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mPast_RecyclerView)
    RecyclerView mPastRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mDryRun_Past_noData_layout)
    LinearLayout mDryRunPastNoDataLayout;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    SharePreferenceUtil prefs;
    List<PastChallengeBean.DataBean.ListBean> pastList;
    int pageIndex = 1;
    PastChallengeAdapter adapter;

    /**
     * Selects the endpoint family: 0 uses the ApiUrls base, and any other value uses the
     * ShenlunApiUrls argumentation base.
     */
    int position = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        prefs = new SharePreferenceUtil(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing; when getIntent returns null, position keeps
            // its initial 0.
            position = intent.getIntExtra("position", 0);
        }

        initRecycler();
    }
    private void initRecycler() {

        pastList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        mPastRecyclerView.setLayoutManager(manager);
        adapter = new PastChallengeAdapter(R.layout.item_past_dry_run_layout, pastList);
        mPastRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PastDryRunItemClickListener(this));
        // mReloadBtn must already be bound at this point, since only the view binding assigns it.
        mReloadBtn.setOnClickListener(new PastDryRunRefreshClickListener(this));

        mRefresh.setOnRefreshListener(new PastDryRunRefreshListener(this));
        mRefresh.setOnLoadMoreListener(new PastDryRunLoadMoreListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_past_dry_run;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

        // No network check is made before this first-page request, unlike in requestPage.
        showLoading();
        String url;
        // Example: position 0 with sortMode CATEGORY_XINGCE and downloadMode CATEGORY_SHENLUN
        // posts to SHENLUN_HISTORY_URL, while any other downloadMode keeps mocks/historyV1. A
        // nonzero position ignores sortMode here.
        if (position == 0) {
            url = ApiUrls.BASE_URL + "mocks/historyV1";
            if ((sortMode==AppConfig.CATEGORY_XINGCE)){
                if (downloadMode==AppConfig.CATEGORY_NONE){
                    url = ApiUrls.XINGCE_HISTORY_URL;
                }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.SHENLUN_HISTORY_URL;
                }
            }
        } else {
            url = ShenlunApiUrls.ARGUMENTATION_BASE_URL + "mocks/historyV1";
        }
        // Resets paging, so the form field sent is pageIndex=1.
        pageIndex = 1;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pageIndex", pageIndex + "");
        FormBody params = builder.build();
        // PastDryRunMoreCallback handles the first page, while requestPage uses
        // PastDryRunLoadCallback.
        HttpClient.getInstance().post(url, new PastDryRunMoreCallback(this), params);
    }
    void requestPage(final int type){

        if (isNetworkAvailable()){

            //根据position判断网络请求地址
            String url;
            if (position == 0) {
                url = ApiUrls.BASE_URL + "mocks/historyV1";
            } else {
                url = ShenlunApiUrls.ARGUMENTATION_BASE_URL + "mocks/historyV1";
            }
            // Here the sortMode override follows the position choice for any position. So a
            // nonzero position with sortMode CATEGORY_XINGCE and downloadMode CATEGORY_NONE still
            // posts to XINGCE_HISTORY_URL.
            if ((sortMode==AppConfig.CATEGORY_XINGCE)){
                if (downloadMode==AppConfig.CATEGORY_NONE){
                    url = ApiUrls.XINGCE_HISTORY_URL;
                }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.SHENLUN_HISTORY_URL;
                }
            }
            FormBody.Builder builder = new FormBody.Builder();
            // type is sent as the page number string; for example, 2 becomes pageIndex=2.
            builder.add("pageIndex",type+"");
            FormBody params = builder.build();
            HttpClient.getInstance().post(url, new PastDryRunLoadCallback(this),params);

        }else {
            // Offline: nothing is posted, the page the load-more listener advanced to is given
            // back, and a network-error toast is shown. Unlike the challenge screen, no loading
            // dialog is dismissed here.
            pageIndex--;
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            ToastUtils.showToastResId(this,R.string.net_error);
        }
    }

    @Override
    public void clearResources() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes through the refresh layout when the user comes back to this screen; onRestart
        // is not called on the first start.
        mRefresh.autoRefresh();
    }

    @OnClick(R.id.mPast_back_img)
    public void onViewClicked() {
        ActivityStack.finishActivity(this);
    }

    /**
     * 更新缺省图状态
     */
    void updateEmptyView(List merchantData) {
        // Shows mDryRunPastNoDataLayout only for an empty list; a null list throws a
        // NullPointerException.
        if (merchantData.size() != 0) {
            mDryRunPastNoDataLayout.setVisibility(View.GONE);
        } else {
            mDryRunPastNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

}
