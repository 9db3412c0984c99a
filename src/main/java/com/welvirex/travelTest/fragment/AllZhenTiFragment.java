/*
 * Shows a paged list of exam entries from the "index/exam" endpoint, with pull-to-refresh and
 * load-more. initView builds the adapter on the items list and starts the first load. Refresh
 * resets pageIndex to 1 and clears items. Load-more increments pageIndex, then lazyLoad posts the
 * page or shows the offline layout. onSuccess appends the page to items and notifies the adapter,
 * and the error and offline paths step pageIndex back so the next try asks for the same page.
 * Every path ends the refresh and load-more indicators, except when the view is already destroyed.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.bean.ProvinceBean;
import com.welvirex.bean.ProvinceInfoBean;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.adapter.AllQuestionAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AllZhenTiFragment extends BaseFragment implements ResponseCallback, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {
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
     * Set in onAttach and used later for the layout manager and the toasts, so it is available
     * before initView runs.
     */
    Context mContext;

    private AllQuestionAdapter adapter;
    /**
     * One-based page number; it always moves before the request is sent and is rolled back after a
     * failed load-more.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is given to the adapter, so clearing it or adding to it, followed by
     * notifyDataSetChanged, updates the display.
     */
    List<ProvinceBean> items;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_zhenti;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        noDataText.setText("暂无数据哦~");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(mLayoutManager);
        items = new ArrayList<>();
        adapter = new AllQuestionAdapter(R.layout.adapter_all_question, items);
        adapter.setOnItemClickListener(new AllZhenTiItemClickListener(this));
        recycleView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        // Runs with pageIndex still 1, so the first page loads as soon as the views are set up.
        lazyLoad();
    }

    @Override
    public void initData() {

    }

    @Override
    public void clearResources() {

    }

    private void lazyLoad() {
        String url = ApiUrls.baseUrl + "index/exam";
        // For example, after one load-more the form carries pageIndex=2 and pageSize=100, with
        // isReferrer fixed at -1.
        FormBody requestBody = new FormBody.Builder().add("isReferrer", "-1").add("pageIndex", pageIndex + "").add("pageSize", "100").build();
        if (NetworkUtils.isNetworkConnected(getActivity().getApplicationContext())) {
            HttpClient.getInstance().post(url, this, requestBody);
        } else {
            mNoNetLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // If page 3 cannot be requested, pageIndex returns to 2, so the next load-more asks
            // for 3 again; page 1 never drops to 0.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Both indicators are finished because this path can follow either a refresh or a
            // load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex++;
        lazyLoad();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Cleared before the request, so the page that comes back replaces the old rows instead of
        // being appended after them.
        items.clear();
        lazyLoad();
    }

    @Override
    public void onSuccess(String response) {
        // A response that arrives after the fragment is detached is dropped without touching the
        // list or the views.
        if (isDetached()) {
            return;
        }
        ProvinceInfoBean bean = JsonStorageUtils.fromJson(response, ProvinceInfoBean.class);
        if (bean != null) {
            // Rows are added only when the result code is "200" and data is present; any other
            // reply leaves the list unchanged but still finishes the indicators below.
            if (bean.getResultCode().equals("200")) {
                if (bean.getData() != null) {
                    items.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Stops before touching the refresh layout once the view is gone, because its bound fields
        // may no longer be usable.
        if (viewDestroyed) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String message, int code) {
        // Errors show a toast, step back from a failed next page and finish the indicators.
        ToastUtils.showToastMessage(mContext, message);
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (viewDestroyed) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
