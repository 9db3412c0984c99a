/*
 * Shows the user's collected materials as a paged list with pull-to-refresh and load-more.
 * initViews builds the adapter over the materials list and registers this fragment as the refresh
 * and load-more listener. initData posts a request for the current page, and onSuccess or onError
 * handle the reply. onRefresh resets page to 1 and empties the list before loading. onLoadMore
 * raises page first, and endFailedLoad steps it back when a load fails, so the next attempt asks
 * for the same page again.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.adapter.CollectionAdapter;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionTwoFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_view)
    LinearLayout nodataView;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srefreshLayout;
    @BindView(R.id.no_diamond_image)
    ImageView ivNodata;
    @BindView(R.id.no_diamond_text)
    TextView tvNodata;
    /**
     * The list the adapter shows; replies append to it, so results build up across pages until a
     * refresh clears it. initViews creates it, so initViews must run before any reply or refresh
     * arrives.
     */
    List<MyCollectModel.DataBean.MaterialsBean> materials;
    CollectionAdapter adapter;
    /**
     * The page number sent with each request: it starts at 1, onLoadMore raises it, onRefresh
     * resets it, and endFailedLoad lowers it only while it is above 1.
     */
    private int page = 1;
    int loadState = 0;

    public static CollectionTwoFragment newInstance(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", json);
        CollectionTwoFragment collectionOneFragment = new CollectionTwoFragment();
        collectionOneFragment.setArguments(bundle);
        return collectionOneFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_layout;
    }

    @Override
    public void initViews() {
        materials = new ArrayList<>();
        adapter = new CollectionAdapter(getContext(), materials, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setListener(new MaterialsCollectListener(this));
        recyclerView.setAdapter(adapter);
        srefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // This fragment is passed as the callback, and its onSuccess and onError overrides handle
        // the reply for the page in the body.
        HttpClient.getInstance().post(AppConfig.BASE_URL + "app/favorite/myFavorites", this, RequestBodies.pageSizeBody(page));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        MyCollectModel entity = JsonStorageUtils.fromJson(response, MyCollectModel.class);
        // Only result code "200" changes the list and views. Other codes roll the page back and
        // only end the refresh state.
        if ("200".equals(entity.getResultCode())) {
            // A null data block leaves the list as it was but still updates the views, so such a
            // reply to a first-page request ends in the empty state.
            if (entity.getData()!=null) {
                materials.addAll(entity.getData().getMaterials());
            }
            // The list is updated before this check, so a reply that lands after the view is gone
            // still keeps its items; only the view updates are skipped.
            if (isViewDestroyed) {
                return;
            }
            // Example: a first page with zero materials hides the list and shows the no-data image
            // and text. A later empty page keeps the list visible because the earlier items
            // remain.
            if (materials.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                nodataView.setVisibility(View.GONE);
                mNoNetLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                nodataView.setVisibility(View.VISIBLE);
                tvNodata.setText("没有数据");
                ivNodata.setImageResource(R.mipmap.car_carry_nodata);
                mNoNetLayout.setVisibility(View.GONE);
            }
            // Both indicators are finished because either a refresh or a load-more gesture may
            // have started this request.
            srefreshLayout.finishRefresh();
            srefreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        } else {
            endFailedLoad();
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        super.onError(error, errorCode);
        endFailedLoad();
        if (isViewDestroyed) {
            return;
        }
        // Only error code 404 swaps the list for the no-network layout; other codes just end the
        // indicators and leave the views as they were.
        if (errorCode == 404) {
            recyclerView.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The page is raised before the request. If page 3 then fails, endFailedLoad sets it back
        // to 2, and the next load-more asks for 3 again.
        page++;
        initData();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        // The list is emptied before the request because onSuccess appends; without this, page 1
        // would be added after the old items.
        materials.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    /** Rolls a failed load-more page back and ends the refresh and load-more indicators. */
    private void endFailedLoad() {
        // The rollback comes before the view check, so the counter is corrected even with no view.
        // The guard keeps a failed refresh from dropping page to 0.
        if (page > 1) {
            page--;
        }
        if (isViewDestroyed) {
            return;
        }
        srefreshLayout.finishRefresh();
        srefreshLayout.finishLoadMore();
    }
}
