/*
 * Shows a paged list of entries fetched by POST from EXAM_CORRECT_HISTORY_URL, reusing
 * MineCatoryAdapter with the danti_item_backup item layout. initViews finds the views and inflates
 * detached error and no-data views. initListeners builds the adapter over dataList, sends the
 * first page request, then attaches the load-more and ExamItemClickListener listeners. The three
 * request methods share the URL, token header and tag, and differ in page index and callback.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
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

public class MineExamFragment extends BaseFragment implements View.OnClickListener {
    SmartRefreshLayout refreshLayout;
    MineCatoryAdapter adapter;
    List<MyCorrectDanti.MyCorrectDantiItem> unusedItems;
    /**
     * Backing list given to the adapter; the adapter is built on this same instance.
     */
    List<MyCorrectDanti.MyCorrectDantiItem> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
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
    }

    @Override
    protected void initListeners() {
        reloadButton.setOnClickListener(this::onClick);
        gotoSeeButton.setOnClickListener(this::onClick);
        refreshLayout.setOnRefreshListener(new MineExamRefreshListener(this));
        // The adapter has to exist before loadFirstPage, whose offline branch calls setEmptyView
        // on it.
        adapter = new MineCatoryAdapter(R.layout.danti_item_backup,dataList);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        loadFirstPage();
        adapter.setOnLoadMoreListener(new MineExamLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new ExamItemClickListener(this));
    }

    /**
     * 第一次加载
     */
    private void loadFirstPage() {
        // Only the first load checks connectivity; offline it shows errorView instead of sending a
        // request, and the result goes to ExamDataCallback.
        if (NetworkUtils.isNetworkAvailable(activity)){
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.EXAM_CORRECT_HISTORY_URL)
                    .tag(this))
                    .headers("token",userSession.getToken()))
                    .params("pageIndex",1))
                    .execute(new ExamDataCallback(this));
        }else {
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * Requests the given page with MineExamListCallback, without a network check.
     */
    void loadPage(int index) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.EXAM_CORRECT_HISTORY_URL)
                .tag(this))
                .headers("token",userSession.getToken()))
                .params("pageIndex",index))
                .execute(new MineExamListCallback(this));
    }

    /**
     * 加载更多
     */
    final void loadPageIndex(final int index) {
        // Logs the page index, then requests that page with MineExamMoreCallback.
        LogUtils.log("index",index+"");
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.EXAM_CORRECT_HISTORY_URL)
                .tag(this))
                .headers("token",userSession.getToken()))
                .params("pageIndex",index))
                .execute(new MineExamMoreCallback(this));
    }

    public static MineExamFragment newInstance() {
        return new MineExamFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mReload_btn:
                loadFirstPage();
                break;
            case R.id.btn_goto_see:
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("index",1);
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
