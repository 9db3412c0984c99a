/*
 * Shows a paged list of entries fetched by POST from CATEGORY_CORRECT_HISTORY_URL, with
 * pull-to-refresh and load-more. initViews finds the views and inflates detached error, no-data
 * and footer views. initListeners builds the adapter over dataList, sends the first page request,
 * then attaches the load-more and item-click listeners. The three request methods send the same
 * request with the session token and differ only in page index and callback. Without network the
 * first load shows the error view, whose button retries.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.MineCatoryAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseFragment;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.welvirex.travelTest.shenlun.utils.LogUtils;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.ui.activity.HomeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCatoryFragment extends BaseFragment implements View.OnClickListener {
    SmartRefreshLayout refreshLayout;
    MineCatoryAdapter adapter;
    List<MyCorrectDanti.MyCorrectDantiItem> unusedItems;
    /**
     * Backing list given to the adapter; the adapter is built on this same instance.
     */
    List<MyCorrectDanti.MyCorrectDantiItem> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private View footView;
    View errorView,noDataView;
    /**
     * Page counter starting at 1, the pageIndex of the first request.
     */
    int page = 1;
    private View reloadButton;
    private View gotoSeeButton;
    private AppPreferences userSession;
    /**
     * Read once in initViews, but each request reads userSession.getToken() again.
     */
    private String token;

    @Override
    protected void initViews(View rootView) {
        userSession = new AppPreferences(getContext());
        token = userSession.getToken();

        refreshLayout = rootView.findViewById(R.id.swipe);
        recyclerView = rootView.findViewById(R.id.rv_my_correct);
        //重试
        errorView = LayoutInflater.from(activity).inflate(R.layout.error_view, null);
        reloadButton = errorView.findViewById(R.id.mReload_btn);

        noDataView = LayoutInflater.from(activity).inflate(R.layout.correct_no_data,null);
        gotoSeeButton = noDataView.findViewById(R.id.btn_goto_see);

        footView = LayoutInflater.from(activity).inflate(R.layout.foot_view, null);
    }

    @Override
    protected void initListeners() {
        reloadButton.setOnClickListener(this::onClick);
        gotoSeeButton.setOnClickListener(this::onClick);
        refreshLayout.setOnRefreshListener(new MineCatoryRefreshListener(this));
        // The adapter is created here, so loadFirstPage must run after this line: its offline
        // branch calls setEmptyView on it.
        adapter = new MineCatoryAdapter(R.layout.danti_item_backup,dataList);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        loadFirstPage();
        adapter.setOnLoadMoreListener(new MineCatoryLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new MineCatoryItemClickListener(this));
    }

    /**
     * 第一次加载
     */
    private void loadFirstPage() {
        // Only the first load checks connectivity; offline it sets errorView as the adapter's
        // empty view instead of sending a request.
        if (NetworkUtils.isNetworkAvailable(activity)){
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.CATEGORY_CORRECT_HISTORY_URL)
                    .tag(this))
                    .headers("token",userSession.getToken()))
                    .params("pageIndex",1))
                    .execute(new MineCatoryDataCallback(this));
        }else {
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * Requests the given page with MineCatoryRefreshCallback; unlike loadFirstPage, it sends
     * without checking the network.
     */
    void loadPage(int index) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.CATEGORY_CORRECT_HISTORY_URL)
                .tag(this))
                .headers("token",userSession.getToken()))
                .params("pageIndex",index))
                .execute(new MineCatoryRefreshCallback(this));
    }

     /**
     * 加载更多
     */
    final void loadPageIndex(final int index) {
        // Logs the page index, then requests that page with MineCatoryLoadMoreCallback.
        LogUtils.log("index",index+"");
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.CATEGORY_CORRECT_HISTORY_URL)
                .tag(this))
                .headers("token",userSession.getToken()))
                .params("pageIndex",index))
                .execute(new MineCatoryLoadMoreCallback(this));
    }

    public MineCatoryFragment() {
    }

    @NonNull
    public static MineCatoryFragment newInstance() {
        return new MineCatoryFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mReload_btn:
                loadFirstPage();
                break;
            case R.id.btn_goto_see:
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                activity.finish();
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected int resetState() {
        return R.layout.fragment_taojuan;
    }


}
