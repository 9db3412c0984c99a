/*
 * Shows a paged, pull-to-refresh list of past questions for a rule id passed in the intent.
 * initData posts the current page to an endpoint chosen from themeMode and textSizeMode, and
 * onSuccess appends the returned items to questionList, which the adapter shares by reference.
 * Refresh sets pageIndex back to 1 and clears the list before fetching. Load-more raises pageIndex
 * before fetching, and a failed or skipped request lowers it again so the same page is retried.
 * The reload button re-checks connectivity and then runs a refresh.
 */
package com.welvirex.cause.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.cause.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;
import com.welvirex.travelTest.been.DryRelaTestInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 全部真题页面
 */

public class AllRealQuestionActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    View mNoNetLayout;
    @BindView(R.id.iv_no_cache)
    ImageView ivNoCache;
    @BindView(R.id.tv_no_cache)
    TextView noDataText;
    @BindView(R.id.no_data_view)
    View noDataView;
    /**
     * Holds every page loaded since the last refresh, and the adapter reads this same list, so
     * each change must be followed by notifyDataSetChanged.
     */
    List<DryRelaTestInfo.DataBean.ListBean> questionList = new ArrayList<>();
    /**
     * The server page number starts at 1. onLoadMore raises it before a request, and onError or a
     * missing connection lowers it back.
     */
    private int pageIndex = 1;
    private int ruleId;
    private String title;
    private DryRelaTestListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_real_question;
    }

    @Override
    public void initViews() {
        super.initViews();
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent; it is sent as the ruleId form field.
        ruleId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(title);
        noDataText.setText("暂无数据哦~");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        adapter = new DryRelaTestListAdapter(this, questionList);
        recycleView.setAdapter(adapter);
        adapter.setClickListener(new DryRelaItemClickListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // This default body sends ruleId. The STATE_PAUSED branch below replaces it with one that
        // sends subjectType from layoutMode instead.
        FormBody body = new FormBody.Builder()
                .add("ruleId", ruleId + "")
                .add("pageIndex", pageIndex + "")
                .build();
        // Remains the URL unless a branch matches. For example, themeMode CATEGORY_XINGCE with a
        // textSizeMode that is neither NONE nor SHENLUN still posts here.
        String url = ApiUrls.realQuestionListUrl;
        if (themeMode == AppConfig.CATEGORY_XINGCE) {
            if (textSizeMode == AppConfig.CATEGORY_NONE) {
                url = ApiUrls.realQuestionListUrl;
            } else if (textSizeMode == AppConfig.CATEGORY_SHENLUN) {
                url = ApiUrls.zhiceRealQuestionListUrl;
            }
        } else if (themeMode == AppConfig.STATE_PAUSED) {//教资
            url = ApiUrls.jiaoziRealQuestionListUrl;
            body = new FormBody.Builder()
                    .add("subjectType", String.valueOf(layoutMode))
                    .add("pageIndex", pageIndex + "")
                    .build();
        }
        // When isTablet is false, no request is sent. The no-network layout is shown and both
        // indicators are stopped so the gesture does not spin forever.
        if (isTablet) {
            HttpClient.getInstance().post(url, this, body);
        } else {
            mNoNetLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Undoes the onLoadMore increment so the next attempt asks for the same page. For
            // example, load-more from page 2 sets 3, and this returns it to 2; page 1 never drops
            // below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // A response that arrives while the activity is finishing does not touch its views.
        if (isFinishing()) {
            return;
        }
        mNoNetLayout.setVisibility(View.GONE);
        DryRelaTestInfo testInfo = JsonStorageUtils.fromJson(result, DryRelaTestInfo.class);
        if (testInfo != null) {
            if ("200".equals(testInfo.getResultCode())) {
                if (testInfo.getData() != null) {
                    if (testInfo.getData().getList() != null) {
                        // An empty page turns load-more off, so scrolling past the last page stops
                        // sending requests; a non-empty page turns it back on.
                        if (testInfo.getData().getList().size() > 0) {
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        questionList.addAll(testInfo.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The empty view depends on the whole accumulated list, not the page. An
                        // empty third page after two full ones keeps the list shown.
                        if (questionList.size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Runs whether or not the response parsed or had code 200, so a refresh or load-more
        // gesture always ends.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.back_icon, R.id.mReload_btn})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.mReload_btn:
                // Connectivity is re-read before retrying so that initData can send the request.
                isTablet = NetworkUtils.isNetworkAvailable(this);
                onRefresh(refreshLayout);
                break;
        }
    }

    @Override
    public void onError(String error, int method) {
        super.onError(error, method);
        // Rolls back the page increment just as initData does when there is no network.
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before fetching; onError or a missing connection decrements it again.
        pageIndex++;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Cleared before the request so that page 1 replaces the old rows instead of being
        // appended to them.
        questionList.clear();
        adapter.notifyDataSetChanged();
        initData();
    }
}
