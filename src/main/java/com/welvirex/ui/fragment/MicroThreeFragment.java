/*
 * Shows a paged list from the app/notice/more endpoint in a RecyclerView with pull-to-refresh and
 * load-more. initViews builds an adapter over dataList and registers the fragment for both
 * gestures. initData posts the current pageIndex, and the reply comes back through onSuccess or
 * onError. onSuccess appends each page and switches between the list, the no-data view and the
 * no-network layout. Refresh and the reload button both reset to page 1 and empty the list before
 * requesting again.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.adapter.MicroAdapter;
import com.welvirex.bean.More;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MicroThreeFragment extends BaseFragment implements ResponseCallback, OnRefreshLoadMoreListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.nodata_view)
  LinearLayout nodataView;

  @BindView(R.id.mNo_net_layout)
  LinearLayout mNoNetLayout;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout srefreshLayout;

  @BindView(R.id.no_diamond_text)
  TextView tvNodata;


  private MicroAdapter adapter;
  /**
   * One-based page number that initData sends. onLoadMore raises it, refresh and reload reset it,
   * and onError lowers it.
   */
  private int pageIndex = 1;
  /**
   * Holds every page loaded since the last reset; the adapter is built over this list and notified
   * after it changes.
   */
  List<More.DataBean> dataList = new ArrayList<>();


  public static MicroThreeFragment newInstance(String tag) {
    Bundle bundle = new Bundle();
    bundle.putString("tag", tag);
    MicroThreeFragment fragment = new MicroThreeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initViews() {
    super.initViews();
    // These fields stay null until the view binding's constructor has filled them.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new MicroAdapter(getContext(), dataList, 2);
    adapter.setListener(new MicroThreeItemClickListener(this));
    recyclerView.setAdapter(adapter);
    srefreshLayout.setOnRefreshLoadMoreListener(this);
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_micro_three_layout;
  }


  @Override
  public void initData() {
    super.initData();
    // The request body carries pageIndex as it is at call time, so callers set it before calling.
    HttpClient.getInstance().post(AppConfig.BASE_URL + "app/notice/more", this, RequestBodies.pageSizeBody(pageIndex));

  }

  @Override
  public void onSuccess(String data) {
    super.onSuccess(data);
    More more = JsonStorageUtils.fromJson(data, More.class);
    if (more == null) return;
    // The result code is compared as a string; any other code only finishes the refresh layout.
    if ("200".equals(more.getResultCode())) {
      if (more.getData() != null) {
        // Pages are appended, so after a reset only the items of page 1 remain; a null data field
        // adds nothing.
        dataList.addAll(more.getData());
      }
      // dataList is still updated when the view is flagged destroyed; only the view work below is
      // skipped.
      if (isViewDestroyed)
        return;
      // Visibility follows the whole list rather than this page: an empty page 3 after 20 loaded
      // items keeps the list shown.
      if (dataList.size() > 0) {
        recyclerView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
        mNoNetLayout.setVisibility(View.GONE);
      } else {
        recyclerView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        tvNodata.setText("没有数据");
        mNoNetLayout.setVisibility(View.GONE);
      }
      // Both indicators are finished because the request may have come from either gesture.
      srefreshLayout.finishRefresh();
      srefreshLayout.finishLoadMore();
      adapter.notifyDataSetChanged();
      adapter.notifyDataSetChanged();
    } else if (!isViewDestroyed) {
      srefreshLayout.finishRefresh();
      srefreshLayout.finishLoadMore();
    }

  }

  @Override
  public void onError(String error, int errorCode) {
    super.onError(error, errorCode);
    // A failed load-more page is requested again by the next load-more.
    if (pageIndex > 1) {
      pageIndex--;
    }
    if (isViewDestroyed)
      return;
    srefreshLayout.finishRefresh();
    srefreshLayout.finishLoadMore();
    // Only a 404 replaces the list with the no-network layout; other errors leave the views as
    // they were.
    if (errorCode == 404) {
      recyclerView.setVisibility(View.GONE);
      mNoNetLayout.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.mReload_btn)
  void OnClick(View v) {
    switch (v.getId()) {
      case R.id.mReload_btn:
        // Starts over like a pull-to-refresh, clearing the shown items before the new request.
        pageIndex = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
        break;
    }
  }


  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Raised before the request, so after page 1 the next load-more asks for page 2.
    pageIndex++;
    initData();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    pageIndex = 1;
    // Clearing first lets the page 1 reply rebuild the list instead of being appended to old
    // items.
    dataList.clear();
    adapter.notifyDataSetChanged();
    refreshLayout.autoRefresh();
    initData();
  }

}
