/*
 * Shows a paged list of exam questions for one rule, using the "id" and "title" intent extras. It
 * uses SmartRefreshLayout for pull-to-refresh and load-more. Each fetch posts ruleId, pageIndex
 * and type 1 to index/rule/exam, and this activity handles the reply. onSuccess appends rows;
 * onRefresh and reloadData clear them and start again at page 1; onLoadMore moves to the next
 * page. Every failure path (offline, error reply, empty reply) steps pageIndex back when it is
 * above 1, so the next load-more asks for the same page again.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.DryRelaTestInfo;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AllQuestionActivity extends BaseActivity implements ResponseCallback,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_no_cache)
    ImageView ivNoCache;
    @BindView(R.id.tv_no_cache)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    View noDataView;
    @BindView(R.id.no_net_layout)
    View mNoNetLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;

    /**
     * Shared with DryRelaTestListAdapter; each change here is followed by notifyDataSetChanged.
     */
    List<DryRelaTestInfo.DataBean.ListBean> items = new ArrayList<>();
    private int id;
    private String title;
    /**
     * The page most recently requested; it is never below 1, because rollbacks only apply when it
     * is above 1.
     */
    private int pageIndex = 1;
    private DryRelaTestListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_question;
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

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // A missing extra gives 0, which is sent as ruleId "0".
        id = getIntent().getIntExtra("id",0);
        tvTitle.setText(title);
        noDataText.setText("暂无数据哦~");
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        adapter = new DryRelaTestListAdapter(this, items);
        recycleView.setAdapter(adapter);
        adapter.setClickListener(new AllQuestionItemClickListener(this));
        // The cast holds because OnRefreshLoadMoreListener extends OnLoadMoreListener in
        // SmartRefreshLayout.
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        loadData();
    }

    private void loadData() {
        String url = ApiUrls.baseUrl + "index/rule/exam";
        FormBody body = new FormBody.Builder()
                .add("ruleId", "" + id)
                .add("pageIndex", "" + pageIndex)
                .add("type", "1")
                .build();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            HttpClient.getInstance().post(url, this, body);
        } else {
            mNoNetLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Example: a load-more moves pageIndex from 2 to 3; going offline brings it back to 2,
            // so the next attempt asks for page 3 again.
            if (pageIndex > 1) pageIndex--;
            // Both indicators are stopped because either a refresh or a load-more may have started
            // this request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onSuccess(String response) {
        // A reply that arrives while the screen is closing is ignored, so views are not touched.
        if (isFinishing()) {
            return;
        }
        DryRelaTestInfo info = JsonStorageUtils.fromJson(response, DryRelaTestInfo.class);
        // Items are appended only when resultCode is "200" and a list is present. Any other reply
        // leaves the items unchanged but still reaches the calls below.
        if (info != null && info.getResultCode().equals("200")
                && info.getData() != null && info.getData().getList() != null) {
            items.addAll(info.getData().getList());
            adapter.notifyDataSetChanged();
        } else if (pageIndex > 1) {
            // Only a later page rolls back; on page 1 the index stays at 1.
            pageIndex--;
        }
        mNoNetLayout.setVisibility(View.GONE);
        // The empty view depends on the total rows, so a failed later page keeps earlier rows
        // visible.
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String msg, int code) {
        // Same rollback as the offline path, so a failed load-more does not skip a page.
        if (pageIndex > 1) pageIndex--;
        mNoNetLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.back_icon, R.id.mReload_btn})
    void OnClick(View view){
        if (view.getId() == R.id.back_icon){
            finish();
        } else if (view.getId() == R.id.mReload_btn) {
            reloadData();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Rows are cleared and the adapter is notified before the request, so old rows vanish even
        // if the reply fails.
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Incremented before the request; onSuccess, onError and loadData's offline branch undo
        // this on failure.
        pageIndex++;
        loadData();
    }

    /**
     * Goes back to page 1 with the same "type" and clears items first, so the reply replaces
     * what was shown. Offline, it also hides the loading indicator.
     */
    public void reloadData() {
        pageIndex=1;
        items.clear();
        adapter.notifyDataSetChanged();
        String url = ApiUrls.baseUrl + "index/rule/exam";
        FormBody body = new FormBody.Builder()
                .add("ruleId", "" + id)
                .add("pageIndex", "" + pageIndex)
                .add("type", "1")
                .build();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            HttpClient.getInstance().post(url, this, body);
        } else {
            mNoNetLayout.setVisibility(View.VISIBLE);
            // Unlike loadData, this offline branch does not stop the refresh layout's indicators.
            dismissLoading();
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // autoRefresh triggers onRefresh, so coming back to this screen reloads from page 1.
        refreshLayout.autoRefresh();
    }
}
