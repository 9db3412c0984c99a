/*
 * Shows a list fetched by GET from AREA_EXAM_INDEX_URL with type 1 and 100 items per page, where
 * pageIndex is the only parameter that changes. initView sets up the adapter, item click listener
 * and both refresh listeners, then loads page 1. Pull-to-refresh resets to page 1, and load-more
 * advances the page before requesting; replies go to ProvinceListCallback along with this
 * fragment. When offline, the no-network layout replaces the empty-data layout and both refresh
 * indicators are stopped.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.travelTest.adapter.ShenLunAllQuestionAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShenLunAllZhenTiFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_net_layout)
    View mNoNetLayout;
    @BindView(R.id.no_data_layout)
    View noDataView;
    @BindView(R.id.tv_no_cache)
    TextView noDataText;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;

    /**
     * Stored in onAttach and used to build the layout manager in initView.
     */
    Context context;
    ShenLunAllQuestionAdapter adapter;
    int pageIndex = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static Fragment newInstance() {
        return new ShenLunAllZhenTiFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        noDataText.setText("暂无数据哦~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new ShenLunAllQuestionAdapter(R.layout.adapter_all_question);
        adapter.setOnItemClickListener(new ZhenTiItemClickListener(this));
        recycleView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        requestList();
    }

    private void requestList() {
        // Reads the application context through getActivity(), so this needs the fragment to be
        // attached when it runs.
        if (NetworkUtils.isNetworkConnected(getActivity().getApplicationContext())) {
            GetRequest request = OkGo.get(ApiUrls.AREA_EXAM_INDEX_URL).tag(this);
            // Every parameter is sent as a string, e.g. page 3 becomes "3" and the page size is
            // always "100".
            request.params("type", "1")
                    .params("pageIndex", pageIndex + "")
                    .params("pageSize", "100");
            request.execute(new ProvinceListCallback(this));
        } else {
            mNoNetLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Return to the last loaded page, since nothing was fetched for the new one.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_zhenti;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request. If offline, requestList steps it back, so page
        // 2 goes to 3 and then returns to 2.
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page.
        pageIndex = 1;
        requestList();
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {

    }
}
