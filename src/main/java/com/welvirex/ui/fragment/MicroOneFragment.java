/*
 * Shows a two-column grid of micro-course videos from the app/microCourse/more endpoint, with
 * pull-to-refresh and load-more. pageNumber drives paging: initData posts it, onLoadMore raises
 * it, onRefresh and the reload button clear moreVideos and set it back to 1, and onError lowers it
 * after a failed later page. Good replies are appended to moreVideos, and the view then shows the
 * grid or a no-data message, or the no-network layout after a 404.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.adapter.MicroAdapter;
import com.welvirex.bean.MoreVideo;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MicroOneFragment extends BaseFragment implements ResponseCallback,
        com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srefreshLayout;
    @BindView(R.id.nodata_view)
    LinearLayout nodataView;
    @BindView(R.id.no_diamond_text)
    TextView tvNodata;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    private MicroAdapter adapter;
    /**
     * Page sent with each request; onError lowers it only from above 1, so it never drops below 1.
     */
    private int pageNumber = 1;
    /**
     * Grows with each successful reply; only onRefresh and the reload click empty it.
     */
    List<MoreVideo.DataBean> moreVideos = new ArrayList<>();

    public static MicroOneFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        MicroOneFragment fragment = new MicroOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initViews() {
        super.initViews();
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MicroAdapter(getContext(), moreVideos, 1);
        adapter.setListener(new MicroOneItemClickListener(this));
        recyclerView.setAdapter(adapter);
        srefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the page in pageNumber; replies come back to this fragment's onSuccess or
        // onError.
        HttpClient.getInstance().post(AppConfig.BASE_URL + "app/microCourse/more", this, RequestBodies.pageSizeBody(pageNumber));
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        MoreVideo moreVideo = JsonStorageUtils.fromJson(data, MoreVideo.class);

        // An unparseable or non-"200" response returns before the list or the views are touched;
        // only the refresh layout is finished.
        if (moreVideo == null || !"200".equals(moreVideo.getResultCode())) {
            // View calls are skipped once isViewDestroyed is set, as the reply may arrive after
            // the view is gone.
            if (!isViewDestroyed) {
                srefreshLayout.finishRefresh();
                srefreshLayout.finishLoadMore();
            }
            return;
        }
        if (moreVideo.getData() != null) {
            // Added before the destroyed-view check, so items that arrive after the view is gone
            // are still kept.
            moreVideos.addAll(moreVideo.getData());
        }

        if (isViewDestroyed) {
            return;
        }
        // An empty list here means nothing has been received since the last clear, so the no-data
        // text replaces the grid.
        if (moreVideos.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
            tvNodata.setText("没有数据");
            mNoNetLayout.setVisibility(View.GONE);
        }
        srefreshLayout.finishRefresh();
        srefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg, int errorCode) {
        super.onError(msg, errorCode);
        // A failed load-more page is requested again by the next load-more.
        if (pageNumber > 1) {
            // For example, a failed page 4 sets pageNumber back to 3, so the next load-more
            // requests 4 again.
            pageNumber--;
        }

        if (isViewDestroyed) {
            return;
        }
        srefreshLayout.finishRefresh();
        srefreshLayout.finishLoadMore();
        // Only a 404 hides the grid behind the no-network layout; other codes keep the current
        // views.
        if (errorCode == 404) {
            recyclerView.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mReload_btn)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mReload_btn:
                // Reload clears the grid and restarts from page 1 before requesting.
                moreVideos.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                initData();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Raised first so the request asks for the following page.
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Cleared before the page 1 request so the reply is not appended after the rows already
        // shown.
        moreVideos.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_micro_one_layout;
    }
}
